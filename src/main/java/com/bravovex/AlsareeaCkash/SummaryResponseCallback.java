/*
 * Renders the payments-only summary response as an HTML table in the activity's WebView. On
 * success it closes the progress dialog and keeps the raw list on the activity. It then resets the
 * listener's reporttxt to a page header with the date range and column headings, and appends one
 * row per record. Rows whose company field holds the total label are highlighted. The listener
 * passed in supplies the activity, the save button and the reporttxt field that receives the
 * finished page.
 */
package com.bravovex.AlsareeaCkash;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.NEmbl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SummaryResponseCallback implements Callback<List<NEmbl>> {
    final ReportSubmitListener listener;
    final String fromDate;
    final String toDate;
    final View view;

    SummaryResponseCallback(ReportSubmitListener listener, String fromDate, String toDate, View view) {
        this.listener = listener;
        this.fromDate = fromDate;
        this.toDate = toDate;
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
            } catch (Exception s) {
            }
            try {
                // Kept on the activity before rendering; a null body throws at the loop and is
                // reported by the outer catch, with reporttxt holding only the headers and nothing
                // loaded.
                listener.activity.currencylit = response.body();
                List<Object> rows = new ArrayList<Object>();
                // Title row with the fixed payments-only heading, the bundled image and the
                // escaped date range.
                String r1 = "<html dir='rtl'><head>" +
                        "<style>" +
                        ".total{background-color:LightCyan;color:black;text-align:center;} " +
                        "table {border-collapse: separate; width:100%;}" +
                        "table, th, td {border: 1px solid black;}" +
                        "th {background-color:LightCyan;color:black;text-align:center;}" +
                        "</style></head><body>" +
                        "<table><tr><th></th><th>  حركة السداد  فقط  خلال الفترة ........  <img width=150 height=120 style=vertical-align:center src='file:///android_res/drawable/mj.png' /> من تاريخ    " + html(fromDate) + " الى تاريخ" + html(toDate) + "  <th></tr>";
                String r0 = "<html dir='rtl'><head>" +
                        "<style>" +
                        ".total{background-color:FireBrick;color:white;text-align:center;} " +
                        "table {border-collapse: separate; width:100%;}" +
                        "table, th, td {border: 1px solid black;}" +
                        "th {background-color:FireBrick;color:white;text-align:center;}" +
                        "</style></head><body>" + r1 +
                        "<table><tr><th>التسلسل</th><th>اسم الحساب </th><th>مبلغ التحصيل</th><th>العمولة</th><th>الشركة</th></tr>";

                // Any earlier report text is discarded here, so the page holds only this
                // response's rows; an empty list still loads a table with headings alone.
                listener.reporttxt = r0;
                // Replaces the indefinite progress Snackbar before the rows are added; another
                // short one follows after the page is loaded.
                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
                for (int c = 0; c < response.body().size(); c++) {
                    try {

                        // PROHSABTPP both decides the row style and fills the company column. A
                        // null value is shown as an ordinary row.
                        String stj = response.body().get(c).PROHSABTPP;
                        // Reused in the inline style of every cell of a total row.
                        String border_colors = "border-bottom: 1px solid grey;";
                        try {
                            // A total row repeats an inline LightCyan style on each cell so it
                            // stands out from the plain rows. Both branches fill the same columns
                            // in order: sequence, PROPIAN, PROOCRGM, PROHSABYR and PROHSABTPP,
                            // under the headings account name, collection amount, commission and
                            // company.
                            if ("الاجمالي".equals(stj)) {
                                listener.reporttxt = listener.reporttxt + "<tr><td style='background: LightCyan; " + border_colors + " color: black; text-align: center;'>" + (c + 1) + " </td><td style='background: LightCyan; " + border_colors + " color: black; text-align: center;'>" + html(response.body().get(c).PROPIAN) + "</td><td style='background: LightCyan; " + border_colors + " color: black; text-align: center;'>" + html(response.body().get(c).PROOCRGM) + "</td><td style='background: LightCyan; " + border_colors + " color: black; text-align: center;'>" + html(response.body().get(c).PROHSABYR) + "</td><td style='background: LightCyan; " + border_colors + " color: black; text-align: center;'>" + html(response.body().get(c).PROHSABTPP) + "</td style='background: LightCyan; " + border_colors + " color: black; text-align: center;'> </tr>";

                            } else {
                                // Sequence numbers use the list position c + 1, so a record that
                                // throws leaves a gap in the numbering.
                                listener.reporttxt = listener.reporttxt + "<tr><td>" + (c + 1) + " </td><td>" + html(response.body().get(c).PROPIAN) + "</td><td>" + html(response.body().get(c).PROOCRGM) + "</td><td >" + html(response.body().get(c).PROHSABYR) + "</td><td>" + html(response.body().get(c).PROHSABTPP) + "</td></tr>";
                            }
                        } catch (Exception r) {
                            Toast.makeText(listener.activity, r.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception s) {
                        // A record that throws is dropped after the dialog is closed and the error
                        // shown, and the loop carries on with the next record.
                        try {
                            listener.activity.dialogg.dismiss();
                            listener.activity.dialogg.cancel();
                        } catch (Exception z) {
                        }
                        try {
                            Toast.makeText(listener.activity, s.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (Exception r) {
                            try {
                                listener.activity.dialogg.dismiss();
                                listener.activity.dialogg.cancel();
                            } catch (Exception q) {
                            }
                            Toast.makeText(listener.activity, r.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                try {
                    listener.saveButton.setVisibility(View.VISIBLE);
                } catch (Exception r) {
                    try {
                        listener.activity.dialogg.dismiss();
                        listener.activity.dialogg.cancel();
                    } catch (Exception z) {
                    }
                    Toast.makeText(listener.activity, r.getMessage(), Toast.LENGTH_SHORT).show();
                }

                // Null base URL: the image can still load because its address is absolute.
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
            // A non-success response only shows its status code. No table is built, and reporttxt
            // keeps its earlier value.
            Toast.makeText(listener.activity, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();
        }
        try {
            // Runs after both branches, so the button comes back and the progress Snackbar is
            // replaced whatever the response was.
            listener.saveButton.setVisibility(View.VISIBLE);
            Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        } catch (Exception e) {
            Toast.makeText(listener.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<List<NEmbl>> call, Throwable t) {
        // On failure no table is built; the previous reporttxt stays as it was and is not reloaded
        // into the WebView.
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
