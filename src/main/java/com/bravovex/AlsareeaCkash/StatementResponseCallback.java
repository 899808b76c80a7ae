/*
 * Renders the NEmbl list returned for a default-currency statement as a right-to-left HTML table,
 * then closes the table with a balance row. A successful reply closes the progress dialog, keeps
 * the list as the activity's currencylit, and rebuilds the listener's reporttxt with a header
 * block and a seven-column table. Each entry becomes a row: a positive PROHSABYR goes in the first
 * amount column and a negative one, as an absolute value, in the second. Rows whose PROOCRGM is
 * 999999999 take both amount cells from PROHSABTPP. After each row is written, its two amount
 * cells are stored in the shared totals array. After the loop, the values left there decide the
 * footer label and the amount WordIndexer spells out.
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
 * The fields hold the click listener's inputs for the header, plus the totals array that carries
 * amounts from the row loop to the footer.
 */
class StatementResponseCallback implements Callback<List<NEmbl>>
{
    final SendStatementClickListener listener;
    final String  mobileNo;
    final String userName;
    final String fromDate;
    final String toDate;
    final String currencyId;
    final View view;
    final String[] totals;

    StatementResponseCallback(final SendStatementClickListener listener, final String mobileNo, final String userName, String fromDate, String toDate, String currencyId, View view, String[] totals) {
        this.listener = listener;
        this.mobileNo = mobileNo;
        this.userName = userName;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.currencyId = currencyId;
        this.view = view;
        this.totals = totals;
    }

