/*
 * Turns the NEmbl list returned for the amount report into a right-to-left HTML document and shows
 * it in the activity's WebView. A successful reply closes the progress dialog and stores the list
 * in the activity's currencylit. It then writes a header block from the values the click listener
 * captured and appends one five-column row per entry to the listener's reporttxt. Each row puts a
 * positive PROHSABYR in one amount column and a negative one, as an absolute value, in the other,
 * then spells out that row's own rounded amount through WordIndexer. Every outcome, including a
 * non-success HTTP status or a transport failure, closes the dialog and replaces the listener's
 * Snackbar.
 */
package com.bravovex.AlsareeaCkash;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.NEmbl;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A new instance is built for each click, carrying the inputs the listener read. totals is the
 * listener's array and is overwritten for each row processed.
 */
class SendReportResponseCallback implements Callback<List<NEmbl>>
{
    final SendReportClickListener listener;
    final String  mobileNo;
    final String userName;
    final String fromDate;
    final String toDate;
    final String currencyId;
    final String[] totals;
    final View view;

    SendReportResponseCallback(final SendReportClickListener listener, final String mobileNo, final String userName, String fromDate, String toDate, String currencyId, String[] totals, View view) {
        this.listener = listener;
        this.mobileNo = mobileNo;
        this.userName = userName;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.currencyId = currencyId;
        this.totals = totals;
        this.view = view;
    }

