/*
 * Builds a money-transfer screen where the user enters an amount, a currency, a target account
 * number, a note and a commission type, and the activity talks to four Retrofit services created
 * through RestClient. Setup in onCreate fills the currency spinner from a local string array and,
 * when mobile or Wi-Fi is connected, replaces it with names fetched from CurrencyService. The
 * search button and each currency selection send the amount to TransnService and show the first
 * returned element in txtamo, while a TextWatcher and the selection listener write the amount in
 * words into oppo. The save button validates the input, blocks an identical repeat, looks up the
 * account through RgasmService, asks for confirmation in a custom dialog, and only then sends the
 * transfer through TrhilService; success posts a notification, opens Ret and finishes. One
 * ProgressDialog, dialogg, is shared by every step, and the step's callbacks close it.
 */
package com.bravovex.AlsareeaCkash;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.NewAmo;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.RgmasModel;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TransnService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All behaviour is wired inside onCreate. The fields below are written from asynchronous Retrofit
 * callbacks, which Retrofit on Android delivers on the main thread, so they are only touched from
 * that thread.
 */
public class transferactivity extends AppCompatActivity {
    /**
     * Title and body of the success notification; both are assigned only in the transfer's success
     * callback, just before the notification is built from them.
     */
    private String title;
    private String detailText;

    /**
     * Service proxies created in onCreate by RestClient.createService. Each one serves one kind of
     * request: the currency list, the account lookup, the transfer itself, and (transnService) the
     * amount query whose reply fills txtamo.
     */
    CurrencyService currencyService;
    RgasmService rgasmService;
    TrhilService trhilService;
    /**
     * Last currency list received from the server; the spinner is not bound to it directly but to
     * a separate list of names built from it.
     */
    List<CurrencyModel> currencylist;
    /**
     * Shared progress dialog: each network step shows it, and the step's callbacks or catch blocks
     * dismiss and cancel it.
     */
    ProgressDialog dialogg;
    /**
     * Result of the latest account lookup made by the save flow.
     */
    List<RgmasModel> Rgasmlist;
    TransnService transnService;
    /**
     * Result of the latest amount query; both the search button and a currency change write it, so
     * whichever response arrives last wins.
     */
    List<NewAmo> Rgasmlistn;