    @Override
    public void onResponse(Call<List<NEmbl>> call, Response<List<NEmbl>> response) {
        if (response != null && response.isSuccessful()) {try{listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();}catch(Exception ex){}
            try
            {
                // The raw list replaces the activity's currencylit, the same field the amount
                // report writes.
                listener.activity.currencylit = response.body();


                List<Object> rowValues = new ArrayList<Object>();
                String tottext = "<html dir='rtl'><head><style>.total{background-color:LightCyan;color:black;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1px solid black;}th {background-color:LightCyan;color:black;text-align:center;}</style></head><body><table><tr><th></th><th>" + TextUtils.htmlEncode(String.valueOf(mobileNo)) + "" + "//" + "رقم المميز :" + "  " + TextUtils.htmlEncode(String.valueOf(userName)) + "" + "<img width=150 height=120 style=vertical-align:center src='file:///android_res/drawable/mj.png' />" + " من تاريخ    " + TextUtils.htmlEncode(String.valueOf(fromDate)) + "\n" + " الى تاريخ" + TextUtils.htmlEncode(String.valueOf(toDate)) + " \n" + " العملة//" + TextUtils.htmlEncode(String.valueOf(currencyId)) + "<th></tr>";
                // reporttxt restarts, so each reply replaces the previous statement. The seven
                // header cells match the seven cells of each row.
                listener.reporttxt = "<html dir='rtl'><head><style>.total{background-color:FireBrick;color:white;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1px solid black;}th {background-color:FireBrick;color:white;text-align:center;}</style></head><body>" + tottext + "<table><tr><th>" + "التسلسل" + "</th>" + "<th>" + "البيان" + "</th>" + "<th>" + "مدين/عليه" + "</th><th>" + "دائن/له" + "</th><th>" + "نوع المستند" + "</th><th> " + "تاريخ الحركة" + "</th><th> " + "رقم المستند" + " </th></tr>";
                boolean BB = false;
                int stg = 0;

                // Each entry runs in its own try. A row that throws is skipped with a toast, and
                // totals keeps the values from the last row that was written.
                for (int i = 0; i < response.body().size(); i++) {
                    try {
                        rowValues.add(Integer.valueOf(response.body().get(i).PROOCRGM));
                        rowValues.add(response.body().get(i).PROTRIH);
                        rowValues.add(response.body().get(i).PROPIAN);
                        rowValues.add(Double.valueOf(response.body().get(i).PROHSABYR));
                        // Rows with PROOCRGM 999999999 get no date. Other rows need a PROTRIH of
                        // at least 10 characters, or the row is dropped.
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
                        // The sign split matches the amount report. A positive value stays in En
                        // and becomes enc1. A negative value moves to yearAmount, is made positive
                        // below and becomes enc0.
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
                            // If reading PROHSABTPP throws, the type cell falls back to "0".
                            query = "0";
                        }


                        if (yearAmount < 0) yearAmount = yearAmount * -1;
                        // Both amounts are formatted with two decimals in US format, so
                        // Double.valueOf can parse them back for the footer.
                        String enc1 = String.valueOf(String.format(Locale.US, "%.2f", En));
                        String enc0 = String.valueOf(String.format(Locale.US, "%.2f", yearAmount));

                        if (enc1 == "0" || enc1 == "0.0") enc1 = "";
                        if (enc0 == "0" || enc0 == "0.0") enc0 = "";

                        int filter = 0;
                        try {
                            filter = response.body().get(i).PROOCRGM;
                        } catch (Exception exxg) {
                            Toast.makeText(listener.activity, exxg.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // summary rows carry their two amounts in PROHSABTPP, separated by ':'
                        if (filter == 999999999) {
                            try {
                                // The amounts are the first two ':'-separated parts of PROHSABTPP,
                                // so "1200:300" gives "1200" and "300". With no ':', enc1 already
                                // holds the whole text when the index 1 read throws. The toast
                                // shows, and the row is still written with enc0 left as the
                                // formatted amount.
                                query = response.body().get(i).PROHSABTPP;
                                enc1 = query.split(":")[0];
                                enc0 = query.split(":")[1];

                                query = "";
                            } catch (Exception exxg) {
                                Toast.makeText(listener.activity, exxg.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        // One empty short Snackbar is shown per row, replacing the listener's
                        // indefinite one or the one shown for the row before.
                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();

                        // Every '#' in PROPIAN becomes '/'. A null PROPIAN throws here and drops
                        // the row before totals is updated.
                        String description = response.body().get(i).PROPIAN.replace("#", "/");
                        if (filter == 999999999) {
                            // 999999999 rows get an empty first cell instead of a sequence number,
                            // encoded description and amounts, and three empty trailing cells.
                            listener.reporttxt = listener.reporttxt + "<tr><td></td>"
                                    + "<td>" + TextUtils.htmlEncode(description) + "</td>"
                                    + "<td>" + TextUtils.htmlEncode(String.valueOf(enc1)) + "</td>"
                                    + "<td >" + TextUtils.htmlEncode(String.valueOf(enc0)) + "</td>"
                                    + "<td></td><td ></td><td></td></tr>";

                        } else {
                            // An ordinary row holds the sequence number i+1, the description, the
                            // two amounts in red and blue, the encoded PROHSABTPP, the date and
                            // PROOCRGM.
                            listener.reporttxt = listener.reporttxt + "<tr>"

                                    + "<td style='background:white ; border-bottom: 1px solid grey; text-align: center;'>" + (i + 1) + "</td>"
                                    + "<td>" + TextUtils.htmlEncode(description) + "</td>"
                                    + "<td  style='background: White; border-bottom: 1px solid grey;font-family: Bold;\n" +
                                    "\tcolor: red;\n" +
                                    "\t text-align: center;'  >" + enc1 + "</td>"
                                    + "<td  style='background: white; border-bottom: 1px solid grey; color: Blue; text-align: center;'>" + enc0 + "</td>"
                                    + "<td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + TextUtils.htmlEncode(String.valueOf(query)) + "</td>"

                                    + "<td >" + TextUtils.htmlEncode(newTime_) + "</td>"
                                    + "<td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + response.body().get(i).PROOCRGM + "</td>"
                                    + "</tr>";
                        }
                        // totals is overwritten for every row written, so after the loop it holds
                        // only the last written row's two amount cells. If the list ends with a
                        // 999999999 row, these are that row's PROHSABTPP parts.
                        totals[0] = String.valueOf(enc1);
                        totals[1] = String.valueOf(enc0);
                    } catch (Exception ertyuio) {
                        Toast.makeText(listener.activity, ertyuio.getMessage(), Toast.LENGTH_SHORT).show();
                    }




                }

                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();

                // chohrent and label stay empty if either totals entry fails to parse.
                String chohrent = "";
                String label = "";
                try {
                    double dbamount1, crjaudit1, debamount1, mmjodiedAmount1;
                    // With no rows written, totals still holds the seeds "0" and "1", so the
                    // credit branch is taken and WordIndexer spells out 1. Any entry
                    // Double.valueOf cannot parse throws, and the catch below closes the dialog
                    // and toasts the message.
                    dbamount1 = Double.valueOf(totals[0].toString());
                    crjaudit1 = Double.valueOf(totals[1].toString());

                    // Each side is rounded to a whole number in US format before comparing. For
                    // example, "1500.40" against "0.00" becomes 1500 against 0 and takes the first
                    // label.
                    debamount1 = Double.valueOf(String.format(Locale.US, "%.0f", dbamount1));
                    crjaudit1 = Double.valueOf(String.format(Locale.US, "%.0f", crjaudit1));
                    if (debamount1 > crjaudit1) {
                        mmjodiedAmount1 = debamount1;
                        chohrent = String.valueOf(String.format(Locale.US, "%.0f", mmjodiedAmount1));
                        label = "اجمالي الرصيد عليكم: ";
                    } else if (crjaudit1 > debamount1) {
                        mmjodiedAmount1 = crjaudit1;
                        chohrent = String.valueOf(String.format(Locale.US, "%.0f", mmjodiedAmount1));
                        label = "اجمالي الرصيد لكم: ";


                    } else if (debamount1 == crjaudit1) {
                        mmjodiedAmount1 = debamount1;
                        chohrent = String.valueOf(String.format(Locale.US, "%.0f", mmjodiedAmount1));
                        label = "اجمالي الرصيد :";

                    }
                    // The rounded figure is toasted before it is turned into words.
                    Toast.makeText(listener.activity, chohrent, Toast.LENGTH_SHORT).show();

                } catch (Exception ex) {
                    try{

                        listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();
                    } catch (Exception exa){}


                    Toast.makeText(listener.activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
                try {

                    WordIndexer g = new WordIndexer();
                    // WordIndexer turns the rounded digits into text. The chosen label goes in
                    // front and a fixed currency suffix after, because this callback is only used
                    // for the default currency.
                    String words = g.ConvertToArabicAlpha(chohrent);


                    chohrent = label + String.valueOf(words + "  ريال يمني");

                } catch (Exception exx) {
                    try{

                        listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();
                    } catch (Exception exa){}

                    Toast.makeText(listener.activity, exx.getMessage(), Toast.LENGTH_SHORT).show();

                }

                // The footer row is appended last and closes the table, body and html tags, with
                // the balance text in a cell styled by the total class.
                listener.reporttxt = listener.reporttxt + "<tr>" + "<td/>"

                        + "<td class='total'>" + chohrent + "<br/></td>"

                        + "</tr></table></body></html>";

                try {
                    listener.saveButton.setVisibility(View.VISIBLE);
                } catch (Exception dd) {
                    Toast.makeText(listener.activity, dd.getMessage(), Toast.LENGTH_SHORT).show();

                }
                // The document is loaded only after the footer has been appended, using a null
                // base URL.
                listener.activity.webView.loadDataWithBaseURL(null, listener.reporttxt, "text/HTML", "UTF-8", null);

            }catch(Exception ex){

                try{

                    listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();
                } catch (Exception exa){}
                Toast.makeText(listener.activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {try{

            // A reply without a success status toasts the status code and leaves the WebView
            // unchanged.
            listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();} catch (Exception ex){}
            Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            Toast.makeText(listener.activity, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();
        }
        // This runs after either branch, so the save button comes back for any HTTP reply.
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
    public void onFailure(Call<List<NEmbl>> call, Throwable t) {try{

        listener.activity.dialogg.dismiss();listener.activity.dialogg.cancel();} catch (Exception ex){}
        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        Toast.makeText(listener.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
        try {
            listener.saveButton.setVisibility(View.VISIBLE);
        } catch (Exception dd) {
            Toast.makeText(listener.activity, dd.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }
}
