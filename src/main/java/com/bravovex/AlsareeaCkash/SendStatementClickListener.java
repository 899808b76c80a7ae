/*
 * Starts the statement request when the button kshtamenol stores as btnSave is clicked. It reads
 * the same inputs as the amount report: the two date fields, the spinner currency, the session
 * user name and the stored greeting text. It then chooses a request by currency. The default
 * currency text sends an NEmbl query through getCurrencttytamqq, handled by
 * StatementResponseCallback together with a shared totals array. Any other text sends an Ajnk
 * object through getCurrec, handled by StatementAjnkResponseCallback. Both callbacks write their
 * HTML into this listener's reporttxt and load it into the activity's WebView.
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

import com.bravovex.AlsareeaCkash.Models.Ajnk;
import com.bravovex.AlsareeaCkash.Models.NEmbl;

import java.util.List;

import retrofit2.Call;

/**
 * reportButton is the activity's s1 button, not the button this listener is attached to.
 * saveButton is the clicked button itself, which is hidden while the request runs.
 */
class SendStatementClickListener implements View.OnClickListener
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

    SendStatementClickListener(final kshtamenol activity, Button reportButton, Button saveButton, Spinner spnLocale) {
        this.activity = activity;
        this.reportButton = reportButton;
        this.saveButton = saveButton;
        this.spnLocale = spnLocale;
        accountId =0;
        fromDateText="";
        toDateText="";
        currencyText="";
        totalText="";
        reporttxt = "0";
    }

    @Override
    public void onClick(View view) {
        // This is the same progress dialog the amount report uses. The failure branches below and
        // either callback close it.
        activity.dialogg.show();
        try {
            // Dark grey with white text, on the same s1 button that SendReportClickListener styles
            // white and red.
            reportButton.setBackgroundColor(Color.DKGRAY);
            reportButton.setTextColor(Color.WHITE);

            activity.webView.getSettings().setBuiltInZoomControls(true);
            activity.webView.getSettings().setSupportZoom(true);
            activity.webView.getSettings().setLoadWithOverviewMode(true);
            activity.webView.getSettings().setUseWideViewPort(true);
            activity.webView.getSettings().setAllowContentAccess(true);
            activity.webView.getSettings().setJavaScriptEnabled(true);
            activity.webView.setHorizontalScrollBarEnabled(false);

            activity.webView.getSettings().setDisplayZoomControls(true);
        }catch (Exception exaa){}
        try {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
            String lastname = pref.getString("Namei", "0");

            // mobileNo comes from the same greeting swap as in the amount report. It is the stored
            // "Namei" text with its greeting prefix replaced, or "0" when nothing is stored.
            String mobileNo=lastname.replace("اهلا بك"," الحساب ://");

            accountId =0;
            fromDateText="";
            toDateText="";
            currencyText="";
            totalText="";




            String fromDate = "";
            String toDate = "";
            Snackbar.make(view, "جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Action", null).show();
            // Both callbacks show this button again. The outer catch at the end also shows it if
            // reading the inputs or building a call throws.
            saveButton.setVisibility(View.GONE);

            fromDate = activity.fate.getText().toString();
            toDate = activity.fatet.getText().toString();

            fromDate = fromDate.toString();
            toDate = toDate.toString();
            String currencyId;
            try {
                // Position -1 means nothing is selected. In that case, and when reading the
                // selection throws, the fixed default currency text is used.
                if (spnLocale.getSelectedItemPosition() != -1)
                    currencyId = spnLocale.getSelectedItem().toString();
                else
                    currencyId = "يمني";
            } catch (Exception exxxx) {
                currencyId = "يمني";
            }


            String userName="";

            new RSA(0);
            // If the session name is null, the literal text "null" is sent as the user name.
            userName = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
            if (currencyId.equals("")) {
                currencyId="يمني";

            }

            // Only an exact match with the default currency text takes the NEmbl request. Any
            // other spinner value goes to the Ajnk request.
            if (currencyId.equals("يمني")) {
                // totals starts as "0" and "1". StatementResponseCallback overwrites both after
                // each row it writes and reads them for the closing balance, so a reply with no
                // rows compares 0 against 1.
                String[] totals = new String[2];
                totals[0] = "0";
                totals[1] = "1";




                NEmbl op=new NEmbl();
                op.PROOCRGM=accountId;
                op.PROTRIH=fromDate;
                op.PROPIAN=userName;
                op.PROHSABYR=Double.parseDouble("0");
                op.PROHSABTPP=toDate;
                op.PRORAMZAMLH=currencyId;

                // Here accountId is 0 and PROHSABYR is 0.0, passed as six separate arguments as in
                // the amount report.
                Call<List<NEmbl>> call = activity.currencyService.getCurrencttytamqq(op.PROOCRGM,op.PROTRIH,op.PROPIAN,op.PROHSABYR,op.PROHSABTPP,op.PRORAMZAMLH);
                try {
                    call.enqueue(new StatementResponseCallback(SendStatementClickListener.this, mobileNo, userName, fromDate, toDate, currencyId, view, totals));
                } catch (Exception exq) {
                    try{

                        activity.dialogg.dismiss();activity.dialogg.cancel();
                    } catch (Exception ex){}
                    Toast.makeText(activity, exq.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                // The Ajnk query is sent as one object, with PROHSABOT 0 and accountId 0.
                Ajnk op=new Ajnk();
                op.PROOCRGM=accountId;
                op.PROTRIH=fromDate;
                op.PROPIAN=userName;
                op.PROHSABOT=0;
                op.PROHSABTPP=toDate;
                op.PRORAMZAMLH=currencyId;
                Call<List<Ajnk>> call = activity.currencyService.getCurrec(op);
                try {
                    // This callback gets no totals array, because it appends no closing balance
                    // row.
                    call.enqueue(new StatementAjnkResponseCallback(SendStatementClickListener.this, mobileNo, userName, fromDate, toDate, currencyId, view));
                } catch (Exception exq) {
                    try{

                        activity.dialogg.dismiss();activity.dialogg.cancel();
                    } catch (Exception ex){}
                    Toast.makeText(activity, exq.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }


        }
        catch (Exception e){try{

            // Covers failures while reading the inputs or building either call. No callback exists
            // at that point, so the save button is shown again below.
            activity.dialogg.dismiss();activity.dialogg.cancel();
        } catch (Exception ex){}
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            try {
                saveButton.setVisibility(View.VISIBLE);
            } catch (Exception dd) {
                Toast.makeText(activity, dd.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }
    }
}