    /**
     * Everything is set up inside one try block. If any step throws, the catch at the end only
     * closes the progress dialog, and every listener not yet attached stays unattached for this
     * activity instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_transferactivity);

            // Crash deliberately when running under a different package name
            String packn = getPackageName();
            // compareTo returns 0 only for an identical string, so any other application id takes
            // the branch below.
            boolean isOriginalPackage = (packn.compareTo("com.bravovex.AlsareeaCkash") == 0);
            if (!isOriginalPackage) {
                // Dereferencing null throws NullPointerException; because this is inside the outer
                // try, it is caught by the final catch of onCreate, and the rest of the setup
                // below never runs.
                String str =null;
                byte[ ] b = str.getBytes( );
            }


            // One-element arrays let the anonymous callbacks overwrite the values while the local
            // references stay final; they hold the amount and currency text from the latest
            // amount-query response.
            final double[] convertedAmount = {0.0};
            final String[] convertedCurrency = {"0"};
            currencyService = RestClient.createService(CurrencyService.class);


            trhilService = RestClient.createService(TrhilService.class);
            rgasmService = RestClient.createService(RgasmService.class);
            // Created once and reused for every request on this screen, so a show by one step can
            // be dismissed by another step's callback.
            dialogg = new ProgressDialog(transferactivity.this);
            dialogg.setMessage("جاري التنفيذ..." );

            final EditText txtamount = (EditText) findViewById(R.id.txtamount);
            final EditText txtcustomerno = (EditText) findViewById(R.id.txtcustomerno);
            final EditText txtdesc = (EditText) findViewById(R.id.txtdesc);
            final TextView oppo = (TextView) findViewById(R.id.TextMessgrd);
            final Spinner spinnercurrency = (Spinner) findViewById(R.id.spinnercurrency);
             final TextView txtamo = (TextView) findViewById(R.id.txtamo);

            transnService = RestClient.createService(TransnService.class);
            // Keeps the words line in step with the amount field on every keystroke. It makes no
            // network call, so the value in txtamo is only cleared and waits for the search button
            // or a currency change to be filled again.
            final TextWatcher textWatcher = new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String msplit = txtamount.getText().toString();
                        String amo = txtamo.getText().toString();
                        // An empty field clears both the words line and the converted amount, so
                        // no stale figure stays beside a blank amount.
                        if (msplit.equals("")) {
                            oppo.setText("");
                            txtamo.setText("");
                        } else {
                            // Any edit makes the previous query result out of date, so it is
                            // cleared even though no new query is sent.
                            txtamo.setText("");
                            String currencyName = "";

                            // getSelectedItem returns null when the spinner has no items, and
                            // toString then throws; the empty catch keeps currencyName as an empty
                            // string, so the words are still shown, only without a currency.
                            try {
                                 currencyName = spinnercurrency.getSelectedItem().toString();
                            } catch (Exception e) {
                            }
                            // The raw text is passed to WordIndexer.ConvertToArabicAlpha as typed,
                            // and its result is shown after a fixed label, followed by a space and
                            // the currency name.
                            String splt = WordIndexer.ConvertToArabicAlpha(msplit);
                            oppo.setText("المبلغ كتابة:" + splt + " " + currencyName);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                public void afterTextChanged(Editable s) {

                }
            };

            // Attached before the spinners are filled, so typing updates the words line even while
            // the currency list is still loading.
            txtamount.addTextChangedListener(textWatcher);
            final ConnectivityManager connecti = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);

            // Check for network connections

            NetworkInfo mobileInfo = connecti.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = connecti.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Only TYPE_MOBILE and TYPE_WIFI are checked. When neither is CONNECTED, no request is
            // made and the currency spinner keeps only the local resource array.
            if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                    (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                try {
                    // Shown before the local list is installed; on this path only the currency
                    // request's callbacks, or a throw while enqueuing, dismiss it.
                    dialogg.show();
                    try {
                        // The local resource array is installed first, so the spinner has entries
                        // even if the server request fails or returns nothing; the server list
                        // replaces it only on success.
                        String[] drawerListViewItems = getResources().getStringArray(R.array.spinnercurrencyitems);
                        ArrayAdapter<String> drawerListViewArrayAdapter =
                                new ArrayAdapter<String>(transferactivity.this, android.R.layout.simple_spinner_item, drawerListViewItems);
                        drawerListViewArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnercurrency.setAdapter(drawerListViewArrayAdapter);
                    } catch (Exception e) {
                    }
                    new RSA(0);
                    Call<List<CurrencyModel>> call4 = currencyService.getCurrency();

                    try {
                        // enqueue sends the request off the main thread and returns at once, so
                        // onCreate goes on wiring the buttons while the currency list is pending.
                        call4.enqueue(new Callback<List<CurrencyModel>>() {
                            @Override
                            public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {
                                // Got data. Send it to adapter
                                try {
                                    // A null or non-2xx response goes to the else branch, which
                                    // closes the dialog, shows a toast and keeps the local
                                    // currency list.
                                    if (response != null && response.isSuccessful()) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e) {
                                        }
                                        currencylist = response.body();
                                        ArrayList<String> currencyNames = new ArrayList<String>();
                                        // Only PRORAMZAMLH of each element becomes a spinner
                                        // entry, in response order. An empty body leaves the
                                        // spinner with no items, so later getSelectedItem calls
                                        // return null; a null body throws here and the catch below
                                        // just closes the dialog.
                                        for (int i = 0; i < response.body().size(); i++) {
                                            currencyNames.add(response.body().get(i).PRORAMZAMLH);
                                        }
                                        ArrayAdapter<String> dataAdapterCuur = new ArrayAdapter<String>(transferactivity.this,
                                                android.R.layout.simple_spinner_item, currencyNames);
                                        dataAdapterCuur
                                                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        // Replacing the adapter after the selection listener is
                                        // attached can make Android report a selection again,
                                        // which re-runs the amount query if an amount is already
                                        // typed.
                                        spinnercurrency.setAdapter(dataAdapterCuur);
                                    } else {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e) {
                                        }
                                        Toast.makeText(transferactivity.this, "لايوجد بيانات",
                                                Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception ey) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception e) {
                                    }

                                }
                            }

                            // Network or parsing failure: the dialog closes and the spinner keeps
                            // the local list installed before the request.
                            @Override
                            public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {
                                }

                                Toast.makeText(transferactivity.this, "لايوجد بيانات",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (Exception e) {
                        // A throw while enqueuing only closes the dialog; the local list stays in
                        // place.
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception e1) {
                        }

                    }
                } catch (Exception ex) {
                    // Reached if installing the local list or building the call throws outside the
                    // inner catches.
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception e) {
                    }
                    Toast.makeText(transferactivity.this, "لايوجد بيانات",
                            Toast.LENGTH_SHORT).show();

                }

            } else {

                // No connection: the dialog was never shown on this path, and the spinner gets
                // only the local array.
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                } catch (Exception e) {
                }
                try {
                    String[] drawerListViewItems = getResources().getStringArray(R.array.spinnercurrencyitems);
                    ArrayAdapter<String> drawerListViewArrayAdapter =
                            new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, drawerListViewItems);
                    drawerListViewArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnercurrency.setAdapter(drawerListViewArrayAdapter);
                } catch (Exception e) {
                }
            }

            // Filled by the account lookup callback with the name of the first matching account;
            // "0" is the marker for no match.
            final String[] accountName = {"0"};
            // The session user name, or the literal text "null" when SessionClass.Current.UName is
            // null. It is read once here, so requests from this screen keep sending the value seen
            // at creation; it goes out as NewAmo.a and as PROZPAINNO of the transfer.
            String Id = String.valueOf(SessionClass.Current.UName==null ? "null" : SessionClass.Current.UName.toString());

            final Spinner spinnercommitiontype = (Spinner) findViewById(R.id.spinnercommitiontype);

            // Create an ArrayAdapter using the string array and a default spinner layout
            String[] drawerListViewItemss = getResources().getStringArray(R.array.spinnertypeitemsner);
            // The commission-type spinner comes only from the local array; its selected text is
            // read at confirmation time and sent as MRTC.
            ArrayAdapter<String> drawerListViewArrayAdapterst =
                    new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, drawerListViewItemss);
            drawerListViewArrayAdapterst.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnercommitiontype.setAdapter(drawerListViewArrayAdapterst);


            final Button btnSave = (Button) findViewById(R.id.btnSave);
            // Bound to R.id.btxtamo; a tap runs the amount query for the typed amount and the
            // selected currency.
            final Button btnSeacrch = (Button) findViewById(R.id.btxtamo);

            btnSeacrch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The progress dialog is shown before any validation, so every branch below
                    // has to close it itself.
                    dialogg.show();
                    String valtxtamount = txtamount.getText().toString();

                    // Cleared first, so a failed or empty response leaves the field blank instead
                    // of showing a figure for a previous amount or currency.
                    txtamo.setText("");

                    if (!valtxtamount.equals("")) {
                        // Snackbar shown while the query is prepared; it is replaced by the empty
                        // snackbar from the callbacks when the response arrives.
                        Snackbar.make(v, ".......", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        // Double.parseDouble throws NumberFormatException on text such as "." or
                        // "1,5". A local catch stops it, so the exception stays inside the
                        // click handler.
                        double Amount;
                        try {
                            Amount = Double.parseDouble(txtamount.getText().toString());
                        } catch (NumberFormatException e) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception e2) {
                            }
                            txtamount.requestFocus();
                            txtamount.setError(" اكتب المبلغ");
                            return;
                        }
                        String ToCustomer = txtcustomerno.getText().toString();
                        new RSA(0);

                        final NewAmo acc = new NewAmo();
                        String currencyName = spinnercurrency.getSelectedItem().toString();

                        // The request carries the session id in a, the parsed amount in df, and in
                        // c the currency name joined to the fixed suffix ":45"; for example the
                        // currency "USD" gives "USD:45".
                        acc.a = Id;
                        acc.df = Amount;
                        acc.c = currencyName + ":" + 45;

                        // Each tap builds and enqueues a new call and nothing cancels an earlier
                        // one, so with quick taps the last response to arrive decides what txtamo
                        // shows.
                        Call<List<NewAmo>> call5Operation = transnService.Transnmol(acc);
                        try {
                            call5Operation.enqueue(new Callback<List<NewAmo>>() {
                                @Override
                                public void onResponse(Call<List<NewAmo>> call, Response<List<NewAmo>> response) {
                                    // On an unsuccessful response this dismisses the progress
                                    // dialog and returns; on a null response it returns and the
                                    // dialog stays on screen.
                                    if (response != null) {


                                        try {
                                            if (!response.isSuccessful()) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception e2) {
                                                }
                                                return;
                                            }


                                        } catch (Exception e) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();

                                            } catch (Exception e2) {
                                            }


                                            return;
                                        }


                                        // Reached only for a successful response; the dialog
                                        // closes before the body is read, so a malformed body
                                        // below cannot leave it open.
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e2) {
                                        }



                                        try {
                                            // Only the first element is used: its df and c fill
                                            // txtamo as "<df> <c>", for example 1500.0 and "YER"
                                            // show "1500.0 YER". An empty list or a null body
                                            // throws, and the catch only closes the dialog,
                                            // leaving txtamo blank.
                                            Rgasmlistn = response.body();



                                            convertedAmount[0] = Rgasmlistn.get(0).df;
                                            String.valueOf(convertedAmount[0]);
                                            convertedCurrency[0] = Rgasmlistn.get(0).c;
                                            txtamo.setText(convertedAmount[0] + " " + convertedCurrency[0]);


                                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                    .setAction("Action", null).show();
                                        } catch (Exception ex35) {

                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception e) {
                                            }
                                        }
                                    } else {

                                        return;
                                    }
                                }

                                // A network failure shows a toast with the text "0" and makes the
                                // save button visible, although this handler never hides it.
                                @Override
                                public void onFailure(Call<List<NewAmo>> call, Throwable t) {

                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();

                                    } catch (Exception e) {
                                    }

                                    Toast.makeText(transferactivity.this, "0", Toast.LENGTH_SHORT).show();
                                    btnSave.setVisibility(View.VISIBLE);

                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();
                                }
                            });
                        } catch (Exception e2) {
                            // A throw while enqueuing only closes the dialog; txtamo stays
                            // cleared.
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();

                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // Empty amount: no request is built; the dialog is closed, a snackbar asks
                        // for the amount, and the field takes focus with an error mark.
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();

                        } catch (Exception e) {
                        }

                        Snackbar.make(v, "من فضلك اكتب المبلغ اولآ", Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();
                        txtamount.requestFocus();
                        txtamount.setError(" اكتب المبلغ");
                    }
                }
            });

            // Runs the same amount query as the search button whenever a currency is picked, then
            // refreshes the words line with the new currency name. When the spinner first lays out
            // or gets a new adapter, Android can call this for the current selection, so it may
            // also run during startup.
            AdapterView.OnItemSelectedListener oposItemSelectedListener = new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    try {
                        // Shown before anything is checked; each branch below closes it.
                        dialogg.show();
                        String valtxtamount = txtamount.getText().toString();

                        txtamo.setText("");

                        // With an empty amount the query is skipped and the amount field is
                        // flagged instead; this also happens when Android reports the first
                        // selection while nothing is typed yet.
                        if (!valtxtamount.equals("")) {

                            // Unlike the search button there is no local catch here: text such as
                            // "." throws NumberFormatException, the outer catch only closes the
                            // dialog, and the words update further down still runs.
                            double Amount = Double.parseDouble(txtamount.getText().toString());
                            String ToCustomer = txtcustomerno.getText().toString();
                            new RSA(0);

                            NewAmo acc = new NewAmo();
                            String currencyName = spinnercurrency.getSelectedItem().toString();

                            // Same request fields as the search button, so the same amount and
                            // currency produce an identical request from either place.
                            acc.a = Id;
                            acc.df = Amount;
                            acc.c = currencyName + ":" + 45;

                            Call<List<NewAmo>> call5Operation = transnService.Transnmol(acc);
                            try {
                                call5Operation.enqueue(new Callback<List<NewAmo>>() {
                                    @Override
                                    public void onResponse(Call<List<NewAmo>> call, Response<List<NewAmo>> response) {
                                        // Same handling as the search callback, except that
                                        // success shows no snackbar.
                                        if (response != null) {


                                            try {
                                                if (!response.isSuccessful()) {
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception e2) {
                                                    }
                                                    return;
                                                }


                                            } catch (Exception e) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();

                                                } catch (Exception e2) {
                                                }


                                                return;
                                            }


                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception e2) {
                                            }



                                            try {
                                                Rgasmlistn = response.body();

                                                convertedAmount[0] = Rgasmlistn.get(0).df;
                                                String.valueOf(convertedAmount[0]);
                                                convertedCurrency[0] = Rgasmlistn.get(0).c;
                                                txtamo.setText(convertedAmount[0] + " " + convertedCurrency[0]);

                                            } catch (Exception ex35) {

                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception e) {
                                                }
                                            }
                                        } else {

                                            return;
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<NewAmo>> call, Throwable t) {

                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();

                                        } catch (Exception e) {
                                        }

                                        // As in the search callback, a network failure shows a "0"
                                        // toast and makes the save button visible.
                                        Toast.makeText(transferactivity.this, "0", Toast.LENGTH_SHORT).show();
                                        btnSave.setVisibility(View.VISIBLE);
                                    }
                                });
                            } catch (Exception e2) {
                                // A throw while enqueuing only closes the dialog.
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();

                                } catch (Exception e) {
                                }

                            }
                        } else {

                            // Empty amount: the dialog closes and the amount field takes focus
                            // with an error mark; no snackbar is shown from this listener.
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();

                            } catch (Exception e) {
                            }

                            txtamount.requestFocus();
                            txtamount.setError(" اكتب المبلغ");
                        }
                    } catch (Exception ex) {
                        // Catches a failed parse or a null selected item; only the dialog is
                        // closed, and no error is shown to the user.
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();

                        } catch (Exception e) {
                        }

                    }

                    // Runs after the query was enqueued or skipped, whatever its outcome; the text
                    // matches what the TextWatcher builds, now with the newly selected currency
                    // name.
                    try {


                        String msplit = txtamount.getText().toString();
                        // With an empty amount only the words line is cleared here; txtamo was
                        // already cleared above.
                        if (msplit.equals("")) {
                            oppo.setText("");
                        } else {

                            String currencyName = "";
                            try {
                                 currencyName = spinnercurrency.getSelectedItem().toString();
                            } catch (Exception e) {
                            }
                            String splt = WordIndexer.ConvertToArabicAlpha(msplit);
                            oppo.setText("المبلغ كتابة:" + splt + " " + currencyName);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            };
            // Attached after the local currency adapter is set; the server list's adapter may
            // still arrive later and replace it.
            spinnercurrency.setOnItemSelectedListener(oposItemSelectedListener);

            // Save flow: validate, reject an identical repeat, look up the account, confirm in a
            // dialog, then send the transfer. The fields below belong to this listener object, so
            // they persist across taps for as long as this activity instance lives.
            btnSave.setOnClickListener(new View.OnClickListener() {
                // Number of taps that reached the duplicate check; taps stopped by validation or
                // by a failed parse do not count.
                int count = 0;
                // Amount and account of the last request that passed the duplicate check; the
                // starting values are never compared on the first counted tap, because count is
                // then 1.
                double lastAmount = 0.0;
                String lastCustomer = "0";

                @Override
                public void onClick(View v) {
                    // Progress dialog and an indefinite snackbar mark the attempt as running until
                    // a later snackbar replaces it.
                    dialogg.show();
                    Snackbar.make(v, "جاري التنفيذ..", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                    // Hidden to stop further taps while the attempt runs; the branches below make
                    // it visible again when they end.
                    btnSave.setVisibility(View.GONE);


                    String valtxtamount = txtamount.getText().toString();
                    String valtxtcustomerno = txtcustomerno.getText().toString();

                    String valtxtdesc = txtdesc.getText().toString();

                    // With all three fields empty every field gets its error at once. Otherwise
                    // the checks run in the order amount, then account number, and only the first
                    // missing one is reported; the note by itself is never required.
                    if (valtxtamount.equals("") && valtxtcustomerno.equals("") && valtxtdesc.equals("")) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();

                        } catch (Exception e) {
                        }
                        btnSave.setVisibility(View.VISIBLE);
                        txtcustomerno.setError("اكتب رقم الحساب");
                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();
                        txtamount.setError("اكتب المبلغ");
                        txtdesc.setError("اكتب الملاحظات");
                    } else {
                        // Amount missing: the dialog closes, the button returns, and a toast, a
                        // snackbar and a field error all ask for the amount.
                        if (valtxtamount.equals("")) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();

                            } catch (Exception e) {
                            }

                            try {
                                Toast.makeText(transferactivity.this, "فضلآ اكتب المبلغ", Toast.LENGTH_SHORT).show();
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(v, "اكتب المبلغ", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                                txtamount.requestFocus();
                                txtamount.setError(" اكتب المبلغ");
                            } catch (Exception e2) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();

                                } catch (Exception e) {
                                }

                                Toast.makeText(transferactivity.this, e2.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            // Account number missing: the dialog closes, the button returns, and
                            // the account field gets an error mark.
                            if (valtxtcustomerno.equals("")) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();

                                } catch (Exception e) {
                                }

                                try {
                                    txtcustomerno.setError("اكتب رقم الحساب");
                                    btnSave.setVisibility(View.VISIBLE);
                                    Snackbar.make(v, "اكتب اسم الحساب", Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();


                                } catch (Exception e2) {
                                    Toast.makeText(transferactivity.this, e2.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                            } else {
                                valtxtdesc.equals("");
                                // Same NumberFormatException guard as the search button; the
                                // return comes before count is incremented, so an unreadable
                                // amount does not affect duplicate detection.
                                double Amount;
                                try {
                                    Amount = Double.parseDouble(txtamount.getText().toString());
                                } catch (NumberFormatException e) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception e2) {
                                    }
                                    btnSave.setVisibility(View.VISIBLE);
                                    Snackbar.make(v, "اكتب المبلغ", Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();
                                    txtamount.requestFocus();
                                    txtamount.setError(" اكتب المبلغ");
                                    return;
                                }
                                String ToCustomer = txtcustomerno.getText().toString();
                                // For example, a first tap with 100 to account 123 gives count 1
                                // and passes, storing 100 and "123"; a second tap with the same
                                // values gives count 2 and is stopped with a toast; a third tap
                                // with 200 passes and replaces the stored pair. Amounts are
                                // compared as parsed doubles, so "100" and "100.0" match.
                                count = count + 1;
                                // A second tap with the same amount and customer is treated as a duplicate request
                                if (count > 1 && lastAmount == Amount && lastCustomer.equals(ToCustomer)) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();

                                    } catch (Exception e) {
                                    }
                                    btnSave.setVisibility(View.VISIBLE);
                                    Toast.makeText(transferactivity.this, "لقد تم ارسال طلبك يرجئ الانتظار ", Toast.LENGTH_SHORT).show();

                                } else {
                                    // Currency name, note and file id are captured now, so the
                                    // transfer later sent on confirmation uses the values at this
                                    // tap, not those on screen when the user confirms; the
                                    // commission type, by contrast, is read at confirm time.
                                    String currencyName = spinnercurrency.getSelectedItem().toString();
                                    String desc = txtdesc.getText().toString();

                                    String Description = desc;
                                    int fileid = 1;
                                    // Stored before the lookup is sent, so the pair counts as
                                    // already sent even if the lookup or the transfer later fails
                                    // or is cancelled.
                                    lastAmount = Amount;
                                    lastCustomer = ToCustomer;

                                    // Only the account number is set on the lookup request; the
                                    // reply is read for PROASMHSB.
                                    final RgmasModel accc = new RgmasModel();

                                    accc.PROASMHSB = ToCustomer;

                                    final Call<List<RgmasModel>> call14Operation;

                                    try {

                                        new RSA(0);
                                        // The lookup is the only request sent at this tap; the
                                        // transfer request is built and sent only after the user
                                        // confirms.
                                        call14Operation = rgasmService.Rgasm(accc);

                                        call14Operation.enqueue(new Callback<List<RgmasModel>>() {
                                            @Override
                                            public void onResponse(Call<List<RgmasModel>> call, Response<List<RgmasModel>> response) {
                                                try {
                                                    // A lookup counts as found only for a 2xx response
                                                    // with at least one element; a non-2xx response, a
                                                    // thrown exception and a network failure all end in
                                                    // the same no-account message below.
                                                    if (response != null && response.isSuccessful()) {

                                                        Rgasmlist = response.body();

                                                        ArrayList<String> accountNames = new ArrayList<String>();
                                                        // Reset before the loop, so an empty list leaves the
                                                        // marker in place and falls to the no-account
                                                        // branch. Inside the loop the name is always taken
                                                        // from element 0, so with several matches the first
                                                        // one is shown.
                                                        accountName[0] = "0";
                                                        for (int i = 0; i < response.body().size(); i++) {
                                                            accountNames.add(response.body().get(i).PROASMHSB);
                                                            String poo = accountNames.get(0).toString();
                                                            accountName[0] = poo.toString();
                                                        }


                                                        if (accountName[0] != null && accountName[0] != "0") {
                                                            String desc = "";

                                                            // The confirmation shows the words line from oppo as
                                                            // its detail text, that is, whatever the TextWatcher
                                                            // or the currency listener last wrote there.
                                                            desc = oppo.getText().toString();

                                                            AlertDialog.Builder builder = new AlertDialog.Builder(transferactivity.this, R.style.AlertDialogTheme);
                                                            final View view = LayoutInflater.from(transferactivity.this).inflate(
                                                                    R.layout.layout_seccuss_dialog,
                                                                    (ConstraintLayout) findViewById(R.id.layoutdialogon)
                                                            );

                                                            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                                                            if (view.getVisibility() == View.INVISIBLE) {
                                                                view.startAnimation(animation);
                                                                view.setVisibility(View.VISIBLE);
                                                            } else {
                                                                view.startAnimation(animation);
                                                                view.setVisibility(View.VISIBLE);
                                                            }
                                                            builder.setView(view);
                                                            // The title, detail text, question, button labels
                                                            // and icon are all set on the inflated view before
                                                            // the dialog is created from the builder.
                                                            final TextView txtMess = (TextView) view.findViewById(R.id.tetttital);
                                                            txtMess.setText("تاكيد عملية التحويل");

                                                            final TextView txtMess2 = (TextView) view.findViewById(R.id.TextMessgrd);
                                                            txtMess2.setText(desc);

                                                            final LinearLayout lay7 = (LinearLayout) view.findViewById(R.id.saog);
                                                            lay7.setVisibility(view.GONE);


                                                            // The question shows the parsed amount as a double,
                                                            // for example 100.0 for a typed 100, together with
                                                            // the typed account number and the looked-up name.
                                                            final TextView txtMess3 = (TextView) view.findViewById(R.id.TextMessg);
                                                            txtMess3.setText(" هل انت متأكد من تحويل مبلغ " + Amount + " الى حساب رقم   " + ToCustomer + "  بإسم  " + accountName[0].toString());

                                                            final Button btnYes = (Button) view.findViewById(R.id.btnaction);
                                                            btnYes.setText("موافق");

                                                            final Button btnNo = (Button) view.findViewById(R.id.btnactionm);
                                                            btnNo.setText("الغاء");

                                                            final ImageView Imge = (ImageView) view.findViewById(R.id.imgresu);
                                                            Imge.setImageResource(R.drawable.ic_error);


                                                            // Both buttons are wired on the inflated view rather
                                                            // than through the builder, so each handler
                                                            // dismisses alret itself.
                                                            final AlertDialog alret = builder.create();
                                                            view.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View dialogButton) {

                                                                    // The confirmation closes first; no progress dialog
                                                                    // is shown again while the transfer request runs.
                                                                    try {
                                                                        alret.dismiss();
                                                                    } catch (Exception e) {
                                                                    }

                                                                    // Read now, at confirm time, so a change of
                                                                    // commission type while the confirmation is open is
                                                                    // sent with the transfer.
                                                                    String comitionno = spinnercommitiontype.getSelectedItem().toString();

                                                                    Toast.makeText(getApplicationContext()," جاري التنفيذ يرجى الإنتظار ...",Toast.LENGTH_SHORT).show();

                                                                    // The request carries the typed account number, the
                                                                    // parsed amount, the captured currency name, the
                                                                    // commission type text, the session Id and the note
                                                                    // padded with one space on each side; the remaining
                                                                    // fields are fixed values set the same way on every
                                                                    // transfer.
                                                                    final PROSOFTTMHMLllm acc = new PROSOFTTMHMLllm();


                                                                    acc.HSABT = ToCustomer;
                                                                    acc.MGHSAB = Amount;
                                                                    acc.RGMFATSQ = 0;
                                                                    acc.NFOSRQP = 15;
                                                                    acc.TRIHFAQ = "2018-12-12";
                                                                    acc.PIANFSQ = " " + Description + " ";
                                                                    acc.TPSQFA = 1;
                                                                    acc.FATP = 0;
                                                                    acc.SCMKZ = "0";
                                                                    acc.FARID = fileid;
                                                                    acc.RMZAMLH = currencyName;
                                                                    acc.SARFAMLH = 1.0;
                                                                    acc.MRTC = comitionno;
                                                                    acc.PROZPAINNO = Id;


                                                                    final Call<String> Transaction;
                                                                    try {

                                                                        new RSA(0);

                                                                        Transaction = trhilService.Trhil(acc);
                                                                        // Success is decided by the HTTP status alone: any
                                                                        // 2xx response takes the success branch.
                                                                        Transaction.enqueue(new Callback<String>() {
                                                                            @Override
                                                                            public void onResponse(Call<String> call, Response<String> response) {
                                                                                if (response != null && response.isSuccessful()) {
                                                                                    try {
                                                                                        dialogg.dismiss();
                                                                                        dialogg.cancel();

                                                                                    } catch (Exception e) {
                                                                                    }

                                                                                    // The button and a snackbar are restored before the
                                                                                    // screen is left, so they are in place if starting
                                                                                    // Ret fails.
                                                                                    try {
                                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                                        Snackbar.make(v, "تم", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                                    } catch (Exception ey) {

                                                                                    }


                                                                                    String val = response.body();

                                                                                    Toast.makeText(transferactivity.this, "تم تحويل المبلغ من حسابك ", Toast.LENGTH_SHORT).show();

                                                                                    try {
                                                                                        dialogg.dismiss();
                                                                                        dialogg.cancel();

                                                                                    } catch (Exception e) {
                                                                                    }

                                                                                    try {
                                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                                        Snackbar.make(v, "تم", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                                    } catch (Exception ey) {

                                                                                    }

                                                                                    {
                                                                                            // The notification is built with the fixed title and
                                                                                            // text assigned just above.
                                                                                            NotificationManager mNotificationManager =
                                                                                                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                                                                                            title = "     السريع كاش  موبايل   ";
                                                                                            detailText = "تمت العملية بنجاح";
                                                                                            Notification notification;
                                                                                            final Notification.Builder builder = new Notification.Builder(transferactivity.this);
                                                                                            builder.setSmallIcon(R.drawable.mj);
                                                                                            builder.setContentTitle(title);
                                                                                            builder.setContentText(detailText);
                                                                                            notification = builder.build();

                                                                                            int notifyID = 103;
                                                                                            // The notification id is fixed, so each later
                                                                                            // successful transfer replaces the earlier
                                                                                            // notification instead of adding another.
                                                                                            mNotificationManager.notify(
                                                                                                    notifyID,
                                                                                                    notification);
                                                                                            // After the notification the activity opens Ret and
                                                                                            // finishes, so the save listener and its
                                                                                            // duplicate-check state are discarded with it.
                                                                                            Intent intent = new Intent(transferactivity.this, Ret.class);

                                                                                            startActivity(intent);
                                                                                            finish();
                                                                                        }

                                                                                } else {
                                                                                    // A non-2xx status keeps the activity open: the
                                                                                    // dialog closes, the button returns, and a snackbar
                                                                                    // and a long toast report that the transfer was not
                                                                                    // made.
                                                                                    try {
                                                                                        dialogg.dismiss();
                                                                                        dialogg.cancel();

                                                                                    } catch (Exception e) {
                                                                                    }

                                                                                    try {
                                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                                        Snackbar.make(v, "لم تتم عملية التحويل", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                                    } catch (Exception ey) {

                                                                                    }
                                                                                    Toast.makeText(transferactivity.this, "لم تتم عملية التحويل", Toast.LENGTH_LONG).show();


                                                                                }
                                                                            }

                                                                            // On a network failure the activity stays open and
                                                                            // the save button comes back, so the user can try
                                                                            // again. The duplicate check still applies to a retry
                                                                            // with the same amount and account.
                                                                            @Override
                                                                            public void onFailure(Call<String> call, Throwable t) {
                                                                                try {
                                                                                    dialogg.dismiss();
                                                                                    dialogg.cancel();

                                                                                } catch (Exception e) {
                                                                                }

                                                                                Toast.makeText(getApplicationContext(), "لم تتم عملية التحويل", Toast.LENGTH_SHORT).show();
                                                                                try {
                                                                                    btnSave.setVisibility(View.VISIBLE);
                                                                                    Snackbar.make(v, "لم تتم عملية التحويل", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                                } catch (Exception ey) {

                                                                                }


                                                                            }
                                                                        });
                                                                    } catch (Exception e2) {
                                                                        // If building or enqueuing the transfer call throws,
                                                                        // only the progress dialog is closed; the save
                                                                        // button keeps whatever visibility it already had.
                                                                        try {
                                                                            dialogg.dismiss();
                                                                            dialogg.cancel();

                                                                        } catch (Exception e) {
                                                                        }

                                                                    }


                                                                }
                                                            });
                                                            // Cancel closes the progress dialog and the
                                                            // confirmation; the stored amount and account stay,
                                                            // so retrying with the same pair is stopped by the
                                                            // duplicate check.
                                                            view.findViewById(R.id.btnactionm).setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    try {
                                                                        dialogg.dismiss();
                                                                        dialogg.cancel();

                                                                    } catch (Exception e) {
                                                                    }
                                                                    alret.dismiss();
                                                                }
                                                            });

                                                            // This block runs while the confirmation is being
                                                            // prepared, before the user answers:
                                                            // ColorDrawable(0) makes the window background fully
                                                            // transparent, and the progress dialog closes while
                                                            // a toast shows and the save button comes back.
                                                            if (alret.getWindow() != null) {
                                                                alret.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                                                try {
                                                                    dialogg.dismiss();
                                                                    dialogg.cancel();

                                                                } catch (Exception e) {
                                                                }
                                                                try {
                                                                    Toast.makeText(getApplicationContext(), "تم التحويل", Toast.LENGTH_SHORT).show();

                                                                    try {
                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                    } catch (Exception ey) {

                                                                    }
                                                                } catch (Exception e) {

                                                                    try {
                                                                        dialogg.dismiss();
                                                                        dialogg.cancel();

                                                                    } catch (Exception e2) {
                                                                    }
                                                                }
                                                            }
                                                            // show is called last, after both buttons are wired
                                                            // and the window background is set.
                                                            alret.show();
                                                        } else {
                                                            // The lookup succeeded but produced no name, so no
                                                            // confirmation is built; the dialog closes and the
                                                            // button returns with a no-account message.
                                                            try {
                                                                dialogg.dismiss();
                                                                dialogg.cancel();
                                                            } catch (Exception e) {
                                                            }
                                                            Toast.makeText(transferactivity.this, "لا يوجد حساب بهذا الرقم", Toast.LENGTH_LONG).show();
                                                            try {
                                                                btnSave.setVisibility(View.VISIBLE);
                                                                Snackbar.make(v, "لا يوجد حساب بهذا الرقم", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                            } catch (Exception e) {
                                                            }


                                                        }


                                                    } else {
                                                        // Non-2xx or null lookup response: reported the same
                                                        // way as an unknown account.
                                                        try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        } catch (Exception e) {
                                                        }
                                                        Toast.makeText(transferactivity.this, "لا يوجد حساب بهذا الرقم", Toast.LENGTH_LONG).show();
                                                        try {
                                                            btnSave.setVisibility(View.VISIBLE);
                                                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                        } catch (Exception e) {
                                                        }


                                                    }


                                                } catch (Exception ey) {
                                                    // Any exception while handling the lookup, such as a
                                                    // null body, ends here with the same no-account
                                                    // message and the button restored.
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception e) {
                                                    }
                                                    Toast.makeText(transferactivity.this, "لا يوجد حساب بهذا الرقم", Toast.LENGTH_LONG).show();
                                                    btnSave.setVisibility(View.VISIBLE);
                                                }
                                            }

                                            // A network failure of the lookup also gives the
                                            // no-account message rather than a connection error.
                                            @Override
                                            public void onFailure(Call<List<RgmasModel>> call, Throwable t) {

                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception e) {
                                                }
                                                Toast.makeText(transferactivity.this, "لا يوجد حساب بهذا الرقم", Toast.LENGTH_LONG).show();
                                                try {
                                                    btnSave.setVisibility(View.VISIBLE);
                                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                } catch (Exception e) {
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception e2) {
                                                    }
                                                }

                                            }
                                        });

                                    } catch (Exception e2) {
                                        // A throw while building or enqueuing the lookup is
                                        // reported as an unknown account as well, and the button
                                        // is restored.
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e) {
                                        }
                                        Toast.makeText(transferactivity.this, "لا يوجد حساب بهذا الرقم", Toast.LENGTH_LONG).show();
                                        try {
                                            btnSave.setVisibility(View.VISIBLE);
                                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                        } catch (Exception e) {
                                        }

                                    }

                                }

                            }
                        }

                    }
                }


            });


        } catch (Exception ey) {
            // dialogg is still null here when the exception came before the progress dialog was
            // created, as with the package-name check, so the dismissal is wrapped in its own try.
            try {
                dialogg.dismiss();
                dialogg.cancel();

            } catch (Exception e) {
            }

        }
    }


}
