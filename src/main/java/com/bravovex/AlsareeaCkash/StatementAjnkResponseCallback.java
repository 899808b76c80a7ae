/*
 * Renders the Ajnk list returned for a non-default currency as a right-to-left HTML table in the
 * activity's WebView. A successful reply closes the progress dialog, keeps the list as the
 * activity's currencylitj, and rebuilds the listener's reporttxt with a header block and a
 * seven-column table. One row is then appended per entry. Rows whose PROOCRGM is 999999999 take
 * their two amount cells from PROHSABTPP and leave the date and document-number cells empty. Other
 * rows split the signed PROHSABOT over two columns and show the first 10 characters of PROTRIH and
 * the PROOCRGM value. Unlike StatementResponseCallback, no closing balance row is added.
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
 * The fields carry the click listener's inputs for the header. No totals array is shared with this
 * callback.
 */
class StatementAjnkResponseCallback implements Callback<List<Ajnk>>
{
    final SendStatementClickListener listener;
    final String  mobileNo;
    final String userName;
    final String fromDate;
    final String toDate;
    final String currencyId;
    final View view;

    StatementAjnkResponseCallback(final SendStatementClickListener listener, final String mobileNo, final String userName, String fromDate, String toDate, String currencyId, View view) {
        this.listener = listener;
        this.mobileNo = mobileNo;
        this.userName = userName;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.currencyId = currencyId;
        this.view = view;
    }