    @Override
    public void onResponse(Call<List<NEmbl>> call, Response<List<NEmbl>> response) {
        // On success the dialog closes first, before any rows are built.
        if (response != null && response.isSuccessful()) {try{listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();}catch(Exception ex){}
            try
            {
                // The raw list replaces any earlier reply kept on the activity as currencylit.
                listener.activity.currencylit = response.body();


                List<Object> rowValues = new ArrayList<Object>();
                // tottext is a separate header table holding the account label, the user name, an
                // image from the app's drawable resources, the date range and the currency. Each
                // of these values goes through TextUtils.htmlEncode.
                String tottext = "<html dir='rtl'><head><style>.total{background-color:LightCyan;color:black;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1px solid black;}th {background-color:LightCyan;color:black;text-align:center;}</style></head><body><table><tr><th></th><th>" + TextUtils.htmlEncode(String.valueOf(mobileNo)) + "" + "//" + "رقم المميز :" + "  " + TextUtils.htmlEncode(String.valueOf(userName)) + "" + "<img width=150 height=120 style=vertical-align:center src='file:///android_res/drawable/mj.png' />" + " من تاريخ    " + TextUtils.htmlEncode(String.valueOf(fromDate)) + "\n" + " الى تاريخ" + TextUtils.htmlEncode(String.valueOf(toDate)) + " \n" + " العملة//" + TextUtils.htmlEncode(String.valueOf(currencyId)) + "<th></tr>";
                // reporttxt restarts here, so each reply replaces the previous report. The header
                // block is embedded first, followed by the opening of the five-column table whose
                // rows are appended in the loop.
                listener.reporttxt = "<html dir='rtl'><head><style>.total{background-color:FireBrick;color:white;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1px solid black;}th {background-color:FireBrick;color:white;text-align:center;}</style></head><body>" + tottext + "<table><tr><th>" + "التسلسل" + "</th>" + "<th>" + "المبلغ كتابة" + "</th>" + "<th>" + "مدين/عليه" + "</th><th>" + "دائن/له" + "</th><th>" + "العملة" + "</th></tr>";
                boolean BB = false;
                int stg = 0;

                // Each entry runs in its own try. A row that throws is left out, the dialog is
                // dismissed again, the message is toasted, and the loop moves on to the next
                // entry.
                for (int i = 0; i < response.body().size(); i++) {
                    try {
                        rowValues.add(Integer.valueOf(response.body().get(i).PROOCRGM));
                        rowValues.add(response.body().get(i).PROTRIH);
                        rowValues.add(response.body().get(i).PROPIAN);
                        rowValues.add(Double.valueOf(response.body().get(i).PROHSABYR));
                        // PROTRIH must have at least 10 characters. A null or shorter value throws
                        // here, and the whole row is dropped by the catch at the end of the loop
                        // body.
                        String newTime__ = response.body().get(i).PROTRIH.substring(0, 10);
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
                        // The sign of PROHSABYR picks the column. A negative value moves into
                        // yearAmount as an absolute value and En becomes 0. For example, -250.5
                        // gives a blank enc1 and enc0 "250.50".
                        En = Double.valueOf(String.valueOf(response.body().get(i).PROHSABYR));
                        if (En < 0) {
                            yearAmount = En;
                            En = 0;
                        }

                        String query = "";
                        try {
                            query = response.body().get(i).PROHSABTPP;
                        } catch (Exception exxg) {
                            Toast.makeText(listener.activity, exxg.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                        if (yearAmount < 0) yearAmount = yearAmount * -1;
                        // enc1 and enc0 use the default locale. A cell is blanked when it equals
                        // 0.0 formatted in that same locale, so the check works whatever decimal
                        // separator the locale uses. A small value such as 0.004 also formats as
                        // 0.00 and is blanked.
                        String enc1 = String.valueOf(String.format("%.2f", En));
                        String enc0 = String.valueOf(String.format("%.2f", yearAmount));

                        if (enc1.equals(String.format("%.2f", 0.0))) enc1 = "";
                        if (enc0.equals(String.format("%.2f", 0.0))) enc0 = "";
                        // totals keeps only the current row's two amounts, rounded to whole
                        // numbers in US format. For example, PROHSABYR 1500.4 gives "1500" and
                        // "0".
                        totals[0] = String.valueOf(String.format(Locale.US, "%.0f", En));
                        totals[1] = String.valueOf(String.format(Locale.US, "%.0f", yearAmount));
                        // This local reporttxt shadows the listener's field. The local holds the
                        // row's amount text, while listener.reporttxt holds the whole HTML
                        // document.
                        String reporttxt = "";
                        String newTime = "";
                        String currencyName = response.body().get(i).PRORAMZAMLH;
                        int filter = 0;
                        try {
                            filter = response.body().get(i).PROOCRGM;
                        } catch (Exception exxg) {
                            Toast.makeText(listener.activity, exxg.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                        try {
                            double dbamount1, crjaudit1, debamount1, mmjodiedAmount1;
                            debamount1 = Double.valueOf(totals[0].toString());
                            crjaudit1 = Double.valueOf(totals[1].toString());

                            // One of the two totals is always 0 for a row, so the comparison picks
                            // whichever column holds the amount. For example, 1500 against 0 takes
                            // the first label. The equal branch is reached only when both are 0.
                            debamount1 = Double.valueOf(String.format(Locale.US, "%.0f", debamount1));
                            crjaudit1 = Double.valueOf(String.format(Locale.US, "%.0f", crjaudit1));
                            if (debamount1 > crjaudit1) {
                                mmjodiedAmount1 = debamount1;
                                reporttxt = String.valueOf(String.format(Locale.US, "%.0f", mmjodiedAmount1));
                                newTime = "اجمالي الرصيد عليكم: ";
                            } else if (crjaudit1 > debamount1) {
                                mmjodiedAmount1 = crjaudit1;
                                reporttxt = String.valueOf(String.format(Locale.US, "%.0f", mmjodiedAmount1));
                                newTime = "اجمالي الرصيد لكم: ";
                            } else if (debamount1 == crjaudit1) {
                                mmjodiedAmount1 = crjaudit1;
                                reporttxt = String.valueOf(String.format(Locale.US, "%.0f", mmjodiedAmount1));
                                newTime = "اجمالي الرصيد :";
                            }
                            // The toast fires only for the last row and shows that row's rounded
                            // amount, not a sum over all rows.
                            if (i == response.body().size() - 1)
                            Toast.makeText(listener.activity, reporttxt, Toast.LENGTH_SHORT).show();
                        } catch (Exception exx) {
                            Toast.makeText(listener.activity, exx.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        try {
                            WordIndexer g = new WordIndexer();
                            // WordIndexer converts the rounded digits to text. The row's currency
                            // name is then appended and the label chosen above is put in front.
                            String words = g.ConvertToArabicAlpha(reporttxt);


                            reporttxt = String.valueOf(words + " " + "" + currencyName);

                            reporttxt = newTime + reporttxt;

                            // Each row holds the sequence number i+1, the encoded amount text,
                            // enc1, enc0 and the encoded currency name. enc1 and enc0 are only
                            // formatted numbers or blank.
                            listener.reporttxt = listener.reporttxt + "<tr>" + "<td>" + (i + 1) + " </td>"

                                    + "<td>" + TextUtils.htmlEncode(String.valueOf(reporttxt)) + "</td>"
                                    + "<td>" + enc1 + "</td>"
                                    + "<td >" + enc0 + "</td>"

                                    + "<td>" + TextUtils.htmlEncode(String.valueOf(currencyName)) + "</td>"

                                    + "</tr>";

                        } catch (Exception exx) {
                            // A failure while spelling out the amount leaves this row out of the
                            // table. The dialog is dismissed again, and the loop continues with
                            // the next entry.
                            try{

                                listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();
                            } catch (Exception ex){}
                            Toast.makeText(listener.activity, exx.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception ertyuio) {
                        try{

                            listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();
                        } catch (Exception ex){}
                        Toast.makeText(listener.activity, ertyuio.getMessage(), Toast.LENGTH_SHORT).show();
                    }




                }
                // This empty short Snackbar replaces the indefinite one the listener showed.
                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();

                try {
                    listener.saveButton.setVisibility(View.VISIBLE);
                } catch (Exception dd) {
                    try{

                        listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();
                    } catch (Exception ex){}
                    Toast.makeText(listener.activity, dd.getMessage(), Toast.LENGTH_SHORT).show();
                }

                listener.activity.webView.loadDataWithBaseURL(null, listener.reporttxt, "text/HTML", "UTF-8", null);

            }catch(Exception ex){

                try{

                    listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();
                } catch (Exception exa){}
                Toast.makeText(listener.activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }


        } else {
            try{
                // A reply without a success status closes the dialog and toasts the numeric status
                // code. Nothing is rendered, so the WebView keeps whatever it showed before.
                listener.activity.dialogg.dismiss();

                listener.activity.dialogg.cancel();
            } catch (Exception ex){}
            Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
            // Any non-success HTTP status shows the actual status code.
            Toast.makeText(listener.activity, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();

        }
        try {
            listener.saveButton.setVisibility(View.VISIBLE);
        } catch (Exception dd) {
            Toast.makeText(listener.activity, dd.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Called when the request fails without an HTTP reply, for example on a connection error. It
     * closes the dialog, clears the Snackbar, toasts the throwable's message and shows the save
     * button again.
     */
    @Override
    public void onFailure(Call<List<NEmbl>> call, Throwable t) {try{

        listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();} catch (Exception ex){}
        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                .setAction("Action", null).show();
        Toast.makeText(listener.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
        try {
            listener.saveButton.setVisibility(View.VISIBLE);
        } catch (Exception dd) {
            Toast.makeText(listener.activity, dd.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }
}
