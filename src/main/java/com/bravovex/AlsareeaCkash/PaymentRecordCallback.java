/*
 * Renders a server reply of Ajnk rows as an HTML account statement and opens it in the wbview
 * activity under the extra "reporttxt". ReportClickListener creates it for any currency other than
 * the fixed Arabic label, handing over its progress dialog, the header values and the balance text
 * from amountText. onResponse writes the header into the listener's reportText, appends one row
 * per record, adds a total row and starts the activity; onFailure only reports. Both paths close
 * the dialog and show the listener's save button again. Unlike NEmblReportCallback, it keeps no
 * shared result array and replaces the type cell on rows after index 400.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.Ajnk;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

class PaymentRecordCallback implements Callback<List<Ajnk>> {
    /**
     * Used only as the anchor for snackbars.
     */
    final   View view;
    final  String mobileNo;
    final  String recordId;
    final  String fromDate;
    final  String toDate;
    /**
     * Shown by ReportClickListener; closed here when the reply is handled.
     */
    final ProgressDialog dialog;
    /**
     * Balance text read from amountText at click time; it is HTML-encoded into the total row.
     */
    final  String balanceText;
    /**
     * Listener whose reportText is rebuilt here and whose activity and save button are used.
     */
    final   ReportClickListener usersBin;

    PaymentRecordCallback(ReportClickListener usersBin, ProgressDialog dialog, String CName, String ErrDes, String fromDate, String toDate, View view, String amountbalance) {

        this.usersBin =usersBin;
        this.dialog = dialog;
        this.mobileNo=CName;
        this.recordId = ErrDes;
        this.fromDate= fromDate;
        this.toDate = toDate;
        this.view=view;
        this.balanceText=amountbalance;
    }

    /**
     * A null response or a non-2xx status goes to the else branch; every path then reaches the
     * save-button block at the end.
     */
    @Override
    public void onResponse(Call<List<Ajnk>> call, final retrofit2.Response<List<Ajnk>> response) {

        try {
            // qds keeps the loop running; it is cleared only when the index reaches the list size,
            // and the loop breaks at that point.
            boolean qds=true;
            if (response != null && response.isSuccessful()) {
                try {
                    dialog.dismiss();
                    dialog.cancel();
                } catch (Exception vdsb) {

                }
                try {
                    // The raw list is stored in currencylitj, separate from the NEmbl list.
                    usersBin.activity.currencylitj = response.body();

                    List<Object> categories = new ArrayList<Object>();
                    // Header row with an empty first cell, then the customer label, user name, mj
                    // drawable image, date range and encoded currency.
                    String reports = "<html dir='rtl' ><head><style>.total{background-color:LightCyan;color:black;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1.5px solid black;}th {background-color:LightCyan;color:black;text-align:center;}</style></head> <body><table><tr><th></th><th>" + this.mobileNo + "//رقم المميز :  " + this.recordId + ("<img width=150 height=120 style=vertical-align:center src='file:///android_res/drawable/mj.png' />") + " من تاريخ    " + fromDate + "\n" + " الى تاريخ" + toDate +  " \n " + "العملة//" + TextUtils.htmlEncode(String.valueOf(usersBin.activity.CurrencyId)) + "<th></tr>";
                    // A second styled document wraps the header, then the seven column headings
                    // that each row fills in order.
                    String reportsx = "<html dir='rtl'><head><style>.total{background-color:FireBrick;color:white;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1px solid black;}th {background-color:FireBrick;color:white;text-align:center;}</style></head><body>" + reports + "<table><tr><th>التسلسل</th><th>البيان</th><th>مدين/عليه</th><th>دائن/له</th><th>نوع المستند</th><th> تاريخ الحركة</th><th> رقم المستند </th></tr>";

                  // Overwrites any earlier report text so each response starts fresh.
                  usersBin.reportText = reportsx;


                    int kkpos = 0;
                    boolean asdasfd = true;
                    try {


                        while  (qds)
                        {
                            // Exit test for the loop. A null body throws here and is caught below
                            // with a toast, so no report opens. An empty list breaks at once,
                            // leaving a report with only the header and total row.
                            if (kkpos >= response.body().size()) {
                                qds=false;
                                break;
                            }

                            // Per-row try: any failure in this block drops the whole row,
                            // including a split row whose PROHSABTPP has no ':'.
                            try {
                                categories.add(response.body().get(kkpos).PROOCRGM);


                                categories.add((String) response.body().get(kkpos).PROTRIH);
                                categories.add(response.body().get(kkpos).PROPIAN);
                                categories.add(response.body().get(kkpos).PROHSABOT);
                                // The date cell takes the first ten characters of PROTRIH, so a
                                // shorter or null value throws and drops the row; split rows skip
                                // the cut and show no date.
                                String fdfdd = response.body().get(kkpos).PROOCRGM == 999999999 ? "" : TextUtils.htmlEncode(response.body().get(kkpos).PROTRIH.substring(0, 10));


                                if (asdasfd) {

                                    try {
                                        int ddsa = response.body().get(kkpos).PROOCTTP;
                                    } catch (Exception ek) {
                                        asdasfd = false;

                                    }
                                }


                                Double myamount = 0.0, myamountt = 0.0;
                                try {
                                    // Non-negative amounts go to the first amount cell. Negative
                                    // ones move to myamountt and are made positive below, leaving
                                    // the first cell at zero. So -75.0 gives "" and "75.0", and
                                    // 40.0 gives "40.0" and "". If the read throws, both cells
                                    // stay blank.
                                    myamount = response.body().get(kkpos).PROHSABOT;
                                    if (myamount < 0) {
                                        myamountt = myamount;
                                        myamount = 0.0;
                                    } else {
                                        myamountt = 0.0;
                                    }


                                } catch (Exception h) {
                                    Toast.makeText(usersBin.activity, h.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                String sev = "0";
                                try {
                                    sev = response.body().get(kkpos).PROHSABTPP;

                                } catch (Exception h) {
                                    Toast.makeText(usersBin.activity, h.getMessage(), Toast.LENGTH_SHORT).show();
                                }


                                if (myamountt < 0) {
                                    myamountt = myamountt * -1;
                                }


                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                                String valmuytemp = String.valueOf(myamount);
                                String temp = String.valueOf(myamountt);

                                // Zero in either form, "0" or "0.0", becomes an empty cell.
                                if ("0".equals(valmuytemp))
                                    valmuytemp = "";

                                if ("0".equals(temp))
                                    temp = "";
                                if ("0.0".equals(valmuytemp))
                                    valmuytemp = "";

                                if ("0.0".equals(temp))
                                    temp = "";

                                int myitemp=response.body().get(kkpos).PROOCRGM;
                                // mya defaults to the computed second amount and is replaced only
                                // for split rows.
                                String mya=temp;
                                // When PROOCRGM is 999999999, both amount cells come from
                                // PROHSABTPP split on ':', so "1500:300" gives "1500" and "300",
                                // and the type cell is blanked. Without a colon the index 1 read
                                // throws and the row is skipped.
                                if ( myitemp==999999999) {
                                    String mytmp=response.body().get(kkpos).PROHSABTPP;
                                    valmuytemp=TextUtils.htmlEncode(mytmp.split(":")[0]);
                                    mya=TextUtils.htmlEncode(mytmp.split(":")[1]);
                                    sev="";

                                }
                                String usp=  response.body().get(kkpos).PROPIAN;
                                // A null PROPIAN throws and drops the row; '#' becomes '/'.
                                usp=  TextUtils.htmlEncode(usp.replace("#","/"));
                                // From the 402nd row on (index above 400), the type cell shows a
                                // fixed Arabic notice instead of PROHSABTPP, split rows included;
                                // all later rows are still rendered.
                                if(kkpos>400)
                                    sev=" الاجمالي حسب التاريخ ويتبقى عرض حركة ولكن تم تحميل حسب قدرات هاتفك";
                                sev = TextUtils.htmlEncode(String.valueOf(sev));
                                // Split rows leave the date and document number cells empty; the
                                // others show the cut date and PROOCRGM.
                                if (myitemp == 999999999) {
                                    usersBin.reportText = usersBin.reportText + "<tr><td style='background:white ; border-bottom: 1px solid grey; text-align: center;'>" + (kkpos + 1) + "</td><td>" + usp  + "</td>" +
                                            "<td  style='background: White; border-bottom: 1px solid grey;font-family: Bold;\n" +
                                            "\tcolor: red;\n" +
                                            "\t text-align: center;'  >" + valmuytemp + "</td><td  style='background: white; border-bottom: 1px solid grey; color: Blue; text-align: center;'>" +
                                            mya + "</td><td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + sev + "</td>" +
                                            "<td ></td><td style='background: white; border-bottom: 1px solid grey; text-align: center;'></td></tr>";
                                } else {
                                    usersBin.reportText = usersBin.reportText + "<tr><td style='background:white ; border-bottom: 1px solid grey; text-align: center;'>" + (kkpos + 1) + "</td><td>" + usp + "</td>" +
                                            "<td  style='background: White; border-bottom: 1px solid grey;font-family: Bold;\n" +
                                            "\tcolor: red;\n" +
                                            "\t text-align: center;'  >" + valmuytemp + "</td><td  style='background: white; border-bottom: 1px solid grey; color: Blue; text-align: center;'>" +
                                            mya + "</td><td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + sev + "</td>" +
                                            "<td >" + fdfdd + "</td><td style='background: white; border-bottom: 1px solid grey; text-align: center;'>" + response.body().get(kkpos).PROOCRGM + "</td></tr>";
                                }

                            } catch (Exception reportsError) {
                                // A row error closes the dialog and toasts but does not stop the
                                // loop.
                                try {
                                    dialog.dismiss();
                                    dialog.cancel();
                                }
                                catch (Exception erro)
                                {

                                }

                                try {
                                    Toast.makeText(usersBin.activity, reportsError.getMessage(), Toast.LENGTH_SHORT).show();

                                } catch (Exception h) {

                                }


                            }
                            // Advanced outside the row try, so the loop still moves on after a
                            // failing row.
                            kkpos=kkpos+1;
                        }
                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                        // Closing row with the captured balance text, then the tags that end the
                        // table and the document.
                        usersBin.reportText = usersBin.reportText + "<tr><td/><td class='total'>" + "اجمالي الرصيد الى اليوم" +"<br/>"+ TextUtils.htmlEncode(String.valueOf(balanceText)) + "</td></tr></table></body></html>";

                        try {
                           // The save button is shown before the report activity opens and again
                           // after the outer try.
                           usersBin. saveButton.setVisibility(View.VISIBLE);
                        } catch (Exception error) {
                            Toast.makeText(usersBin.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                        // The finished HTML goes to wbview as the extra "reporttxt".
                        Intent intent = new Intent(usersBin.activity, wbview.class);
                        intent.putExtra("reporttxt", usersBin.reportText);
                        usersBin.activity.startActivity(intent);

                    } catch (Exception error) {
                        try {
                            Toast.makeText(usersBin.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (Exception h) {

                        }
                    }
                } catch (Exception error) {
                    Toast.makeText(usersBin. activity, error.getMessage(), Toast.LENGTH_SHORT).show();}

            } else {

                // On an error status this branch closes the dialog itself and then toasts the
                // code; the final block only restores the save button.
                try {
                    dialog.dismiss();
                    dialog.cancel();
                } catch (Exception vdsb) {

                }
                Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                Toast.makeText(usersBin.activity, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();


            }

        } catch (Exception error) {


        }

        // Reached after every outcome of the try above, including swallowed exceptions, so the
        // save button comes back.
        try {
           usersBin. saveButton.setVisibility(View.VISIBLE);
        } catch (Exception error) {
            Toast.makeText(usersBin.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Network or conversion failure: toasts the message, closes the dialog and restores the save
     * button without touching reportText.
     */
    @Override
    public void onFailure(Call<List<Ajnk>> call, final Throwable error) {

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