    @Override
    public void onResponse(Call<List<Ajnk>> call, Response<List<Ajnk>> response) {
        // On success the dialog closes before any rows are built.
        if (response != null && response.isSuccessful()) {try{listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();}catch(Exception ex){}
            try{
                // The raw list replaces the activity's currencylitj before the HTML is built.
                listener.activity.currencylitj = response.body();


                List<Object> rowValues = new ArrayList<Object>();
                // The header block has the same layout as in the NEmbl callbacks but with 1.5px
                // cell borders. Every value written into it is HTML-encoded.
                String tottext = "<html dir='rtl'><head><style>.total{background-color:LightCyan;color:black;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1.5px solid black;}th {background-color:LightCyan;color:black;text-align:center;}</style></head><body><table><tr><th></th><th>" + TextUtils.htmlEncode(String.valueOf(mobileNo)) + "" + "//" + "رقم المميز :" + "  " + TextUtils.htmlEncode(String.valueOf(userName)) + "" + "<img width=150 height=120 style=vertical-align:center src='file:///android_res/drawable/mj.png' />" + " من تاريخ    " + TextUtils.htmlEncode(String.valueOf(fromDate)) + "\n" + " الى تاريخ" + TextUtils.htmlEncode(String.valueOf(toDate)) + " \n" + " العملة//" + TextUtils.htmlEncode(String.valueOf(currencyId)) + "<th></tr>";
                // reporttxt restarts here, so each successful reply replaces the previous
                // statement. The seven header cells match the seven cells written for each row
                // below.
                listener.reporttxt = "<html dir='rtl'><head><style>.total{background-color:FireBrick;color:white;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1px solid black;}th {background-color:FireBrick;color:white;text-align:center;}</style></head><body>" + tottext + "<table><tr><th>" + "التسلسل" + "</th>" + "<th>" + "البيان" + "</th>" + "<th>" + "مدين/عليه" + "</th><th>" + "دائن/له" + "</th><th>" + "نوع المستند" + "</th><th> " + "تاريخ الحركة" + "</th><th> " + "رقم المستند" + " </th></tr>";
                boolean BB = false;
                int stg = 0;

                // Each entry runs in its own try. A row that throws is skipped, the dialog is
                // dismissed again, the message is toasted, and the loop continues.
                for (int i = 0; i < response.body().size(); i++) {
                    try {
                        rowValues.add(Integer.valueOf(response.body().get(i).PROOCRGM));
                        rowValues.add(response.body().get(i).PROTRIH);
                        rowValues.add(response.body().get(i).PROPIAN);
                        rowValues.add(Double.valueOf(response.body().get(i).PROHSABOT));
                        // Rows with PROOCRGM 999999999 get no date. For other rows, a null PROTRIH
                        // or one shorter than 10 characters throws here and drops the row.
                        String newTime_ = response.body().get(i).PROOCRGM == 999999999 ? "" : response.body().get(i).PROTRIH.substring(0, 10);
                        if (!BB) {

                            try {
                                stg = response.body().get(i).PROOCTTP;
                            } catch (Exception exxg) {
                                BB = true;

                            }
                        }
                        double yearAmount = 0;
                        double En = 0;
                        yearAmount = 0;
                        try {
                            // The sign rule here is the reverse of the NEmbl callbacks. A positive
                            // value goes to enc1; a negative value stays in En and is negated
                            // below. For example, 300 gives enc1 "300.00" and a blank enc0, while
                            // -120 gives a blank enc1 and enc0 "120.00".
                            En = response.body().get(i).PROHSABOT;
                            if (En < 0) {
                                yearAmount = 0;
                            } else {
                                yearAmount = En;
                                En = 0;
                            }

                        } catch (Exception ex) {
                            Toast.makeText(listener.activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        String query = "0";
                        try {
                            query = response.body().get(i).PROHSABTPP;
                        } catch (Exception ex) {
                            Toast.makeText(listener.activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        if (En < 0) En = -1 * En;
                        // This Snackbar is shown once per row, so each one replaces the listener's
                        // indefinite Snackbar or the one shown for the row before.
                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();

                        // Zero cells are blanked by comparing them with 0.0 formatted in the same
                        // default locale. Amounts smaller than 0.005 in size therefore print blank
                        // too.
                        String enc1 = String.valueOf(String.format("%.2f", yearAmount));
                        String enc0 = String.valueOf(String.format("%.2f", En));
                        if (enc1.equals(String.format("%.2f", 0.0))) enc1 = "";
                        if (enc0.equals(String.format("%.2f", 0.0))) enc0 = "";
                        int filter = response.body().get(i).PROOCRGM;

                        // PROPIAN becomes the description cell, with every '#' turned into '/'. A
                        // null PROPIAN throws and drops the row.
                        String newTime = response.body().get(i).PROPIAN;

                        newTime = TextUtils.htmlEncode(newTime.replace("#", "/"));

                        // summary rows carry their two amounts in PROHSABTPP, separated by ':'
                        if (filter == 999999999) {
                            // The two amounts are the first two ':'-separated parts of PROHSABTPP.
                            // For example, "1200:300" gives "1200" and "300". With no ':' the
                            // index 1 read throws and the row is dropped. query is then cleared so
                            // the type cell stays empty.
                            query = response.body().get(i).PROHSABTPP;
                            enc1 = TextUtils.htmlEncode(query.split(":")[0]);
                            enc0 = TextUtils.htmlEncode(query.split(":")[1]);

                            query = "";
                        }
                        // i is zero-based, so from the 402nd row onward the type cell shows a
                        // fixed notice instead of PROHSABTPP. This applies to 999999999 rows as
                        // well.
                        if (i > 400 ) {
                            query = " الاجمالي حسب التاريخ ويتبقى عرض حركة ولكن تم تحميل حسب قدرات هاتفك";

                        }

                        // query and the date are encoded here. For ordinary rows, enc1 and enc0
                        // are only formatted numbers or blank and are written as they are.
                        query = TextUtils.htmlEncode(String.valueOf(query));
                        newTime_ = TextUtils.htmlEncode(newTime_);

                        // 999999999 rows still get a sequence number but leave the last two cells
                        // empty. Ordinary rows end with the date and PROOCRGM.
                        if (filter == 999999999) {
                            listener.reporttxt = listener.reporttxt + "<tr>"

                                    + "<td style='background:white ; border-bottom: 1px solid grey; text-align: center;'>" + (i + 1) + "</td>"
                                    + "<td>" + newTime + "</td>"
                                    + "<td  style='background: White; border-bottom: 1px solid grey;font-family: Bold;\n" +
                                    "\tcolor: red;\n" +
                                    "\t text-align: center;'  >" + enc1 + "</td>"
                                    + "<td  style='background: white; border-bottom: 1px solid grey; color: Blue; text-align: center;'>" + enc0 + "</td>"
                                    + "<td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + query + "</td>"

                                    + "<td ></td><td style='background: white; border-bottom: 1px solid grey; text-align: center;'></td></tr>";

                        } else {
                            listener.reporttxt = listener.reporttxt + "<tr>"

                                    + "<td style='background:white ; border-bottom: 1px solid grey; text-align: center;'>" + (i + 1) + "</td>"
                                    + "<td>" + newTime + "</td>"
                                    + "<td  style='background: White; border-bottom: 1px solid grey;font-family: Bold;\n" +
                                    "\tcolor: red;\n" +
                                    "\t text-align: center;'  >" + enc1 + "</td>"
                                    + "<td  style='background: white; border-bottom: 1px solid grey; color: Blue; text-align: center;'>" + enc0 + "</td>"
                                    + "<td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + query + "</td>"

                                    + "<td >" + newTime_ + "</td>"
                                    + "<td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + response.body().get(i).PROOCRGM + "</td>"
                                    + "</tr>";
                        }
                    } catch (Exception ertyuio) {
                        try{

                            listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();
                        } catch (Exception ex){}
                        Toast.makeText(listener.activity, ertyuio.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }

                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();

                try {
                    listener.saveButton.setVisibility(View.VISIBLE);
                } catch (Exception dd) {
                    Toast.makeText(listener.activity, dd.getMessage(), Toast.LENGTH_SHORT).show();

                }

                // The whole document is handed to the WebView in one call, with a null base URL,
                // after every row has been appended.
                listener.activity.webView.loadDataWithBaseURL(null, listener.reporttxt, "text/HTML", "UTF-8", null);


            }catch(Exception ex){

                try{

                    listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();
                } catch (Exception exa){}
                Toast.makeText(listener.activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {try{

            // A reply without a success status closes the dialog, clears the Snackbar and toasts
            // the status code. The WebView keeps what it showed before.
            listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();} catch (Exception ex){}
            Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            Toast.makeText(listener.activity, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();
        }

        // This runs after either branch, so the save button comes back for both successful and
        // failed HTTP replies.
        try {
            listener.saveButton.setVisibility(View.VISIBLE);
        } catch (Exception dd) {
            Toast.makeText(listener.activity, dd.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Called when no HTTP reply arrives. It closes the dialog, clears the Snackbar, toasts the
     * throwable's message and shows the save button again.
     */
    @Override
    public void onFailure(Call<List<Ajnk>> call, Throwable t) {
        try{

            listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();
        } catch (Exception ex){}
        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        Toast.makeText(listener.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
        try {
            listener.saveButton.setVisibility(View.VISIBLE);
        } catch (Exception dd) {
            Toast.makeText(listener.activity, dd.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }
}
