/*
 * Turns a Retrofit reply holding a list of NEmbl rows into an HTML statement and loads it into the
 * activity's WebView. On success it closes the progress dialog and stores the rows in the
 * activity's currencylit. It then rebuilds listener.reporttxt from a header, one table row per
 * NEmbl and a total row computed from the two strings left in duif. Most errors are caught and
 * shown as toasts instead of being thrown. Success, HTTP failure and network failure all end with
 * listener.btnsave made visible.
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

class ReportResponseCallback2 implements Callback<List<NEmbl>> {
    final ReportSubmitListener listener;
    /**
     * mobileNo, id, fda, tda and finalCurrencyId1 are used only in the report header, each passed
     * through escapeHtml.
     */
    final String mobileNo;
    final String id;
    final String fda;
    final String tda;
    final String finalCurrencyId1;
    /**
     * Shared with the caller and needs at least two slots. Each row that reaches the append step
     * overwrites slot 0 with its debt text and slot 1 with its Credit text. After the loop it
     * therefore holds the last such row, and the total is computed from that row.
     */
    final String[] duif;
    /**
     * Anchor view for the empty Snackbars shown while rendering and after a failure.
     */
    final View view ;



    ReportResponseCallback2(ReportSubmitListener listener, String mobileNo, String id, String fda, String tda, String finalCurrencyId1, View view, String []duif) {
        this.listener = listener;
        this.mobileNo = mobileNo;
        this.id = id;
        this.fda = fda;
        this.tda = tda;
        this.finalCurrencyId1 = finalCurrencyId1;
        this.duif = duif;
        this.view=view;
    }

    @Override
    public void onResponse(Call<List<NEmbl>> call, Response<List<NEmbl>> response) {
        if (response != null && response.isSuccessful()) {
            try {
                // Wrapped in its own try, so a dialog that cannot be dismissed does not stop the
                // rendering below.
                listener.activity.dialogg.dismiss();
                listener.activity.dialogg.cancel();
            } catch (Exception e) {

            }
            try {

                listener.activity.currencylit = response.body();
                String htm = "<html dir='rtl'><head><style>.total{background-color:LightCyan;color:black;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1px solid black;}th {background-color:LightCyan;color:black;text-align:center;}</style></head>" +
                        "<body><table><tr><th></th><th>" + escapeHtml(mobileNo) + "//رقم المميز :  "+escapeHtml(id) +
                        "<img width=150 height=120 style=vertical-align:center src='file:///android_res/drawable"+
                        "/mj.png" + "' /> من تاريخ    " + escapeHtml(fda) + "\n الى تاريخ" + escapeHtml(tda) + " \n العملة//" + escapeHtml(finalCurrencyId1) + "<th></tr>";
                int ErrorLog = 0;
                int index=0;
                // Rebuilt from scratch on every successful response, so rows from an earlier
                // report never carry over.
                listener.reporttxt = "<html dir='rtl'><head><style>.total{background-color:FireBrick;color:white;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1px solid black;}th {background-color:FireBrick;color:white;text-align:center;}</style></head><body>" + htm + "<table><tr><th>التسلسل</th><th>البيان</th><th>مدين/عليه</th><th>دائن/له</th><th>نوع المستند</th><th> تاريخ الحركة</th><th> رقم المستند </th></tr>";

                ArrayList<Object> dataarray = new ArrayList<Object>();

                // Each iteration sits inside the rowEx catch. A row that throws is reported as a
                // toast and skipped, and index still advances, so the loop always ends.
                while (index<response.body().size()) {
                    try {
                        dataarray.add(response.body().get(index).PROOCRGM);
                        dataarray.add(response.body().get(index).PROTRIH);
                        dataarray.add(response.body().get(index).PROPIAN);
                        dataarray.add(response.body().get(index).PROHSABYR);

                        // Ordinary rows throw here when PROTRIH is null or shorter than 10 characters;
                        // the outer per-row catch then shows a toast and skips the row. Summary
                        // rows show no date.
                        String time = response.body().get(index).PROOCRGM == 999999999 ? "" : response.body().get(index).PROTRIH.substring(0, 10);

                        if (ErrorLog == 0) {
                            try {
                                int yia = response.body().get(index).PROOCTTP;
                            } catch (Exception eb) {
                                ErrorLog = 1;
                            }
                        }

                        Double DatabaseCredit = 0.0;
                        Double Databasedebt = 0.0;

                        // If the text of PROHSABYR does not parse as a number, Double.valueOf
                        // throws and the per-row catch skips the row. A negative value goes to
                        // Databasedebt and any other value goes to DatabaseCredit.
                        Double tbgyiu = Double.valueOf(String.valueOf(response.body().get(index).PROHSABYR));

                        if (tbgyiu < 0) {
                            Databasedebt = tbgyiu;
                        } else {
                            DatabaseCredit = tbgyiu;
                        }

                        String entryType = "0";
                        try {
                            entryType = response.body().get(index).PROHSABTPP;
                        } catch (Exception e) {
                            Toast.makeText(listener.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                        // Makes the debit amount positive. For example, PROHSABYR of -150.5 ends
                        // as Databasedebt 150.5.
                        if (Databasedebt < 0) {
                            Databasedebt = Databasedebt * -1;
                        }

                        // Both amounts are always formatted with two decimals in the US locale.
                        // For example, PROHSABYR 200 gives debt "200.00" and Credit "0.00", and
                        // -150.5 gives debt "0.00" and Credit "150.50".
                        String debt = String.valueOf(String.format(Locale.US, "%.2f", DatabaseCredit));
                        String Credit = String.valueOf(String.format(Locale.US, "%.2f", Databasedebt));
                        if (debt == "0" || debt == "0.0") {
                            debt = "";
                        }
                        if (Credit == "0" || Credit == "0.0") {
                            Credit = "";
                        }
                        // rows numbered 999999999 carry "debit:credit" in PROHSABTPP
                        if (response.body().get(index).PROOCRGM == 999999999) {
                            // For example, "1200.00:300.00" sets debt to "1200.00" and Credit to
                            // "300.00" and clears entryType. A value without a colon throws after
                            // debt is already set, so Credit keeps its formatted amount.
                            try {
                                entryType = response.body().get(index).PROHSABTPP;
                                String myArray[] = entryType.split(":");
                                debt = myArray[0];
                                Credit = myArray[1];
                                entryType = "";

                            } catch (Exception e) {
                                Toast.makeText(listener.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        try{
                            Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();
                            // The "#" characters in the description are shown as "/".
                            String desc = response.body().get(index).PROPIAN.replace("#", "/");
                            // Ordinary rows get seven cells: sequence (index + 1), description,
                            // debt in red, Credit in blue, entry type, date and the PROOCRGM
                            // number itself.
                            if (response.body().get(index).PROOCRGM != 999999999) {
                                listener.reporttxt = listener.reporttxt +
                                        "<tr><td style='background:white ; border-bottom: 1px solid grey; text-align: center;'>" + (index + 1) + "</td>" +
                                        "<td>" + escapeHtml(desc) +
                                        "</td><td  style='background: White; border-bottom: 1px solid grey;" +
                                        "font-family: Bold;\n" +
                                        "\tcolor: red;\n" +
                                        "\t text-align: center;'  >" + escapeHtml(debt) +
                                        "</td><td  style='background: white; border-bottom: 1px solid grey; color: Blue; text-align: center;'>" + escapeHtml(Credit) +
                                        "</td><td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + escapeHtml(entryType) +
                                        "</td><td >" + escapeHtml(time) +
                                        "</td><td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + response.body().get(index).PROOCRGM +
                                        "</td></tr>";
                            }
                            else{
                                // Summary rows fill only the description and the two amounts and
                                // leave the other four cells empty.
                                listener.reporttxt = listener.reporttxt +
                                        "<tr><td></td>"+
                                        "<td>" + escapeHtml(desc) + "</td>"+
                                        "<td>" + escapeHtml(debt) + "</td>"+
                                        "<td >" + escapeHtml(Credit) + "</td>"+
                                        "<td></td>" +
                                        "<td ></td>" +
                                        "<td></td>" +
                                        "</tr>";
                            }
                            // Written for both row kinds, so the total below always reflects the
                            // last row appended.
                            duif[0]=String.valueOf(debt);
                            duif[1]=String.valueOf(Credit);
                        }catch(Exception e){
                            try {
                                listener.activity.dialogg.dismiss();
                                listener.activity.dialogg.cancel();
                            } catch (Exception et) {

                            }
                            Toast.makeText(listener.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception rowEx) {
                        try {
                            listener.activity.dialogg.dismiss();
                            listener.activity.dialogg.cancel();
                        } catch (Exception et) {

                        }
                        Toast.makeText(listener.activity, rowEx.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    index ++;

                }
                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
                String txtToast = "";
                String label = "";
                try {
                    try {
                        // If a slot holds text that is not a number, such as an empty string, the
                        // inner catch shows the message and txtToast and label both stay empty.
                        double b = Double.valueOf(duif[0].toString());
                        double a = Double.valueOf(duif[1].toString());
                        // Rounds both amounts to whole numbers before comparing. For example,
                        // {"1200.40", "300.60"} becomes b = 1200 and a = 301, so b > a and
                        // txtToast is "1200".
                        b = Double.valueOf(String.format(Locale.US, "%.0f", b));
                        a = Double.valueOf(String.format(Locale.US, "%.0f", a));

                        // Exactly one of the three labels is chosen, depending on which rounded
                        // side is larger, or whether they are equal.
                        if (b > a) {
                            txtToast = String.valueOf(String.format(Locale.US, "%.0f", b));
                            label = "اجمالي الرصيد عليكم: ";
                        } else if (a > b) {
                            txtToast = String.valueOf(String.format(Locale.US, "%.0f", a));
                            label = "اجمالي الرصيد لكم: ";
                        } else if (a==b) {
                            txtToast = String.valueOf(String.format(Locale.US, "%.0f", b));
                            label = "اجمالي الرصيد :";
                        }

                        Toast.makeText(listener.activity, txtToast, Toast.LENGTH_SHORT).show();
                    } catch (Exception exx) {
                        Toast.makeText(listener.activity, exx.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // The text returned by ConvertToArabicAlpha gets the label in front and the
                    // currency suffix after it. If this step throws, txtToast keeps the plain
                    // rounded number without the label.
                    WordIndexer rst= new WordIndexer();
                    String vv=rst.ConvertToArabicAlpha(txtToast);

                    txtToast =label + String.valueOf(vv+"  ريال يمني");

                } catch (Exception exx) {
                    try {
                        listener.activity.dialogg.dismiss();
                        listener.activity.dialogg.cancel();
                    } catch (Exception et) {

                    }
                    Toast.makeText(listener.activity, exx.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Closes the statement with the escaped total in a cell styled by the total class,
                // then closes the table and the document.
                listener.reporttxt =listener.reporttxt+ "<tr><td/><td class='total'>" + escapeHtml(txtToast) + "<br/></td></tr></table></body></html>";

                try {
                    listener.btnsave.setVisibility(View.VISIBLE);
                } catch (Exception exx) {
                    try {
                        listener.activity.dialogg.dismiss();
                        listener.activity.dialogg.cancel();
                    } catch (Exception et) {

                    }
                    Toast.makeText(listener.activity, exx.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Loads with a null base URL and the UTF-8 encoding, so the Arabic text in
                // reporttxt is decoded correctly.
                listener.activity.webView.loadDataWithBaseURL(null, listener.reporttxt, "text/HTML", "UTF-8", null);

            } catch (Exception e) {
                // Any exception that escapes the per-row and total handling lands here, and the
                // WebView is then not updated.
                try {
                    listener.activity.dialogg.dismiss();
                    listener.activity.dialogg.cancel();
                } catch (Exception et) {

                }
                Toast.makeText(listener.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }


        } else {
            try {
                listener.activity.dialogg.dismiss();
                listener.activity.dialogg.cancel();
            } catch (Exception et) {

            }
            // A non-successful or null response shows only its status code. Nothing is rendered
            // and reporttxt keeps its previous value.
            Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            Toast.makeText(listener.activity, String.valueOf(response.code()),
                    Toast.LENGTH_SHORT).show();
        }

        // Runs after both the success and the error branches, so the save button ends up visible
        // in every case. The success path sets it once more here.
        try {
            listener.btnsave.setVisibility(View.VISIBLE);
        } catch (Exception exx) {
            Toast.makeText(listener.activity, exx.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * String.valueOf turns null into the text "null" before TextUtils.htmlEncode escapes the HTML
     * special characters. Every value placed inside the report markup goes through here, except
     * the PROOCRGM number and the sequence index.
     */
    private static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    public void onFailure(Call<List<NEmbl>> call, Throwable t) {
        // A network or conversion failure closes the dialog, shows the Throwable's message and
        // leaves reporttxt unchanged.
        try {
            listener.activity.dialogg.dismiss();
            listener.activity.dialogg.cancel();
        } catch (Exception et) {

        }
        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        Toast.makeText(listener.activity, t.getMessage(),
                Toast.LENGTH_SHORT).show();


        try {
            listener.btnsave.setVisibility(View.VISIBLE);
        } catch (Exception exx) {
            Toast.makeText(listener.activity, exx.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
