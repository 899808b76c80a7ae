/*
 * Handles a click that starts a report request: it shows the owner's progress dialog, sets up the
 * owner's WebView, gathers the date range and filter inputs, and enqueues an asynchronous Retrofit
 * call whose callback is given this listener. When tsyu[0] is 3, the filter fields, the spinner
 * position and a code taken from actv are packed into one colon-joined string for one endpoint.
 * Otherwise a fixed currency label is sent to a second endpoint. The save button is hidden while a
 * request is being set up, and the pending fields and mode are reset at the start of each click.
 */
package com.bravovex.AlsareeaCkash;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.Ajnk;
import com.bravovex.AlsareeaCkash.Models.NEmbl;

import java.util.List;

import retrofit2.Call;

/**
 * Keeps the views and inputs of one report screen so that each click can rebuild its request from
 * their current contents.
 */
class ReportSubmitListener implements View.OnClickListener {
    /**
     * Both names refer to the same activity, assigned once in the constructor.
     */
    final kshtamen owner, activity;
    /**
     * An array rather than an int, read again on every click, so whoever holds the same array can
     * switch the branch after construction.
     */
    final int[] tsyu;
    final HorizontalScrollView scrollim2;
    final Button h1, agmali, y1;
    /**
     * Three names for one button; hiding or showing any of them affects the same view.
     */
    final Button btnsave, saveButton, btnSave;
    final AutoCompleteTextView txt1t, txt2t, txt3t, txt4t, txt5t;
    final Spinner spirency1;
    final AutoCompleteTextView actv;
    /**
     * Becomes the first segment of the colon-joined filter string in the summary branch.
     */
    final String Dv;
    /**
     * Sent as PROOCRGM and reset to 0 on each click, so every request built here carries 0.
     */
    int mode;
    /**
     * These four pending values are cleared to empty strings at the start of each click, before
     * the callbacks receive this listener.
     */
    String pendingDate;
    String pendingNote;
    String pendingUser;
    String pendingAmount;
    /**
     * Starts as the string "0" rather than empty.
     */
    String reporttxt;
 ReportSubmitListener(kshtamen owner, int[] tsyu, HorizontalScrollView scrollim2, Button h1, Button agmali, Button y1, Button btnsave, AutoCompleteTextView txt1t, AutoCompleteTextView txt2t, AutoCompleteTextView txt3t, AutoCompleteTextView txt4t, AutoCompleteTextView txt5t, Spinner spirency1, AutoCompleteTextView actv, String Dv) {
           mode = 0;
        pendingDate = "";
        pendingNote = "";
        pendingUser = "";
        pendingAmount = "";
         reporttxt ="0";
        // The activity is stored under both field names so that either can be used to reach its
        // dialog, WebView, date fields and service.
        this.owner = activity = owner;
        this.tsyu = tsyu;
        this.scrollim2 = scrollim2;
        this.h1 = h1;
        this.agmali = agmali;
        this.y1 = y1;
        // One button reference is copied into all three button fields.
        this.btnsave = saveButton = btnSave = btnsave;
        this.txt1t = txt1t;
        this.txt2t = txt2t;
        this.txt3t = txt3t;
        this.txt4t = txt4t;
        this.txt5t = txt5t;
        this.spirency1 = spirency1;
        this.actv = actv;
        this.Dv = Dv;
    }

