/*
 * Turns the report query's response into an HTML statement and loads it into the activity's
 * WebView. On success it closes the progress dialog and keeps the raw list on the activity. It
 * then writes a header with the account label, reportId, date range and currency into the
 * listener's reporttxt. After that it appends one row per record with a sequence number, a balance
 * text, the debit or credit amount and the row's currency. Each record's errors are caught on
 * their own, so a bad record is dropped while the rest are still printed.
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

class ReportResponseCallback implements Callback<List<NEmbl>> {
    final KshtamenReportClickListener listener;
    final String mobileNo;
    final String reportId;
    final String fromDate;
    final String toDate;
    final String currencyName;
    final String[] amounts;
    final View view;

    ReportResponseCallback(KshtamenReportClickListener listener, String mobileNo, String reportId, String fromDate, String toDate, String currencyName, String[] amounts, View view) {
        this.listener = listener;
        this.mobileNo = mobileNo;
        this.reportId = reportId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.currencyName = currencyName;
        this.amounts = amounts;
        this.view = view;
    }

    /**
     * Escapes a value for HTML; a null value becomes the text "null" because String.valueOf runs
     * first.
     */
    private static String html(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    public void onResponse(Call<List<NEmbl>> call, Response<List<NEmbl>> response) {
        if (response != null && response.isSuccessful()) {
            try {
                listener.activity.dialogg.dismiss();
                listener.activity.dialogg.cancel();
            } catch (Exception e) {
            }

            try {
                // Stored on the activity before rendering, so the list is kept even if building
                // the page fails; a null body throws at the loop and is caught by the outer
                // handler, leaving reporttxt with only its headers and nothing loaded.
                listener.activity.currencylit = response.body();
                List<Object> rows = new ArrayList<Object>();
                // Header row with the escaped account label, a bundled drawable image, reportId,
                // the date range and the currency.
                String r1 = "<html dir='rtl'><head>" +
                        "<style>" +
                        ".total{background-color:LightCyan;color:black;text-align:center;} " +
                        "table {border-collapse: separate; width:100%;}" +
                        "table, th, td {border: 1px solid black;}" +
                        "th {background-color:LightCyan;color:black;text-align:center;}" +
                        "</style></head><body>" +
                        "<table><tr><th></th><th>" + html(mobileNo) + "<img width=150 height=120 style=vertical-align:center src='file:///android_res/drawable/mj.png' /></th><th>رقم المميز   " + html(reportId) + "</th><th> من تاريخ    " + html(fromDate) + " الى تاريخ" + html(toDate) + "  العملة" + html(currencyName) + "<th></tr>";
                // Discards any earlier report: the outer page, then the header table, then the
                // column headings for sequence, amount in writing, debit, credit and currency.
                listener.reporttxt = "<html dir='rtl'><head>" +
                        "<style>" +
                        ".total{background-color:FireBrick;color:white;text-align:center;} " +
                        "table {border-collapse: separate; width:100%;}" +
                        "table, th, td {border: 1px solid black;}" +
                        "th {background-color:FireBrick;color:white;text-align:center;}" +
                        "</style></head><body>" + r1 +
                        "<table><tr><th>التسلسل</th><th>المبلغ كتابة</th><th>مدين/عليه</th><th>دائن/له</th><th>العملة</th></tr>";
                String kata = " ";
                boolean namuh = false;
                String sts = "";
                String big = "";
                for (int std = 0; std < response.body().size(); std++) {
                    try {
                        rows.add(response.body().get(std).PROOCRGM);
                        rows.add(response.body().get(std).PROTRIH);
                        rows.add(response.body().get(std).PROPIAN);
                        rows.add(response.body().get(std).PROHSABYR);
                        // Throws when PROTRIH is null or shorter than ten characters, and the
                        // per-record catch then skips that whole record.
                        kata = response.body().get(std).PROTRIH.substring(0, 10);
                        if (!namuh) {
                            try {
                                int dvdr = response.body().get(std).PROOCTTP;
                            } catch (Exception e) {
                                namuh = true;
                            }
                        }
                        double nmda = 0d;
                        double nmd = 0d;
                        // Splits the signed balance: a positive value stays in drana as the debit,
                        // while a negative one moves to nmd and drana becomes 0. For example,
                        // -300.4 gives drana 0 and nmd -300.4, which the sign flip below turns
                        // into 300.4.
                        double drana = Double.valueOf(String.valueOf(response.body().get(std).PROHSABYR));
                        if (drana < 0) {
                            nmd = drana;
                            drana = nmda;
                        }
                        try {
                            String sb = response.body().get(std).PROHSABTPP;
                        } catch (Exception e) {
                            try {
                                Toast.makeText(listener.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (Exception r) {
                                try {
                                    listener.activity.dialogg.dismiss();
                                    listener.activity.dialogg.cancel();
                                } catch (Exception t) {
                                }
                                Toast.makeText(listener.activity, r.getMessage(), Toast.LENGTH_SHORT).show();
                                continue;
                            }
                        }
                        if (nmd < 0) {
                            nmd = nmd * -1;
                        }
                        // These two-decimal display strings use the device's default locale for
                        // their digits and decimal separator.
                        String db111 = String.valueOf(String.format("%.2f", drana));
                        String dr1 = String.valueOf(String.format("%.2f", nmd));
                        String pd = "";
                        big = "";
                        // Zero amounts print as empty cells: 1200.75 gives pd "1200.75" and dr1
                        // "", while -300.4 gives pd "" and dr1 "300.40".
                        if (drana != 0) {
                            pd = db111;
                        }
                        if (nmd == 0) {
                            dr1 = "";
                        }
                        // Whole-number copies use Locale.US so Double.valueOf below can parse them
                        // back whatever the device language. 1200.75 becomes "1201" and 300.4
                        // becomes "300", and the shared array ends up holding the last record's
                        // values.
                        amounts[0] = String.valueOf(String.format(Locale.US, "%.0f", drana));
                        amounts[1] = String.valueOf(String.format(Locale.US, "%.0f", nmd));
                        String rowCurrency = response.body().get(std).PRORAMZAMLH;
                        try {
                            int tp = response.body().get(std).PROOCRGM;
                        } catch (Exception s) {
                            Toast.makeText(listener.activity, s.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Each record that gets this far shows a short empty Snackbar, which
                        // replaces the indefinite progress one from the click listener.
                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();
                        sts = "";

                        try {
                            // At most one of the two amounts is non-zero, so the larger is the
                            // record's absolute balance and it picks the label. Debit over credit
                            // reads as owed by you and credit over debit as owed to you. A tie,
                            // which only happens when both round to 0 (such as 0.3), gets the
                            // plain total label.
                            double debittotl = Double.valueOf(amounts[0].toString());
                            double credittotl = Double.valueOf(amounts[1].toString());
                            debittotl = Double.valueOf(String.format(Locale.US, "%.0f", debittotl));
                            credittotl = Double.valueOf(String.format(Locale.US, "%.0f", credittotl));
                            if (debittotl > credittotl) {
                                double neseb1 = debittotl;
                                String d1 = String.format(Locale.US, "%.0f", neseb1);
                                d1 = String.valueOf(d1);
                                sts = "اجمالي الرصيد عليكم: ";
                                big = d1;

                            } else if (credittotl > debittotl) {
                                double neseb1 = credittotl;
                                String d1 = String.format(Locale.US, "%.0f", neseb1);
                                d1 = String.valueOf(d1);
                                big = d1;
                                sts = "اجمالي الرصيد لكم: ";
                            } else if (credittotl == debittotl) {
                                double neseb1 = debittotl;
                                String d1 = String.format(Locale.US, "%.0f", neseb1);
                                d1 = String.valueOf(d1);
                                big = d1;
                                sts = "اجمالي الرصيد :";
                            }
                            Toast.makeText(listener.activity, big, Toast.LENGTH_SHORT).show();
                        } catch (Exception r) {
                            Toast.makeText(listener.activity, r.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        try {
                            WordIndexer lmlmln = new WordIndexer();
                            // The chosen amount is converted by WordIndexer for the
                            // amount-in-writing column, prefixed with the label and followed by
                            // the row's currency; if this or the append throws, the record is left
                            // out of the table and the loop goes on.
                            String gml = lmlmln.ConvertToArabicAlpha(big);
                            big = sts + String.valueOf(gml + " " + rowCurrency);
                            // Sequence numbers come from the list position std + 1, so a dropped
                            // record leaves a gap in the numbering.
                            listener.reporttxt = listener.reporttxt + "<tr><td>" + (std + 1) + " </td><td>" + html(big) + "</td><td>" + html(pd) + "</td><td >" + html(dr1) + "</td><td>" + html(rowCurrency) + "</td></tr>";
                        } catch (Exception r) {
                            Toast.makeText(listener.activity, r.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // A failure anywhere in a record closes the dialog and shows the message,
                        // then the loop moves on to the next record.
                        try {
                            listener.activity.dialogg.dismiss();
                            listener.activity.dialogg.cancel();
                        } catch (Exception s) {
                        }
                        Toast.makeText(listener.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                try {
                    listener.saveButton.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    try {
                        listener.activity.dialogg.dismiss();
                        listener.activity.dialogg.cancel();
                    } catch (Exception s) {
                    }
                    Toast.makeText(listener.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                listener.activity.webView.loadDataWithBaseURL(null, listener.reporttxt, "text/HTML", "UTF-8", null);
            } catch (Exception x) {
                Toast.makeText(listener.activity, x.getMessage(), Toast.LENGTH_SHORT).show();
                try {
                    listener.activity.dialogg.dismiss();
                    listener.activity.dialogg.cancel();
                } catch (Exception s) {
                }
            }
        } else {
            try {
                listener.activity.dialogg.dismiss();
                listener.activity.dialogg.cancel();
            } catch (Exception e) {
            }
            // A null or non-success response only shows its status code. No report is built, and
            // reporttxt keeps its earlier value.
            Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            Toast.makeText(listener.activity, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();
        }
        try {
            // Runs after both branches, so the button also returns when the response was not
            // successful.
            listener.saveButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Toast.makeText(listener.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<List<NEmbl>> call, Throwable t) {
        // Called by Retrofit when the request could not complete or its body could not be
        // converted; no page is built, and reporttxt and the WebView keep what they had.
        Snackbar.make(view, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        Toast.makeText(listener.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
        try {
            listener.activity.dialogg.dismiss();
            listener.activity.dialogg.cancel();
        } catch (Exception e) {
        }
        try {
            listener.saveButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Toast.makeText(listener.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
