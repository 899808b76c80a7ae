/*
 * Turns a server reply of NEmbl rows into one HTML account statement and opens it in the wbview
 * activity under the extra "reporttxt". ReportClickListener creates this callback when the
 * currency is the fixed Arabic label. It passes in the progress dialog it showed, the header
 * values, the balance text read from amountText, and a one-element array that it also holds.
 * onResponse writes a header into the listener's reportText, appends one table row per record,
 * closes with a total row and starts the activity; onFailure only reports the error. Both paths
 * dismiss the dialog and show the listener's save button again, which the click had hidden.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.NEmbl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

class NEmblReportCallback implements Callback<List<NEmbl>> {
    /**
     * Customer label taken from preferences; it is printed first in the header cell.
     */
    final String mobileNo;
    /**
     * Session user name, or the text "null", printed after the fixed Arabic label in the header.
     */
    final  String recordId;
    final  String fromDate;
    final  String toDate;
    /**
     * Shown by ReportClickListener before the request; this callback closes it once the reply is
     * handled.
     */
    final ProgressDialog dialog;
    /**
     * Listener whose reportText this callback overwrites and extends, and whose activity and save
     * button it uses.
     */
    final  ReportClickListener usersBin;
    /**
     * Balance text captured from amountText at click time; it is HTML-encoded into the closing
     * total row.
     */
    final  String balanceText;
    final   View view;
    /**
     * One-element array shared with the listener, which sets slot 0 to "0". Each row that renders
     * stores its first amount text here, so after the loop it holds the last such row's value.
     */
    final   String[] ammm;

    NEmblReportCallback(ReportClickListener usersBin, ProgressDialog dialog, String CName, String ErrDes, String fromDate, String toDate, View view, String[] ammm, String amountbalance) {

        this.usersBin =usersBin;
        this.dialog = dialog;
        this.mobileNo=CName;
        this.recordId = ErrDes;
        this.fromDate= fromDate;
        this.toDate = toDate;
        this.view=view;
        this.ammm=ammm;
        this.balanceText=amountbalance;

    }

    /**
     * A null response or a non-2xx status goes to the else branch, which only toasts the code.
     * Closing the dialog and restoring the save button happen after the outer try on every path.
     */
    @Override
    public void onResponse(Call<List<NEmbl>> call, final retrofit2.Response<List<NEmbl>> response) {

        try {
            if (response != null && response.isSuccessful()) {
                try {
                    dialog.dismiss();
                    dialog.cancel();
                } catch (Exception vdsb) {

                }
                try {

                        // The raw list is kept on the activity before rendering, so it is stored
                        // even if a row fails later.
                        usersBin.activity.currencylit = response.body();

                        List<Object> categories = new ArrayList<Object>();
                        // The header cell holds the customer label, user name, the mj drawable as
                        // an image, the date range and the currency id.
                        String reports = "<html dir='rtl'><head><style>.total{background-color:LightCyan;color:black;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1.5px solid black;}th {background-color:LightCyan;color:black;text-align:center;}</style></head>" +
                                "<body><table><tr><th>"
                                + mobileNo + "//رقم المميز :  " + recordId + ("<img width=150 height=120 style=vertical-align:center src='file:///android_res/drawable/mj.png' />") + " من تاريخ    " + fromDate + "\n" + " الى تاريخ" + toDate + " \n "
                                + "العملة//" + TextUtils.htmlEncode(String.valueOf(usersBin.activity.CurrencyId)) + "</th></tr>";
                        // Wraps the header table in a second styled document and opens the detail
                        // table with seven headings. Each row below fills them in the same order:
                        // sequence, description, two amount columns, document type, date and
                        // document number.
                        String reportsx = "<html dir='rtl'><head><style>.total{background-color:FireBrick;color:white;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1px solid black;}th {background-color:FireBrick;color:white;text-align:center;}</style></head><body>" + reports + "</table><table><tr><th>التسلسل</th><th>البيان</th><th>مدين/عليه</th><th>دائن/له</th><th>نوع المستند</th><th> تاريخ الحركة</th><th> رقم المستند </th></tr>";

                        // Replaces whatever an earlier report left, so each response starts a
                        // fresh document.
                        usersBin.reportText = reportsx;
                         boolean asdasfd = true;


                        int kkpos=0;
                        try {


                            // A null body throws here and falls to the catch at the end, which
                            // toasts and opens no report. An empty list skips the loop and still
                            // opens a report with only the header and the total row.
                            while  (kkpos<response.body().size())
                            {



                                // Each row has its own try, so a bad record is dropped with a
                                // toast and the loop moves on to the next index.
                                try {
                                    categories.add(response.body().get(kkpos).PROOCRGM);
                                    categories.add((String) response.body().get(kkpos).PROTRIH);
                                    categories.add(response.body().get(kkpos).PROPIAN);
                                    categories.add(response.body().get(kkpos).PROHSABYR);
                                    // Needs at least 10 characters of PROTRIH; a shorter value
                                    // throws and skips the row. Summary rows show no date.
                                    String fdfdd = response.body().get(kkpos).PROOCRGM == 999999999 ? "" : TextUtils.htmlEncode(response.body().get(kkpos).PROTRIH.substring(0, 10));


                                    if (asdasfd) {



                                        try {
                                            int ddsa = response.body().get(kkpos).PROOCTTP;
                                        } catch (Exception ek) {
                                            asdasfd = false;
                                        }

                                    }


                                    Double myamountt = 0.0;
                                    Double myamount = 0.0;
                                    // Positive amounts stay in fr and fill the first amount
                                    // column. Negative ones move to myamount, fr becomes zero, and
                                    // the sign is dropped below. For example, -250.5 gives cells
                                    // "" and "250.5", while 120 gives "120.0" and "".
                                    Double fr = Double.valueOf(String.valueOf( response.body().get(kkpos).PROHSABYR));
                                    if (fr < 0) {
                                        myamount = fr;
                                        fr = myamountt;
                                    }

                                    String sev = "0";
                                    try {
                                        // Text for the document type column; it stays "0" if the
                                        // read throws.
                                        sev = response.body().get(kkpos).PROHSABTPP;

                                    } catch (Exception h) {
                                        Toast.makeText(usersBin.activity, h.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    if (myamount < 0) {
                                        myamount = myamount * -1;
                                    }

                                    String rty = String.valueOf(fr);
                                    String ftt = String.valueOf(myamount);

                                    // String.valueOf on a Double gives "0.0" for zero, not "0";
                                    // either form is blanked so that a zero amount shows an empty
                                    // cell.
                                    if ("0".equals(rty))
                                        rty = "";

                                    if ("0".equals(ftt))
                                        ftt = "";

                                    if ("0.0".equals(rty))
                                        rty = "";

                                    if ("0.0".equals(ftt))
                                        ftt = "";

                                    int ng=0;
                                    try {
                                        ng = response.body().get(kkpos).PROOCRGM;
                                    }
                                    catch (Exception r)
                                    {
                                        Toast.makeText(usersBin.activity, r.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    // Rows whose PROOCRGM is 999999999 take both amount cells from
                                    // PROHSABTPP split on ':' and leave the type blank, so
                                    // "1500:300" gives "1500" and "300". Without a colon the index
                                    // 1 read throws after the first cell is set, so the second
                                    // cell keeps the computed amount and the type is not cleared.
                                    if (ng == 999999999) {
                                        try {
                                            String ddinde = response.body().get(kkpos).PROHSABTPP;
                                            rty = TextUtils.htmlEncode(ddinde.split(":")[0]);
                                            ftt = TextUtils.htmlEncode(ddinde.split(":")[1]);
                                            sev="";
                                        } catch (Exception r) {
                                            Toast.makeText(usersBin.activity, r.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    // An empty snackbar is shown once per row; it carries no text.
                                    Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();


                                    // A null PROPIAN throws here and drops the row; '#' in the
                                    // description is shown as '/'.
                                    String usp=  response.body().get(kkpos).PROPIAN;
                                    usp=  TextUtils.htmlEncode(usp.replace("#","/"));
                                    sev = TextUtils.htmlEncode(String.valueOf(sev));
                                    // Ordinary rows end with the date and PROOCRGM as the document
                                    // number; the other branch leaves those two cells empty.
                                    if(ng!=999999999) {
                                        usersBin.reportText = usersBin.reportText + "<tr><td style='background:white ; border-bottom: 1px solid grey; text-align: center;'>" + (kkpos + 1) + "</td><td>" + usp + "</td>" +
                                                "<td  style='background: White; border-bottom: 1px solid grey;font-family: Bold;\n" +
                                                "\tcolor: red;\n" +
                                                "\t text-align: center;'  >" + rty + "</td><td  style='background: white; border-bottom: 1px solid grey; color: Blue; text-align: center;'>" +
                                                ftt + "</td><td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + sev + "</td>" +
                                                "<td >" + fdfdd + "</td><td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + response.body().get(kkpos).PROOCRGM + "</td></tr>";
                                    } else {
                                        try {
                                            usersBin.reportText = usersBin.reportText + "<tr><td style='background:white ; border-bottom: 1px solid grey; text-align: center;'>" + (kkpos + 1) + "</td><td>" + usp  + "</td>" +
                                                    "<td  style='background: White; border-bottom: 1px solid grey;font-family: Bold;\n" +
                                                    "\tcolor: red;\n" +
                                                    "\t text-align: center;'  >" + rty + "</td><td  style='background: white; border-bottom: 1px solid grey; color: Blue; text-align: center;'>" +
                                                    ftt + "</td><td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + sev + "</td>" +
                                                    "<td ></td><td style='background: white; border-bottom: 1px solid grey; text-align: center;'></td></tr>";
                                        } catch (Exception reportsError) {
                                            try {
                                                Toast.makeText(usersBin.activity, reportsError.getMessage(), Toast.LENGTH_SHORT).show();

                                            } catch (Exception h) {

                                            }
                                        }
                                    }

                                    // Overwritten on every row that gets this far, so only the
                                    // last value remains for the caller.
                                    ammm[0] = String.valueOf(rty);


                                } catch (Exception reportsError) {
                                    // A row error also closes the dialog, but the loop keeps
                                    // going, and the dismiss calls after the outer try run again.
                                    try {
                                        dialog.dismiss();
                                        dialog.cancel();
                                    }
                                    catch (Exception cd)
                                    {

                                    }
                                    try {
                                        Toast.makeText(usersBin.activity, reportsError.getMessage(), Toast.LENGTH_SHORT).show();

                                    } catch (Exception qn) {

                                    }

                                }

                                // Incremented outside the row try, so a failing row cannot stall
                                // the loop.
                                kkpos = kkpos+1;
                            }






                           Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                            // Closing row with the captured balance text, followed by the tags
                            // that end the table and the document.
                            usersBin.reportText = usersBin.reportText + "<tr><td/><td class='total'>" + "اجمالي الرصيد الى اليوم" + " <br/>" + TextUtils.htmlEncode(String.valueOf(balanceText)) + "</td></tr></table></body></html>";
                            try {
                                // The save button is shown before the report activity starts and
                                // shown again after the outer try.
                                usersBin.saveButton.setVisibility(View.VISIBLE);
                            } catch (Exception error) {
                                Toast.makeText(usersBin.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                            }


                            // The full HTML is passed to wbview as the Intent extra "reporttxt".
                            Intent intent = new Intent(usersBin.activity, wbview.class);
                            intent.putExtra("reporttxt", usersBin.reportText);
                            usersBin.activity.startActivity(intent);

                        } catch (Exception error) {
                            try {
                                Toast.makeText(usersBin.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (Exception kkc) {

                            }
                        }
                    } catch (Exception error) {
                        Toast.makeText(usersBin.activity, error.getMessage(), Toast.LENGTH_SHORT).show();}
            } else {

                // Unsuccessful HTTP status: shows an empty snackbar and toasts the numeric code.
                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                Toast.makeText(usersBin.activity, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();


            }

        } catch (Exception error) {

        }


        // Runs after success, an error status and swallowed exceptions alike, so the dialog is
        // closed and the save button restored whatever happened above.
        try {
            dialog.dismiss();
            dialog.cancel();
        } catch (Exception vdsb) {

        }

        try {
           usersBin.saveButton.setVisibility(View.VISIBLE);
        } catch (Exception error) {
            Toast.makeText(usersBin.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called on a network or conversion failure. It toasts the throwable's message and builds no
     * report, so reportText keeps its earlier value.
     */
    @Override
    public void onFailure(Call<List<NEmbl>> call, final Throwable error) {

        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        Toast.makeText(usersBin.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        try {
            dialog.dismiss();
            dialog.cancel();
        } catch (Exception vdsb) {

        }
        try {
           usersBin.saveButton.setVisibility(View.VISIBLE);
        } catch (Exception error2) {
            Toast.makeText(usersBin.activity, error2.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