    /**
     * The progress dialog is shown before anything else, and each catch block below dismisses it
     * again, so a failure while building or enqueueing the request does not leave it on screen.
     */
    @Override
    public void onClick(View view) {
        owner.dialogg.show();
        // A value of 3 selects the summary request with the full filter string; any other value
        // takes the fixed-currency report request.
        if (tsyu[0] == 3) {
            // Highlights h1 in white and red and greys out the other two buttons. A styling
            // failure is swallowed so that it cannot stop the request.
            try {
                scrollim2.setVisibility(View.VISIBLE);
                h1.setBackgroundColor(Color.WHITE);
                h1.setTextColor(Color.RED);
                agmali.setBackgroundColor(Color.DKGRAY);
                agmali.setTextColor(Color.WHITE);
                y1.setBackgroundColor(Color.DKGRAY);
                y1.setTextColor(Color.WHITE);

                // The WebView is given zoom, wide-viewport and JavaScript settings and its cache
                // is cleared on every click, before any response arrives.
                owner.webView.getSettings().setBuiltInZoomControls(true);
                owner.webView.getSettings().setSupportZoom(true);
                owner.webView.getSettings().setLoadWithOverviewMode(true);
                owner.webView.getSettings().setUseWideViewPort(true);
                owner.webView.getSettings().setAllowContentAccess(true);
                owner.webView.clearCache(true);
                owner.webView.getSettings().setJavaScriptEnabled(true);
                owner.webView.setHorizontalScrollBarEnabled(false);
                owner.webView.getSettings().setDisplayZoomControls(true);
            } catch (Exception ea) {
            }

            try {
                // Reads the stored name under "Namei", falling back to "0" when nothing has been
                // saved yet.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(owner);
                String UName = preferences.getString("Namei", "0");
                // Swaps a fixed leading phrase in the stored name for an account label.
                UName = UName.replace("اهلا بك", " الحساب ://");

                pendingDate = "";
                pendingNote = "";
                pendingUser = "";
                pendingAmount = "";
                mode = 0;
                // An indefinite Snackbar stays on screen until it is dismissed or replaced, so it
                // acts as the in-progress notice for the whole request.
                Snackbar.make(view, "جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Action", null).show();
                // Hiding save stops a second request from being started while this one is being
                // set up.
                btnsave.setVisibility(View.GONE);

                // Stays "0" when actv holds no "::" separator.
                String Tro = "0";
                String datefrom;
                String dateto;
                try {
                    String fden22 = owner.fate.getText().toString();
                    String fden33 = owner.fatet.getText().toString();
                    String Tro1 = txt1t.getText().toString();
                    String Tro2 = txt2t.getText().toString();
                    String Tro3 = txt3t.getText().toString();
                    String Tro4 = txt4t.getText().toString();
                    String Tro5 = txt5t.getText().toString();
                    // Empty fields become "0" so that every segment of the joined string is
                    // non-empty and each value keeps its position.
                    if (Tro1.equals("")) {
                        Tro1 = "0";
                    }
                    if (Tro2.equals("")) {
                        Tro2 = "0";
                    }
                    if (Tro3.equals("")) {
                        Tro3 = "0";
                    }
                    if (Tro4.equals("")) {
                        Tro4 = "0";
                    }
                    if (Tro5.equals("")) {
                        Tro5 = "0";
                    }
                    // Sends the spinner's index, not its item text; with nothing selected the
                    // index is -1.
                    String selctedser = String.valueOf(spirency1.getSelectedItemPosition());
                    datefrom = fden22.toString();
                    dateto = fden33.toString();
                    new RSA(0);
                    String uname = String.valueOf(SessionClass.Current.UName != null ? SessionClass.Current.UName.toString() : "null");
                    try {
                        // Takes the text between the first and second "::", for example "Ali::17"
                        // gives "17". Without a "::" the index lookup throws, the exception is
                        // ignored, and Tro keeps "0".
                        Tro = actv.getText().toString().split("::")[1];

                    } catch (Exception ez) {
                    }
                    try {

                        NEmbl nEmbl = new NEmbl();
                        nEmbl.PROOCRGM = mode;
                        nEmbl.PROTRIH = datefrom;
                        nEmbl.PROPIAN = uname;
                        // The amount field is fixed at 0 for the summary request.
                        nEmbl.PROHSABYR = Double.parseDouble("0");
                        nEmbl.PROHSABTPP = dateto;
                        // Builds eight segments in fixed order, for example Dv "X", spinner index
                        // 2, Tro "17" and fields "5","","","","" give "X:2:17:5:0:0:0:0". A colon
                        // typed into any field would shift the later segments.
                        nEmbl.PRORAMZAMLH = Dv + ":" + selctedser + ":" + Tro + ":" + Tro1 + ":" + Tro2 + ":" + Tro3 + ":" + Tro4 + ":" + Tro5;

                        // The six model fields are passed as separate arguments rather than as one
                        // body object.
                        Call<List<NEmbl>> call = owner.currencyService.AmgetCurrencttytamagma(
                                nEmbl.PROOCRGM,
                                nEmbl.PROTRIH,
                                nEmbl.PROPIAN,
                                nEmbl.PROHSABYR,
                                nEmbl.PROHSABTPP,
                                nEmbl.PRORAMZAMLH);
                        try {
                            // The request runs asynchronously; the callback receives this
                            // listener, the date range and the clicked view for its own UI
                            // updates.
                            call.enqueue(new SummaryResponseCallback(this, datefrom, dateto, view));
                        } catch (Exception en) {
                            // Dismiss and cancel share their own try so that a dialog error cannot
                            // stop the toast and the button restore that follow.
                            try {
                                owner.dialogg.dismiss();
                                owner.dialogg.cancel();
                            } catch (Exception ase) {
                            }
                            Toast.makeText(owner, en.getMessage(), Toast.LENGTH_SHORT).show();
                            btnsave.setVisibility(View.VISIBLE);
                        }

                        
                    } catch (Exception eDS) {
                        try {
                            owner.dialogg.dismiss();
                            owner.dialogg.cancel();
                        } catch (Exception ase) {
                        }
                        Toast.makeText(owner, eDS.getMessage(), Toast.LENGTH_SHORT).show();
                        btnsave.setVisibility(View.VISIBLE);
                    }
                } catch (Exception es) {
                    try {
                        owner.dialogg.dismiss();
                        owner.dialogg.cancel();
                    } catch (Exception ase) {
                    }
                    Toast.makeText(owner, es.getMessage(), Toast.LENGTH_SHORT).show();
                    try {
                        btnsave.setVisibility(View.VISIBLE);
                        // Returns after the save button is shown again; if showing it throws, the
                        // dialog is dismissed again and that error is shown.
                        return;
                    } catch (Exception eS) {
                        try {
                            owner.dialogg.dismiss();
                            owner.dialogg.cancel();
                        } catch (Exception ase) {
                        }
                        Toast.makeText(owner, eS.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            } catch (Exception exr) {
                try {
                    owner.dialogg.dismiss();
                    owner.dialogg.cancel();
                } catch (Exception ase) {
                }
                Toast.makeText(owner, exr.getMessage(), Toast.LENGTH_SHORT).show();
                btnsave.setVisibility(View.VISIBLE);
            }
        } else {

            // This branch does not restyle the three buttons or show scrollim2; it only applies
            // the same WebView settings.
            try {
                owner.webView.getSettings().setBuiltInZoomControls(true);
                owner.webView.getSettings().setSupportZoom(true);
                owner.webView.getSettings().setLoadWithOverviewMode(true);
                owner.webView.getSettings().setUseWideViewPort(true);
                owner.webView.clearCache(true);
                owner.webView.getSettings().setAllowContentAccess(true);
                owner.webView.getSettings().setJavaScriptEnabled(true);
                owner.webView.setHorizontalScrollBarEnabled(false);
                owner.webView.getSettings().setDisplayZoomControls(true);
            } catch (Exception ao) {
            }
            try {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(owner);
                String UName = preferences.getString("Namei", "0");
                UName = UName.replace("اهلا بك", " الحساب ://");

                pendingDate = "";
                pendingNote = "";
                pendingUser = "";
                pendingAmount = "";
                mode = 0;
                Snackbar.make(view, "جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Action", null).show();
                btnsave.setVisibility(View.GONE);

                String Tro = "0";
                String datefrom;
                String dateto;
                try {

                    String fden22 = owner.fate.getText().toString();
                    String fden33 = owner.fatet.getText().toString();

                    // The currency label is a fixed literal here rather than a value read from
                    // spirency1.
                    String selctedser = "يمني";
                    datefrom = fden22.toString();
                    dateto = fden33.toString();
                    new RSA(0);
                    String uname = String.valueOf(SessionClass.Current.UName != null ? SessionClass.Current.UName.toString() : "null");


                    if (selctedser.equals("يمني")) {
                        // Passed to the callback along with the request details.
                        String[] Trr20 = {"0", "1"};
                        try {
                            NEmbl nEmbl = new NEmbl();
                            nEmbl.PROOCRGM = mode;
                            nEmbl.PROTRIH = datefrom;
                            nEmbl.PROPIAN = uname;
                            // Tro is still "0" in this branch, so the amount parses to 0.0.
                            nEmbl.PROHSABYR = Double.parseDouble(Tro);
                            nEmbl.PROHSABTPP = dateto;
                            nEmbl.PRORAMZAMLH = selctedser;

                            Call<List<NEmbl>> callt = owner.currencyService.getCurrencttytam(
                                    nEmbl.PROOCRGM,
                                    nEmbl.PROTRIH,
                                    nEmbl.PROPIAN,
                                    nEmbl.PROHSABYR,
                                    nEmbl.PROHSABTPP,
                                    nEmbl.PRORAMZAMLH);
                            try {
                                // Unlike the summary branch, this callback also receives both user
                                // names and the currency label.
                                callt.enqueue(new ReportResponseCallback2(this, UName, uname, datefrom, dateto, selctedser, view, Trr20));
                            } catch (Exception en) {
                                try {
                                    owner.dialogg.dismiss();
                                    owner.dialogg.cancel();
                                } catch (Exception ase) {
                                }
                                Toast.makeText(owner, en.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception eD) {
                            try {
                                owner.dialogg.dismiss();
                                owner.dialogg.cancel();
                            } catch (Exception ase) {
                            }
                            Toast.makeText(owner, eD.getMessage(), Toast.LENGTH_SHORT).show();
                            btnsave.setVisibility(View.VISIBLE);
                        }
                    } else {
                        try {
                            // Builds the same request fields, but sends them as a single body
                            // object through getCurrectam instead of as separate arguments.
                            Ajnk paymentRecord = new Ajnk();
                            paymentRecord.PROOCRGM = mode;
                            paymentRecord.PROTRIH = datefrom;
                            paymentRecord.PROPIAN = uname;
                            paymentRecord.PROHSABOT = 0.0;
                            paymentRecord.PROHSABTPP = dateto;
                            paymentRecord.PRORAMZAMLH = selctedser;

                            Call<List<Ajnk>> callt = owner.currencyService.getCurrectam(paymentRecord);
                            try {
                                callt.enqueue(new AjnkReportResponseCallback(this, UName, uname, datefrom, dateto, selctedser, view));
                            } catch (Exception en) {
                                try {
                                    owner.dialogg.dismiss();
                                    owner.dialogg.cancel();
                                } catch (Exception ase) {
                                }
                                Toast.makeText(owner, en.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception eA) {
                            try {
                                owner.dialogg.dismiss();
                                owner.dialogg.cancel();
                            } catch (Exception ase) {
                            }
                            Toast.makeText(owner, eA.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception es) {
                    try {
                        owner.dialogg.dismiss();
                        owner.dialogg.cancel();
                    } catch (Exception ase) {
                    }
                    Toast.makeText(owner, es.getMessage(), Toast.LENGTH_SHORT).show();
                    try {
                        btnsave.setVisibility(View.VISIBLE);
                    } catch (Exception ess2) {
                        Toast.makeText(owner, ess2.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception eD) {
                try {
                    owner.dialogg.dismiss();
                    owner.dialogg.cancel();
                } catch (Exception ase) {
                }
                Toast.makeText(owner, eD.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
