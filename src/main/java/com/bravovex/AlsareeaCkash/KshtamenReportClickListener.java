/*
 * Highlights the second of three tab buttons and hides the scroll view and the save button. It
 * sets up the activity's WebView for zoomable, wide pages with JavaScript on, then requests a
 * report for the dates typed into the activity's two date fields and the session's UName. The
 * request runs asynchronously, so onClick returns while the progress dialog is still showing.
 * ReportResponseCallback gets this listener, reads its activity and save button, writes the
 * finished HTML into reporttxt and closes the dialog.
 */
package com.bravovex.AlsareeaCkash;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.NEmbl;

import java.util.List;

import retrofit2.Call;

class KshtamenReportClickListener implements View.OnClickListener {
    final kshtamen activity;
    /**
     * One-element array shared with whoever built the listener, so the value written into state[0]
     * on a click is visible to that code afterwards.
     */
    final int[] state;
    final HorizontalScrollView scrollView;
    final Button firstTab;
    final Button secondTab;
    final Button thirdTab;
    final Button saveButton;
    /**
     * Sent as the first query value and reset to 0 on every click, so the request built here
     * always carries 0 in that slot.
     */
    int z;
    String lastFrom, lastTo, lastCurrency, lastNote, reporttxt;

    KshtamenReportClickListener(kshtamen activity, int[] state, HorizontalScrollView scrollView, Button firstTab, Button secondTab, Button thirdTab, Button saveButton) {
        this.activity = activity;
        this.state = state;
        this.scrollView = scrollView;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.saveButton = saveButton;
        this.z = 0;
        lastFrom = "";
        lastTo = "";
        lastCurrency = "";
        lastNote = "";
        // Starts as "0" and is replaced by ReportResponseCallback with a new page each time a
        // successful response arrives.
        this.reporttxt = "0";
    }

    @Override
    public void onClick(View view) {
        // Shown before anything else; each path that ends the request, in the error handlers below
        // or in the callback, dismisses it again.
        activity.dialogg.show();
        try {
            // The empty catch lets the request go ahead even if any of this screen and WebView
            // setup throws.
            state[0] = 2;
            scrollView.setVisibility(View.GONE);
            firstTab.setBackgroundColor(Color.DKGRAY);
            firstTab.setTextColor(Color.WHITE);
            secondTab.setBackgroundColor(Color.WHITE);
            secondTab.setTextColor(Color.RED);
            thirdTab.setBackgroundColor(Color.DKGRAY);
            thirdTab.setTextColor(Color.WHITE);
            activity.webView.getSettings().setBuiltInZoomControls(true);
            activity.webView.getSettings().setSupportZoom(true);
            activity.webView.getSettings().setLoadWithOverviewMode(true);
            activity.webView.getSettings().setUseWideViewPort(true);
            activity.webView.getSettings().setAllowContentAccess(true);
            activity.webView.clearCache(true);
            activity.webView.getSettings().setJavaScriptEnabled(true);
            activity.webView.setHorizontalScrollBarEnabled(false);
            activity.webView.getSettings().setDisplayZoomControls(true);
        } catch (Exception e) {

        }
        try {
            SharedPreferences sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(activity);
            // A missing preference falls back to "0"; the stored greeting text is swapped for an
            // account label, and the result is printed in the report header.
            String mobileNo = sharedPreferences.getString("Namei", "0").replace("اهلا بك", " الحساب ://");
            lastFrom = "";
            lastTo = "";
            lastCurrency = "";
            lastNote = "";
            z = 0;
            // Indefinite, so it stays up until the callback shows a new Snackbar, which replaces
            // it.
            Snackbar.make(view, "جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Action", null).show();
            // Hidden while the request is in flight; the callback and the error handler below make
            // it visible again.
            saveButton.setVisibility(View.GONE);
            try {
                String fromDate = activity.fate.getText().toString();
                String toDate = activity.fatet.getText().toString();
                fromDate = fromDate.toString();
                toDate = toDate.toString();
                new RSA(0);
                // A null session UName becomes the text "null" instead of failing; the same value
                // is sent in the query and printed in the header.
                String reportId = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                String currencyName = "يمني";
                // Handed to the callback, which overwrites both slots with each row's rounded
                // debit and credit amounts.
                String[] amounts = new String[]{"0", "1"};
                NEmbl cno = new NEmbl();
                // Query values in call order: z (0), start date, reportId, 0.0, end date and a
                // fixed currency label.
                cno.PROOCRGM = z;
                cno.PROTRIH = fromDate;
                cno.PROPIAN = reportId;
                cno.PROHSABYR = Double.parseDouble("0");
                cno.PROHSABTPP = toDate;
                cno.PRORAMZAMLH = "يمني";
                Call<List<NEmbl>> result = activity.currencyService.getCurrencttytamagma(cno.PROOCRGM, cno.PROTRIH, cno.PROPIAN, cno.PROHSABYR, cno.PROHSABTPP, cno.PRORAMZAMLH);
                try {
                    // enqueue returns at once and the response arrives later in
                    // ReportResponseCallback; only an exception thrown while queuing lands in this
                    // catch.
                    result.enqueue(new ReportResponseCallback(this, mobileNo, reportId, fromDate, toDate, currencyName, amounts, view));
                } catch (Exception s) {
                    try {
                        activity.dialogg.dismiss();
                        activity.dialogg.cancel();
                    } catch (Exception r) {
                    }
                    Toast.makeText(activity, s.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception x) {
                try {
                    activity.dialogg.dismiss();
                    activity.dialogg.cancel();
                } catch (Exception s) {
                }
                Toast.makeText(activity, x.getMessage(), Toast.LENGTH_SHORT).show();
                try {
                    saveButton.setVisibility(View.VISIBLE);
                } catch (Exception r) {
                    try {
                        activity.dialogg.dismiss();
                        activity.dialogg.cancel();
                    } catch (Exception s) {
                    }
                    Toast.makeText(activity, r.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            try {
                activity.dialogg.dismiss();
                activity.dialogg.cancel();
            } catch (Exception r) {
            }
            Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
