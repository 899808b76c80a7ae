/*
 * Handles the report button. It reads the date range, currency and balance from the khsab
 * activity, sends one statement request and lets a callback build the HTML into reportText. When
 * the currency is the fixed Arabic label, the six fields of an NEmbl go to
 * currencyService.getCurrenctty and NEmblReportCallback handles the reply. Any other currency
 * sends an Ajnk object to getCurrec, handled by PaymentRecordCallback. The click shows a progress
 * dialog and hides the save button, and the chosen callback closes the dialog and shows the button
 * again.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.Ajnk;
import com.bravovex.AlsareeaCkash.Models.NEmbl;

import java.sql.Date;
import java.util.List;

import retrofit2.Call;

class ReportClickListener implements  View.OnClickListener {

    /**
     * The HTML report. It starts as "0", is replaced by the callback's header on each response,
     * and is read when the report activity starts.
     */
    String reportText;
    final Button saveButton;
    final CheckBox checkBox;
    final Spinner currencySpinner;
    final TextView amountText;
    /**
     * 1 when the checkbox was ticked at click time, else 0; it is sent in the PROOCRGM slot of the
     * request.
     */
    int checkedFlag;

    /**
     * Owning activity. It supplies the date pickers, webView, currency id and services, and
     * receives the raw result lists.
     */
    final khsab activity;
    String  previousDateText,previousCurrencyText,previousAmountText,previousPayeeText;

    ReportClickListener(khsab activity, Button rss, CheckBox rpss, Spinner spinnerz, TextView a) {

        this.activity = activity;
        this.saveButton = rss;
        this.checkBox = rpss;
        this.currencySpinner = spinnerz;
        this.amountText = a;
        this.checkedFlag =0;
        this.previousDateText = "";
        this.previousCurrencyText = "";
        this.previousAmountText = "";
        this.previousPayeeText = "";
        this.reportText ="0";
    }
    @Override
    public void onClick(final View view) {
        // The dialog is handed to the callback, which dismisses it when the request ends.
        ProgressDialog dialog = new ProgressDialog(activity);


        dialog.setMessage("جاري التنفيذ...");
        dialog.show();
        try {


            try {
                // Configures the activity's own webView on each click; failures here are ignored
                // so the request still goes out.
                activity.webView.getSettings().setBuiltInZoomControls(true);
                activity.webView.getSettings().setSupportZoom(true);
                activity.webView.getSettings().setLoadWithOverviewMode(true);
                activity.webView.getSettings().setUseWideViewPort(true);
                activity.webView.getSettings().setAllowContentAccess(true);
                activity.webView.getSettings().setJavaScriptEnabled(true);
                activity.webView.setHorizontalScrollBarEnabled(false);
                activity.webView.getSettings().setDisplayZoomControls(true);
            } catch (Exception boo) {

            }
            String customerName="0";
            String fromDate = "";
            String toDate = "";
            String currencyId = "0";
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
            // The customer label comes from the default SharedPreferences key "Namei" ("0" if
            // absent), with its Arabic greeting swapped for another fixed label.
            customerName = prefs.getString("Namei", "0");
            customerName = customerName.replace("اهلا بك", " الحساب ://");
            activity.reportPrefix = "";
            previousDateText = "";
            previousCurrencyText = "";
            previousAmountText = "";
            previousPayeeText = "";
            // Per-click state is reset so that a ticked box from an earlier click does not carry
            // over.
            checkedFlag = 0;


            Snackbar.make(view, "جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Action", null).show();

            // Hidden until a callback or an error path below shows it again.
            saveButton.setVisibility(View.GONE);
            try {
                Date fromdate = null;
                Date todate = null;
                // java.sql.Date's (year - 1900, zero-based month, day) constructor matches
                // DatePicker's values, and toString then gives yyyy-mm-dd, which is sent as the
                // range.
                fromdate = new Date((this.activity.fromDatePicker.getYear()-1900),(this.activity.fromDatePicker.getMonth()),(this.activity.fromDatePicker.getDayOfMonth()));
                todate = new Date((this.activity.toDatePicker.getYear()-1900),(this.activity.toDatePicker.getMonth()),(this.activity.toDatePicker.getDayOfMonth()));

                fromDate = fromdate.toString();
                toDate = todate.toString();

                try {

                    // Both branches read the same CurrencyId; only checkedFlag differs.
                    if (checkBox.isChecked()) {
                        checkedFlag = 1;
                        currencyId = this.activity.CurrencyId;
                    } else {
                        currencyId = this.activity.CurrencyId;
                    }
                    // The spinner's current text becomes the currency. With nothing selected (-1),
                    // the previous CurrencyId stays, which is "-1" at first.
                    if (currencySpinner.getSelectedItemPosition() != -1)
                        activity.CurrencyId = currencySpinner.getSelectedItem().toString();
                } catch (Exception ug) {
                }


                RSA rsa = new RSA(0);
                // User name from the session, or the text "null" when unset; it is sent in PROPIAN
                // and shown in the report header.
                String ErrDes = String.valueOf(SessionClass.Current.UName ==null?"null": SessionClass.Current.UName.toString());


                // An empty currency falls back to the fixed Arabic label, which selects the NEmbl
                // request below.
                if (activity.CurrencyId.equals(""))
                    activity.CurrencyId = "يمني";

                if (!activity.CurrencyId.equals("يمني")) {
                    try {
                        Ajnk guest = new Ajnk();

                        // The request reuses record fields: PROOCRGM carries the checkbox flag,
                        // PROTRIH the start date, PROPIAN the user, PROHSABTPP the end date and
                        // PRORAMZAMLH the currency, with the amount set to zero.
                        guest.PROOCRGM=checkedFlag;
                        guest.PROTRIH=fromDate;
                        guest.PROPIAN=ErrDes;
                        guest.PROHSABOT=0;
                        guest.PROHSABTPP=toDate;



                        guest.PRORAMZAMLH=activity.CurrencyId;
                        // The balance text is read now, at click time, and shown later in the
                        // report's total row.
                        final  String amountbalance = amountText.getText().toString();

                        Call<List<Ajnk>> tdm = null;
                        try {
                            tdm = activity.currencyService.getCurrec(guest);
                        } catch (Exception error) {
                            try {
                                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (Exception r) {

                            }
                            return;
                        }

                        // The callback gets this listener so it can write reportText and reach the
                        // save button.
                        tdm.enqueue(new PaymentRecordCallback(this,  dialog,  customerName,  ErrDes,  fromDate,  toDate, view,amountbalance));

                    } catch (Exception error) {
                        try {
                            Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();

                        } catch (Exception rr) {

                        }
                        return;
                    }
                } else {
                    final   String amountbalance = amountText.getText().toString();
                    // Shared one-element slot into which the NEmbl callback writes each rendered
                    // row's first amount.
                    final   String[] ammm = new String[1];
                    ammm[0] = "0";

                    try {
                        NEmbl guest = new NEmbl();

                        guest.PROOCRGM = checkedFlag;
                        guest.PROTRIH = fromDate;
                        guest.PROPIAN = ErrDes;
                        guest.PROHSABYR = Double.parseDouble("0");
                        guest.PROHSABTPP = toDate;
                        guest.PRORAMZAMLH = activity.CurrencyId;


                        // Same field mapping as the Ajnk request, but passed as six separate
                        // arguments.
                        Call<List<NEmbl>> tdm = activity.currencyService.getCurrenctty(guest.PROOCRGM, guest.PROTRIH, guest.PROPIAN, guest.PROHSABYR, guest.PROHSABTPP, guest.PRORAMZAMLH);

                        try {
                            tdm.enqueue(new NEmblReportCallback(this, dialog, customerName, ErrDes, fromDate, toDate, view, ammm, amountbalance));
                        } catch (Exception error) {
                            try {
                                dialog.dismiss();
                                dialog.cancel();
                            } catch (Exception r) {

                            }
                            Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }

                    } catch (Exception error) {
                        try {
                            Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                            saveButton.setVisibility(View.VISIBLE);
                        } catch (Exception r) {

                        }
                        try {
                            dialog.dismiss();
                            dialog.cancel();
                        } catch (Exception r) {

                        }
                        return;
                    }
                }




            } catch (Exception error) {
                // A failure while building the dates or the request closes the dialog and restores
                // the save button before returning.
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                try {
                    dialog.dismiss();
                    dialog.cancel();
                } catch (Exception r) {

                }
                try {
                    saveButton.setVisibility(View.VISIBLE);
                } catch (Exception r) {
                    Toast.makeText(activity, r.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            }

        } catch (Exception error) {

            Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();


        }
    }
}
