/*
 * Starts the amount report for the currency chosen in the spinner. On click it shows the
 * activity's progress dialog, styles the s1 button and the WebView, then reads the two date
 * fields, the session user name and a stored greeting text. From these it builds an NEmbl query
 * and sends it through currencyService.getCurrencttytamama. The reply goes to
 * SendReportResponseCallback, which receives this listener and a two-slot totals array. That
 * callback writes the HTML into this listener's reporttxt and loads it into the activity's
 * WebView.
 */
package com.bravovex.AlsareeaCkash;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.NEmbl;

import java.util.List;

import retrofit2.Call;

/**
 * Keeps the views it drives and the report HTML. SendReportResponseCallback resets reporttxt on
 * every successful reply, so the field holds only the most recent report.
 */
class SendReportClickListener implements View.OnClickListener
{
    final kshtamenol activity;
    final Button reportButton;
    final Button saveButton;
    final Spinner spnLocale;
    int accountId;
    String fromDateText;
    String toDateText;
    String currencyText;
    String totalText;
    String reporttxt;

    SendReportClickListener(final kshtamenol activity, Button reportButton, Button saveButton, Spinner spnLocale) {
        this.activity = activity;
        this.reportButton = reportButton;
        this.saveButton = saveButton;
        this.spnLocale = spnLocale;
        accountId =0;
        fromDateText="";
        toDateText="";
        currencyText="";
        totalText="";
        // reporttxt holds "0" until the first successful reply replaces it with HTML.
        reporttxt = "0";
    }

    @Override
    public void onClick(View view) {
        // The dialog opens before any other work. The failure branches below close it, and so does
        // the callback once a request is sent.
        activity.dialogg.show();
        try
        {
            // The activity gives s1 to this listener and to SendStatementClickListener as
            // reportButton. This listener turns it white with red text and the other turns it dark
            // grey, so its colours match whichever request was started last.
            reportButton.setBackgroundColor(Color.WHITE);
            reportButton.setTextColor(Color.RED);


            // These WebView settings are applied again on every click, before the report loads. A
            // failure here is swallowed and the request still goes ahead.
            activity.webView.getSettings().setBuiltInZoomControls(true);
            activity.webView.getSettings().setSupportZoom(true);
            activity.webView.getSettings().setLoadWithOverviewMode(true);
            activity.webView.getSettings().setUseWideViewPort(true);
            activity.webView.getSettings().setAllowContentAccess(true);
            activity.webView.getSettings().setJavaScriptEnabled(true);
            activity.webView.setHorizontalScrollBarEnabled(false);

            activity.webView.getSettings().setDisplayZoomControls(true);}
        catch (Exception ex){


        }
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
            // mobileNo comes from the stored "Namei" text, with its greeting prefix swapped for
            // another label, and is shown in the report header. If nothing is stored it stays "0",
            // and text without the prefix passes through unchanged.
            String lastname = pref.getString("Namei", "0");
            String mobileNo = lastname.replace("اهلا بك", " الحساب ://");

            // accountId is reset to 0 and sent as PROOCRGM in the query below.
            accountId =0;
            fromDateText="";
            toDateText="";
            currencyText="";
            totalText="";





            String currencyId = "يمني";
            String[] totals = new String[2];
            // Seed values only. SendReportResponseCallback overwrites both entries for each row it
            // processes.
            totals[0] = "0";
            totals[1] = "1";

            // This indefinite Snackbar stays up until the callback shows its own empty short
            // Snackbar, which takes its place.
            Snackbar.make(view, "جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Action", null).show();
            // Hidden while the request runs. Every path in SendReportResponseCallback makes it
            // visible again.
            saveButton.setVisibility(View.GONE);

            try {
                String fromDate = activity.fate.getText().toString();
                String toDate = activity.fatet.getText().toString();

                fromDate = fromDate.toString();
                toDate = toDate.toString();

                try {
                    // Position -1 means nothing is selected. In that case, and when reading the
                    // selection throws, the fixed default currency text is used.
                    if (spnLocale.getSelectedItemPosition() != -1) {
                        currencyId = spnLocale.getSelectedItem().toString();
                    } else {
                        currencyId = "يمني";
                    }

                } catch (Exception exxxx) {
                    currencyId = "يمني";

                }
                String userName  = "";
                new RSA(0);
                // If the session name is null, the literal text "null" is sent as the user name,
                // so the request does not fail.
                userName =  String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());

                // An empty spinner entry also falls back to the default currency text.
                if (!currencyId.equals("")) {


                }else {
                    currencyId = "يمني";
                }
                // NEmbl only carries the query values here. The service call takes them as six
                // separate arguments, with PROHSABYR always 0.0 and PROOCRGM 0.
                NEmbl op=new NEmbl();
                op.PROOCRGM=accountId;
                op.PROTRIH=fromDate;
                op.PROPIAN=userName;
                op.PROHSABYR=Double.parseDouble("0");
                op.PROHSABTPP=toDate;
                op.PRORAMZAMLH=currencyId;
                Call<List<NEmbl>> call = activity.currencyService.getCurrencttytamama(op.PROOCRGM,op.PROTRIH,op.PROPIAN,op.PROHSABYR,op.PROHSABTPP,op.PRORAMZAMLH);
                try {
                    // The callback gets the same totals array object and overwrites it row by row.
                    // It also gets mobileNo, userName, the dates and currencyId so it can print
                    // them in the report header.
                    call.enqueue(new SendReportResponseCallback(SendReportClickListener.this, mobileNo, userName, fromDate, toDate, currencyId, totals, view));
                } catch (Exception exq) {
                    // If enqueue throws, the dialog is closed and the exception's message is
                    // toasted.
                    try{

                        activity.dialogg.dismiss();activity.dialogg.cancel();
                    } catch (Exception ex){}
                    Toast.makeText(activity, exq.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception exxx){
                // No callback exists yet when this catch runs, because any failure at enqueue is
                // caught above. So the save button hidden earlier is shown again here as well.
                try{

                    activity.dialogg.dismiss();activity.dialogg.cancel();
                } catch (Exception ex){}
                Toast.makeText(activity, exxx.getMessage(), Toast.LENGTH_SHORT).show();
                try {
                    saveButton.setVisibility(View.VISIBLE);
                } catch (Exception dd) {
                    Toast.makeText(activity, dd.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

        }
        catch (Exception e){try{

            // Handles failures that happen before the save button is hidden, such as reading
            // preferences or showing the Snackbar. It closes the dialog and toasts the message.
            activity.dialogg.dismiss();activity.dialogg.cancel();
        } catch (Exception ex){}
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
