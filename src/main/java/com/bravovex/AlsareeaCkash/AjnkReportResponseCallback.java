/*
 * Turns a Retrofit response holding a list of Ajnk records into an HTML statement table and shows
 * it in the activity's web view. onResponse writes a header with the mobile number, Id, date range
 * and currency, then appends one table row per record to listener.reporttxt. Rows whose PROOCRGM
 * equals 999999999 are drawn as summary rows. Both onResponse and onFailure close the activity's
 * progress dialog and make listener.btnSave visible, so the dialog closes and the button comes
 * back however the call ends. Errors are shown as toasts and are not thrown.
 */
package com.bravovex.AlsareeaCkash;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.Ajnk;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An instance carries the values printed in the report header plus the view used to anchor
 * snackbars; the listener receives the finished report text.
 */
class AjnkReportResponseCallback implements Callback<List<Ajnk>> {

    /**
     * Through listener the callback reaches the activity (dialog, web view, stored list) and
     * writes reporttxt and btnSave.
     */
    final ReportSubmitListener listener;
    final String finalCurrencyId;

    final View view;


    /**
     * fda, tda, MobileNo, Id and finalCurrencyId go into the header as given, without the HTML
     * encoding that row fields get.
     */
    final String fda;
    final String tda;
    final String MobileNo;
    final String Id;

    AjnkReportResponseCallback(ReportSubmitListener listener, String MobileNo, String Id, String fda, String tda, String finalCurrencyId,View view) {
        this.listener = listener;
        this.MobileNo = MobileNo;
        this.Id = Id;
        this.fda = fda;
        this.tda = tda;
        this.finalCurrencyId = finalCurrencyId;
        this.view = view;
    }
    @Override
    public void onResponse(Call<List<Ajnk>> call, Response<List<Ajnk>> response) {

        // Only a 2xx response takes this branch; any other code goes to the else branch, which
        // toasts the numeric status. A successful response with a null body fails at the loop's
        // size() call and lands in the outer catch.
        if (response != null && response.isSuccessful()) {
            try {
                // The raw list is stored on the activity before any HTML is built, so it is kept
                // even if rendering later throws.
                listener.activity.currencylitj = response.body();
                 // The dialog is closed before rendering, and any exception here is swallowed so
                 // an absent dialog does not stop the report.
                 try{  listener.activity.dialogg.dismiss();  listener.activity.dialogg.cancel();}
                 catch (Exception s){}

                ArrayList<Object>  rowList=new ArrayList<Object>();

                boolean oldVersionerrorflag = false;

                String ret = "<html dir='rtl'><head><style>.total{background-color:LightCyan;color:black;text-align:center;} table {border-collapse: separate; width:100%;}" +
                        "table, th, td {border: 1.5px solid black;}" +
                        "th {background-color:LightCyan;color:black;text-align:center;}" +
                        "</style></head><body>"
                        + "<table><tr><th>" + "" + "</th>" + "<th>" +
                        "" + MobileNo + "//" + "رقم المميز :  " + Id +
                        "" + "<img width=150 height=120 style=vertical-align:center src='file:///android_res/drawable/mj.png' /> ";

                ret += "من تاريخ" + "    " + "" + fda + "\n"
                        + " الى تاريخ" + tda +
                        " \n" + " العملة//" + "" + finalCurrencyId + "" + "<th></tr>";

                // reporttxt is assigned, not appended, so each response replaces the previous
                // report. The header row defines seven columns, and both row templates below must
                // emit exactly seven cells.
                listener.reporttxt = "<html dir='rtl'><head><style>.total{background-color:FireBrick;color:white;text-align:center;} table {border-collapse: separate; width:100%;}" +
                        "table, th, td {border: 1px solid black;}" +
                        "th {background-color:FireBrick;color:white;text-align:center;}" +
                        "</style></head><body>" + ret + "" +
                        "" +
                        "<table><tr><th>"+"التسلسل"+""
                        + "</th><th>"+"البيان"+"</th>"
                        + "<th>"+ "مدين/عليه" +"</th>"
                        +"<th>"+"دائن/له"+"</th>"+
                        "<th>"+"نوع المستند"+"</th>"
                        +"<th>"+" تاريخ الحركة"+"</th>"
                        +"<th>"+" رقم المستند "+"</th></tr>";

                // The body of each iteration sits in its own try, so a record that throws is
                // skipped with a toast and the loop moves on to the next one.
                for (int i = 0; i < response.body().size(); i++)
                {
                    String date;
                    try
                          {
                           rowList.add(response.body().get(i).PROOCRGM);
                           rowList.add(response.body().get(i).PROTRIH);
                           rowList.add(response.body().get(i).PROPIAN);
                           rowList.add(response.body().get(i).PROHSABOT );
                              date=response.body().get(i).PROTRIH;
                              // The date cell is the first 10 characters of PROTRIH; a null or
                              // shorter value throws here and the whole row is skipped.
                              date=  htmlText(date.substring(0, 10));

                        // keep probing PROOCTTP until reading it fails once
                        if(oldVersionerrorflag==false)
                          {

                         try {
                           int  PROOCTTP = response.body().get(i).PROOCTTP;
                                } catch (Exception e) {oldVersionerrorflag = true;}
                           }

                        double mnyup = 0;
                        double mnydown = 0;
                        try {
                            // A negative PROHSABOT moves into mnydown and leaves mnyup at 0. The
                            // sign flip further down makes it positive. Example: -25.5 gives a
                            // blank debit cell and a credit cell of "25.50".
                            mnyup = response.body().get(i).PROHSABOT;

                            if (mnyup < 0) {
                                mnydown = response.body().get(i).PROHSABOT;
                                mnyup = 0;
                            }
                        } catch (Exception s)
                           {
                            Toast.makeText(listener.activity, s.getMessage(), Toast.LENGTH_SHORT).show();
                           }
                        // If reading PROHSABTPP fails, the document-type cell shows this default
                        // "0".
                        String dyn_doc_tt = "0";
                          try
                          {  dyn_doc_tt = response.body().get(i).PROHSABTPP; } catch (Exception s)
                               {
                            Toast.makeText(listener.activity, s.getMessage(), Toast.LENGTH_SHORT).show();
                               }

                        String document_type ="";
                        if (mnydown < 0) { mnydown = mnydown * -1; }


                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                        double dnj = mnyup;
                        double cnu = mnydown;

                        // "%.2f" follows the default locale, and the blanking checks format 0.0
                        // the same way, so they match whatever the decimal separator is. Example:
                        // 1234.5 gives "1234.50" in the debit cell, while 0 gives an empty cell.
                        String txtd = "" + String.format("%.2f", dnj);
                        String txtc2 = "" + String.format("%.2f", cnu);

                        if (txtd.equals(String.format("%.2f", 0.0))) {
                            txtd = "";
                        }
                        if (txtc2.equals(String.format("%.2f", 0.0))) {
                            txtc2 = "";
                        }
                         int damaha=response.body().get(i).PROOCRGM;

                        // PROOCRGM equal to this value marks a summary record rather than a
                        // document.
                        int docy=999999999;

                        // summary rows carry "debit:credit" in PROHSABTPP
                        if(damaha==docy){

                            String mnktxt2 = response.body().get(i).PROHSABTPP;
                            // For a summary row the amounts from PROHSABOT are replaced. Example:
                            // "100.00:40.00" gives debit "100.00" and credit "40.00". A value with
                            // no colon throws at index 1, and the row is skipped.
                            txtd = htmlText(mnktxt2.split(":")[0]);
                            txtc2 = htmlText(mnktxt2.split(":")[1]);


                        }
                        else {
                            // Regular rows show PROHSABTPP, encoded, as their document type;
                            // summary rows leave this cell empty.
                            document_type = htmlText(dyn_doc_tt);
                         }


                        String opa=response.body().get(i).PROPIAN;
                        // '#' is turned into '/' before encoding, so the description never shows
                        // '#'.
                        opa= htmlText(opa.replace("#", "/"));
                        // From index 401 on (the 402nd record and later), the document-type cell
                        // is replaced by a fixed notice, but the rows are still rendered.
                        if (i > 400) { document_type = " الاجمالي حسب التاريخ ويتبقى عرض حركة ولكن تم تحميل حسب قدرات هاتفك"; }

                        if(damaha==docy) {
                            try {
                               // A summary row leaves the date and document-number cells empty.
                               listener.reporttxt = listener.reporttxt + "<tr><td style='background:white ; border-bottom: 1px solid grey; text-align: center;'>" + (i+1) + "</td>" +
                                    "<td>" + opa + "</td>" +
                                    "<td  style='background: White; border-bottom: 1px solid grey;font-family: Bold;\n" +
                                    "\tcolor: red;\n" +
                                    "\t text-align: center;'  >" + txtd + "</td>" +
                                    "<td  style='background: white; border-bottom: 1px solid grey; color: Blue; text-align: center;'>" + txtc2 + "</td>" +
                                    "<td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + document_type + "</td>" +
                                    "<td >" + "" + "</td>" +
                                    "<td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + "" + "</td></tr>";
                            } catch (Exception s2) {
                                Toast.makeText(listener.activity, s2.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                           }else
                           {
                            try {
                               // A regular row fills the date cell and uses PROOCRGM as the
                               // document number.
                               listener.reporttxt = listener.reporttxt + "<tr><td style='background:white ; border-bottom: 1px solid grey; text-align: center;'>" + (i+1) + "</td>" +
                                    "<td>" + opa + "</td>" +
                                    "<td  style='background: White; border-bottom: 1px solid grey;font-family: Bold;\n" +
                                    "\tcolor: red;\n" +
                                    "\t text-align: center;'  >" + txtd + "</td>" +
                                    "<td  style='background: white; border-bottom: 1px solid grey; color: Blue; text-align: center;'>" + txtc2 + "</td>" +
                                    "<td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + document_type + "</td>" +
                                    "<td >" + date + "</td>" +
                                    "<td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + response.body().get(i).PROOCRGM + "</td></tr>";
                            } catch (Exception s2) {
                                Toast.makeText(listener.activity, s2.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                           }


                    } catch (Exception s)
                            {

                               try {  listener.activity.dialogg.dismiss(); listener.activity.dialogg.cancel(); }  catch (Exception npe2){}

                                Toast.makeText(listener.activity, s.getMessage(), Toast.LENGTH_SHORT).show();
                               }
                }

                // Reached after every record has been tried, including when some rows were
                // skipped.
                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                try{
                    listener.btnSave.setVisibility(View.VISIBLE);}
                catch (Exception s){
                    try{listener.activity.dialogg.dismiss(); listener.activity.dialogg.cancel();} catch (Exception h){}
                    Toast.makeText(listener.activity, s.getMessage(), Toast.LENGTH_SHORT).show();}

                listener.activity.webView.loadDataWithBaseURL( null, listener.reporttxt,  "text/HTML", "UTF-8", null );
            } catch (Exception ex)
                {
                 try{  listener.activity.dialogg.dismiss();  listener.activity.dialogg.cancel(); } catch (Exception h){}
                    Toast.makeText(listener.activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }

        } else
          {
              try {  listener.activity.dialogg.dismiss(); listener.activity.dialogg.cancel(); } catch (Exception j3){}
            Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            Toast.makeText(listener.activity, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();
          }

        // Runs after either branch, so the save button reappears whether the request succeeded or
        // not.
        try{

            listener.btnSave.setVisibility(View.VISIBLE);}
            catch (Exception s){  Toast.makeText(listener.activity, s.getMessage(), Toast.LENGTH_SHORT).show();}
    }

    @Override
    public void onFailure(Call<List<Ajnk>> call, Throwable t) {
        // Called for network or conversion failures. It does the same cleanup as the non-2xx
        // branch but toasts the throwable's message, not a status code.
        try{ listener.activity.dialogg.dismiss();  listener.activity.dialogg.cancel(); } catch (Exception p){}
        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        Toast.makeText(listener.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
        try{
            listener.btnSave.setVisibility(View.VISIBLE);}
        catch (Exception s){  Toast.makeText(listener.activity, s.getMessage(), Toast.LENGTH_SHORT).show();}

    }

    /**
     * String.valueOf turns a null into the text "null" before encoding. htmlEncode escapes <, >,
     * &, and quotes, so record text cannot break the table markup.
     */
    private static String htmlText(String s) {
        return TextUtils.htmlEncode(String.valueOf(s));
    }
}
