/*
 * Builds a screen that sends an amount from the session user to another account. Setup creates the
 * Retrofit services and fills the currency spinner, from the server when a mobile or Wi-Fi link is
 * connected and from a resource array otherwise. It then wires listeners: the amount and currency
 * fields echo the amount next to the currency name, the account field fetches suggestions, the
 * balance view queries a balance, and the save button runs validation, an account-name lookup, a
 * confirmation dialog and the transfer call. The listeners share one-element arrays and the
 * dialogg progress dialog, which the save button shows and completion paths dismiss.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.RgmasModel;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Models.modelex;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All behaviour is wired inside onCreate; the fields hold the services and the last lists
 * received, so they are set only once onCreate has run past the package check.
 */
public class Main5Activity extends AppCompatActivity {


    private String title;
    private String detailText;
    /**
     * One Retrofit service per server call: trhilService posts the transfer, rgasmService looks up
     * the account name, transeService queries the balance, currencyService lists currencies and
     * ordService returns account suggestions.
     */
    TrhilService trhilService;
    RgasmService rgasmService;
    tstr transeService;
    CurrencyService currencyService;
    OrdService ordService;
    /**
     * Each list is replaced wholesale by the body of its call's latest successful response, and
     * can be null when the server sent no body.
     */
    List<RgmasModel> Rgasmlist;
    List<CurrencyModel> currencylist;
    List<modelex> Orderlist;

    /**
     * Shared progress dialog; it is assigned partway through onCreate, which is why dismiss() and
     * cancel() are wrapped in their own try blocks wherever they are called.
     */
    ProgressDialog dialogg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup sits in one try, so any exception, including the one thrown by the
        // package check, skips every listener not yet attached and lands in the catch at the end,
        // which only closes the progress dialog.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main5);
            // Abort the rest of the setup when running under another package name
            if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
                ((String) null).getBytes();
            }
            // The services are built only once the package check has passed. The balance service
            // comes from createServicem, which also receives this activity, while the other four
            // come from createService.
            currencyService = RestClient.createService(CurrencyService.class);
            trhilService = RestClient.createService(TrhilService.class); rgasmService = RestClient.createService(RgasmService.class); transeService = RestClient.createServicem(tstr.class, this);
            // oppo shows the echoed amount, txtdescr shows the balance text and doubles as the
            // balance button, and txtdesc is the free description sent with the transfer.
            final TextView oppo = (TextView) findViewById(R.id.TextMessgrd);
            final EditText txtamount = (EditText) findViewById(R.id.txtamount);
            final Spinner spinnercurrency = (Spinner) findViewById(R.id.spinnercurrency);ordService = RestClient.createService(OrdService.class);
            final EditText txtdesc = (EditText) findViewById(R.id.txtdesc);
            final TextView txtdescr = (TextView) findViewById(R.id.txtdescr);

            // The amount watcher refreshes the echo on each change. Example: typing 500 with a
            // currency selected sets oppo to the converted 500, a space and that currency's name.
            txtamount.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String dd5d5t = txtamount.getText().toString();
                    try {
                        // A cleared field takes the else branch, which only closes the progress
                        // dialog and leaves the previous echo in oppo.
                        if (!dd5d5t.equals("")) {
                            String g = "";
                            String degu = txtamount.getText().toString();
                            if (degu.equals("")) {
                                oppo.setText("");
                            } else {

                                try {
                                    // getSelectedItem() returns null while the spinner has no
                                    // adapter or no items, for example while the currency call is
                                    // still pending; the resulting exception is swallowed and the
                                    // echo is shown without a currency name.
                                    g = spinnercurrency.getSelectedItem().toString();
                                } catch (Exception ee) {
                                }
                                // The raw text goes through WordIndexer.ConvertToArabicAlpha
                                // before display; any exception it throws is swallowed by the
                                // outer catch and oppo keeps its previous text.
                                degu = WordIndexer.ConvertToArabicAlpha(degu);
                                oppo.setText(degu + " " + g);
                            }
                        } else {
                            dialogg.dismiss();
                            dialogg.cancel();
                        }
                    } catch (Exception dde) {

                    }
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    // Any edit to the amount clears the balance text in txtdescr; tapping the view
                    // runs the query again.
                    txtdescr.setText("");

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });
            // actv is the account field: its text drives the suggestion query and the balance
            // query, and the part after "::" is the account number used for saving.
            final AutoCompleteTextView actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
            // Created here but shown only by the save button; the listeners read dialogg through
            // the field, so when they fire after onCreate they see this instance.
            dialogg = new ProgressDialog(this);
            dialogg.setMessage("جاري التنفيذ...");
            // Connectivity decides where currencies come from: a connected mobile or Wi-Fi network
            // fetches them, and any other state, including both network types being absent, falls
            // back to R.array.spinnercurrencyitems.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if ((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {
                try {

                    // RSA is constructed with 0 before this and each later server call; the new
                    // object is not kept.
                    new RSA(0);
                    // The call runs asynchronously, so until it answers the spinner has no adapter
                    // and the amount echo omits the currency.
                    currencyService.getCurrency().enqueue(new Callback<List<CurrencyModel>>() {
                        @Override
                        public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {

                            if (response != null && response.isSuccessful()) {

                                // Spinner entries are the PRORAMZAMLH values in response order;
                                // the selected entry's text, not its index, is later sent as
                                // RMZAMLH in both the balance and the transfer records.
                                currencylist = response.body();
                                List<String> currency = new ArrayList<String>();
                                for (int i = 0; i < response.body().size(); i++) {

                                    currency.add(response.body().get(i).PRORAMZAMLH);
                                }

                                // simple_spinner_item lays out the closed spinner and
                                // simple_spinner_dropdown_item the open list; the offline and
                                // commission adapters use the same pair.
                                ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(Main5Activity.this,
                                        android.R.layout.simple_spinner_item, currency);
                                adapter_state
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnercurrency.setAdapter(adapter_state);

                            } else {

                                // A non-2xx answer, like a network failure or an exception while
                                // enqueueing, leaves the spinner without items and only shows a
                                // toast.
                                Toast.makeText(Main5Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                ;
                            }
                        }

                        @Override
                        public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                            Toast.makeText(Main5Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    });

                } catch (Exception e) {

                    // This catch covers only creating and enqueueing the call; the response is
                    // handled later in the callback.
                    Toast.makeText(Main5Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Offline, the spinner shows fixed resource strings, and whichever one is selected
                // becomes RMZAMLH in later requests.
                String[] state = getResources().getStringArray(R.array.spinnercurrencyitems);
                ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, state);
                adapter_state.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnercurrency.setAdapter(adapter_state);
            }
            // nn, ToCustomer and the arrays further down are one-element arrays so the anonymous
            // listeners, which may capture only effectively final locals, can still change them.
            // nn holds the account name from the latest lookup.
            final String[] nn = {"0"};
            // Id is read once here and sent as PROZPAINNO in transfers; a null session user name
            // becomes the four-letter text "null".
            final String Id = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
            // The commission-type spinner is filled from R.array.spinnertypeitems and then hidden,
            // yet the confirmation handler still reads its selected item as MRTC, so the default
            // entry of that array is what gets sent.
            final Spinner spinnercommitiontype = (Spinner) findViewById(R.id.spinnercommitiontype);
            String[] state = getResources().getStringArray(R.array.spinnertypeitems);
            ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, state);
            adapter_state.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnercommitiontype.setAdapter(adapter_state);
            spinnercommitiontype.setVisibility(View.GONE);
            // ToCustomer holds the account number taken from the account field on the last save
            // tap; it starts as "0" and keeps its old value when parsing fails.
            final String[] ToCustomer = {"0"};
            final Button btnSave = (Button) findViewById(R.id.btnSave);

            // Changing the currency repeats the amount watcher's echo so oppo names the new
            // selection; with an empty amount it only closes the progress dialog.
            spinnercurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                    String dd5d5t = txtamount.getText().toString();
                    try {
                        if (!dd5d5t.equals("")) {
                            String g = "";
                            String degu = txtamount.getText().toString();
                            if (degu.equals("")) {
                                oppo.setText("");
                            } else {

                                try {
                                    g = spinnercurrency.getSelectedItem().toString();
                                } catch (Exception ee) {
                                }
                                degu = WordIndexer.ConvertToArabicAlpha(degu);
                                oppo.setText(degu + " " + g);
                            }
                        } else {
                            dialogg.dismiss();
                            dialogg.cancel();
                        }
                    } catch (Exception dde) {

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }


            });

            // Each keystroke in the account field sends the typed text to the server and replaces
            // the suggestion list with the returned a4 entries.
            actv.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    // Editing the account clears the balance text, which was fetched for the
                    // previous text of this field.
                    txtdescr.setText("");
                }

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    // Empty text sends nothing, so clearing the field leaves the previous
                    // suggestions in place.
                    String d5d5t = actv.getText().toString();

                    if (!d5d5t.equals("")) {

                        try {

                            // The user name is read again on every keystroke instead of reusing
                            // the Id captured during setup.
                            String Id = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                            final modelex tr = new modelex();
                            // The typed text goes in a1 and the session user name in
                            // a4. A null session name is sent as the literal text
                            // "null".
                            tr.a1 = d5d5t;
                            tr.a4 = Id;
                            new RSA(0);
                            try {
                                // Earlier calls are not cancelled when a new keystroke arrives, so
                                // responses can land in any order and whichever arrives last
                                // decides the suggestions.
                                ordService.ppsettytatsrtuopp(tr).enqueue(new Callback<List<modelex>>() {

                                    @Override
                                    public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                        // Unlike the currency call, a non-2xx answer here shows
                                        // only a short code toast.
                                        if (response != null && response.isSuccessful()) {

                                            try {
                                                // The progress dialog is closed on every answer
                                                // here, including when it was opened by a save tap
                                                // that is still waiting for its own calls.
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception de) {
                                            }
                                            try {

                                                Orderlist = response.body();
                                                List<String> orders = new ArrayList<String>();

                                                // Each suggestion is the entry's a4 text; the save
                                                // and balance code takes the account number from the
                                                // part after the first "::" in the chosen text, so
                                                // suggestions need that form to be usable.
                                                for (int i = 0; i < response.body().size(); i++) {
                                                    // A failure on one entry, such as a null element,
                                                    // shows a toast but keeps building the list from the
                                                    // remaining entries.
                                                    try {
                                                        orders.add(response.body().get(i).a4);
                                                    } catch (Exception ee) {
                                                        try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        } catch (Exception de) {
                                                        }
                                                        Toast.makeText(Main5Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                    }

                                                }

                                                // The adapter is replaced on every response,
                                                // threshold 1 lets the dropdown open after a single
                                                // character, and the field text turns red once any
                                                // answer has been applied.
                                                ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(Main5Activity.this, android.R.layout.simple_spinner_dropdown_item, orders);
                                                actv.setThreshold(1);
                                                actv.setAdapter(adapter_state);
                                                actv.setTextColor(Color.RED);

                                            } catch (Exception ff) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception de) {
                                                }
                                                // The short codes tell the failure paths of this
                                                // lookup apart: 0 for a non-2xx answer, 1 for a
                                                // network failure and 2 for an exception while
                                                // building the list or enqueueing.
                                                Toast.makeText(Main5Activity.this, "2", Toast.LENGTH_SHORT).show();
                                            }


                                        } else {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception de) {
                                            }
                                            Toast.makeText(Main5Activity.this, "0", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<modelex>> call, Throwable t) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception de) {
                                        }
                                        Toast.makeText(Main5Activity.this, "1", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (Exception ev) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception de) {
                                }
                                Toast.makeText(Main5Activity.this, "2", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ew) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception de) {
                            }
                            Toast.makeText(Main5Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });
            // Tapping the balance view queries the balance for the account in the account field
            // and shows the server's text in the same view. The fields mo, mn and tc of this
            // listener are separate from the arrays of the same names used by the save button.
            txtdescr.setOnClickListener(new View.OnClickListener() {
                int mo = 0;
                double mn = 0;
                String tc = "0";

                public void onClick(View v) {
                    // The outer try drops anything the inner blocks do not catch, so a tap can end
                    // with no visible result.
                    try {
                        txtdescr.setText("");
                        try {
                            // The account number is the text after the first "::": "name::1234"
                            // gives 1234, while text with no "::" throws, shows the exception
                            // message and falls back to "0".
                            tc = (actv.getText().toString().split("::")[1]);
                        } catch (Exception ss) {
                            Toast.makeText(Main5Activity.this, ss.getMessage(), Toast.LENGTH_SHORT).show();
                            tc = "0";
                        }
                        String Id = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                        // -1 is sent when nothing is selected; otherwise the currency's display
                        // text is sent.
                        String CurrencyId = "-1";
                        try {
                            // getSelectedItemPosition() is -1 while the spinner has no selection,
                            // for example before the currency list arrives.
                            if (spinnercurrency.getSelectedItemPosition() != -1) {
                                CurrencyId = spinnercurrency.getSelectedItem().toString();
                            }
                        } catch (Exception e) {


                        }

                        PROSOFTTMHMLllm ltrnl = new PROSOFTTMHMLllm();

                        // In this request HSABT carries the device serial (the text "null" if
                        // absent), PIANFSQ the account number and MGHSAB 0; the transfer record
                        // further down instead puts the target account in HSABT and the
                        // description in PIANFSQ. NFOSRQP is 20 here and 15 there.
                        ltrnl.HSABT = String.valueOf(SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString());
                        ltrnl.MGHSAB = 0;
                        ltrnl.RGMFATSQ = 0;
                        ltrnl.NFOSRQP = 20;
                        ltrnl.TRIHFAQ = "2018-12-12";
                        ltrnl.PIANFSQ = tc;
                        ltrnl.TPSQFA = 1;
                        ltrnl.FATP = 0;
                        ltrnl.SCMKZ = "0";
                        ltrnl.FARID = 1;
                        ltrnl.RMZAMLH = CurrencyId;
                        ltrnl.SARFAMLH = 1;
                        ltrnl.MRTC = "0";
                        ltrnl.PROZPAINNO = Id;
                        try {
                            new RSA(0);
                            // Building the call and enqueueing it sit in separate try blocks, and
                            // a failure in either closes the progress dialog and shows a toast.
                            Call<String> fr = transeService.ppklmsetamjj(ltrnl);
                            try {
                                fr.enqueue(new Callback<String>() {

                                    @Override
                                    public void onResponse(Call<String> fff, Response<String> response) {
                                        if (response != null && response.isSuccessful()) {

                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception e) {
                                            }

                                            try {
                                                // Appending "" turns a null body into the text
                                                // "null", so a missing body and the zero-balance
                                                // reply both leave txtdescr empty, as the tap above
                                                // already cleared it.
                                                String dd = response.body() + "";
                                                if (!dd.equals("  اجمالي الرصيد لكم  0 يمني") && !dd.equals("null")) {

                                                    txtdescr.setText(response.body() + "");

                                                } else {
                                                    String ff = response.body();
                                                }

                                            } catch (Exception ee) {
                                                try {
                                                    Toast.makeText(Main5Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                } catch (Exception eee) {
                                                }
                                            }

                                        } else {


                                            // For a non-2xx answer Retrofit's body() is null, so
                                            // this branch ends with "null" and shows nothing; the
                                            // error body is not read.
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception e) {
                                            }

                                            try {
                                                String dd = response.body() + "";
                                                if (!dd.equals("  اجمالي الرصيد لكم  0 يمني") && !dd.equals("null")) {

                                                    txtdescr.setText(response.body() + "");

                                                } else {
                                                    String ff = response.body();
                                                }

                                            } catch (Exception ee) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception e) {
                                                }
                                                try {
                                                    Toast.makeText(Main5Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                } catch (Exception eee) {
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<String> fr, Throwable t) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e) {
                                        }
                                        // Failures show an empty toast, so a lost balance call in
                                        // practice only closes the progress dialog.
                                        Toast.makeText(Main5Activity.this, "", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            } catch (Exception f) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {
                                }
                                Toast.makeText(Main5Activity.this, "", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception eve) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception e) {
                            }
                            Toast.makeText(Main5Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception wwww) {
                    }
                }
            });
            // State for the duplicate-send guard: mo counts save taps that passed validation, mn
            // holds the amount of the last attempt and cus its account number.
            final int[] mo = {0};
            final double[] mn = {0};
            final String[] tc = {"0"};
            final String[] cus = {""};
            btnSave.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The progress dialog is shown and the button hidden before validation, so
                    // each exit below restores them; the two validation branches do this
                    // themselves.
                    dialogg.show();
                    try {

                        btnSave.setVisibility(View.GONE);
                        final String Mesajore = txtamount.getText().toString();
                        String descText = txtdesc.getText().toString();
                        String dd5d5t = actv.getText().toString();

                        // The account is checked first, so with both fields empty only the account
                        // field shows an error.
                        if (dd5d5t.equals("")) {
                            // Both validation failures set the field error, move focus to the
                            // field, make the button visible again and close the progress dialog
                            // before the tap ends.
                            actv.setError("اكتب اسم الحساب");
                            actv.requestFocus();
                            try {
                                btnSave.setVisibility(View.VISIBLE);
                            } catch (Exception ew) {
                                Toast.makeText(Main5Activity.this, ew.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception e) {
                            }
                        } else {
                            if (Mesajore.equals("")) {

                                txtamount.setError("فضلآ اكتب المبلغ");
                                txtamount.requestFocus();
                                txtamount.requestFocus();
                                try {
                                    btnSave.setVisibility(View.VISIBLE);
                                } catch (Exception ew) {
                                    Toast.makeText(Main5Activity.this, ew.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {
                                }

                            } else {
                                if (descText.equals("")) {
                                }
                                // parseDouble throws on text that is not a number, for example
                                // "12a" or a lone ".", and the outermost catch of this tap then
                                // closes the dialog and shows the no-data toast.
                                double Amount = Double.parseDouble(txtamount.getText().toString().trim());
                                try {
                                    // If the text has no "::", the toast shows the exception
                                    // message and ToCustomer keeps the number from the previous
                                    // tap, or "0" on the first one.
                                    ToCustomer[0] = (actv.getText().toString().split("::")[1]);
                                } catch (Exception ss) {
                                    Toast.makeText(Main5Activity.this, ss.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                // Duplicate guard: from the second tap on, the same amount to the
                                // same account as the last attempt is refused. Example: 100 to
                                // 1234, then 100 to 1234 again gives mo 2 with matching mn and
                                // cus, so it returns with the wait toast; 150 to 1234 passes.
                                mo[0] = mo[0] + 1;
                                if (mo[0] > 1) {
                                    if (mn[0] == Amount) {
                                        if (cus[0].equals(ToCustomer[0])) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception yyy) {
                                            }
                                            try {
                                                btnSave.setVisibility(View.VISIBLE);
                                            } catch (Exception y) {
                                            }
                                            Toast.makeText(Main5Activity.this, "لقد تم ارسال طلبك يرجئ الانتظار ", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                }
                                try {
                                    // cus and mn are updated before the lookup answers, so the
                                    // guard also refuses repeating an attempt that found no
                                    // account or was cancelled in the confirmation dialog.
                                    cus[0] = String.valueOf(ToCustomer[0]);
                                    // Currency and description are read now and captured by the
                                    // confirmation handler, so edits made while the confirmation
                                    // is open are not sent; with no selected currency this throws
                                    // and reaches the no-data catch below.
                                    String CurrencyId = spinnercurrency.getSelectedItem().toString();
                                    String Desc = txtdesc.getText().toString();
                                    mn[0] = Amount;
                                    tc[0] = ToCustomer[0];
                                    // Only PROASMHSB is filled: the lookup sends the account
                                    // number and reads the name back from the same field of the
                                    // returned entries.
                                    RgmasModel ress = new RgmasModel();
                                    ress.PROASMHSB = ToCustomer[0];
                                    new RSA(0);
                                    // The lookup runs first; the transfer is built only from its
                                    // successful answer and the user's confirmation.
                                    Call<List<RgmasModel>> gg = rgasmService.Rgasm(ress);
                                    try {
                                        gg.enqueue(new Callback<List<RgmasModel>>() {
                                            @Override
                                            public void onResponse(Call<List<RgmasModel>> gg, Response<List<RgmasModel>> response) {

                                                try {
                                                    if (response != null && response.isSuccessful()) {
                                                        try {
                                                            // The button reappears as soon as any 2xx lookup
                                                            // answer arrives, even one that finds no account.
                                                            btnSave.setVisibility(View.VISIBLE);
                                                        } catch (Exception rr) {
                                                        }

                                                        Rgasmlist = response.body();
                                                        List<String> Rgasm = new ArrayList<String>();
                                                        // Forget the account name of an earlier lookup
                                                        nn[0] = "0";
                                                        // Rgasm.get(0) is read on every pass, so nn ends up
                                                        // with the first returned name whatever the list
                                                        // length; an empty list leaves it at "0".
                                                        for (int i = 0; i < response.body().size(); i++) {

                                                            Rgasm.add(response.body().get(i).PROASMHSB);

                                                            String rgs = Rgasm.get(0).toString();
                                                            nn[0] = rgs.toString();

                                                            try {
                                                                btnSave.setVisibility(View.VISIBLE);
                                                            } catch (Exception rr) {
                                                            }
                                                        }

                                                        // nn[0] == "0" compares references and matches after
                                                        // the reset above because both sides are the same
                                                        // interned literal; in that case the tap stops with
                                                        // the no-account toast.
                                                        if (nn[0] == null || nn[0] == "0") {
                                                            Toast.makeText(Main5Activity.this, "لا يوجد حساب بهذا الرقم", Toast.LENGTH_LONG).show();
                                                            return;
                                                        }

                                                        // The confirmation repeats amount, account number
                                                        // and the looked-up name; the progress dialog stays
                                                        // open behind it until the transfer answers or the
                                                        // user cancels.
                                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Main5Activity.this);
                                                        alertDialog.setTitle("يجب تأكيد العملية");
                                                        // The amount is a double joined into text, so 100
                                                        // appears as 100.0 in the message.
                                                        alertDialog.setMessage(" هل انت متأكد من قيد توريد مبلغ " + Amount + " الى حساب رقم   " + ToCustomer[0] + "  بإسم  " + nn[0].toString());
                                                        alertDialog.setIcon(R.drawable.mj);
                                                        alertDialog.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                // The hidden commission spinner's current text is
                                                                // read only when the user confirms.
                                                                String merchantCode = spinnercommitiontype.getSelectedItem().toString();
                                                                PROSOFTTMHMLllm ltrnl = new PROSOFTTMHMLllm();
                                                                // Transfer record: the target account goes in HSABT,
                                                                // the parsed amount in MGHSAB, the description
                                                                // padded with one space on each side in PIANFSQ, the
                                                                // commission text in MRTC and the session user in
                                                                // PROZPAINNO; the other fixed fields match the
                                                                // balance query.
                                                                ltrnl.HSABT = ToCustomer[0];
                                                                ltrnl.MGHSAB = Amount;
                                                                ltrnl.RGMFATSQ = 0;
                                                                ltrnl.NFOSRQP = 15;
                                                                ltrnl.TRIHFAQ = "2018-12-12";
                                                                ltrnl.PIANFSQ = " " + Desc + " ";
                                                                ltrnl.TPSQFA = 1;
                                                                ltrnl.FATP = 0;
                                                                ltrnl.SCMKZ = "0";
                                                                ltrnl.FARID = 1;
                                                                ltrnl.RMZAMLH = CurrencyId;
                                                                ltrnl.SARFAMLH = 1;
                                                                ltrnl.MRTC = merchantCode;
                                                                ltrnl.PROZPAINNO = Id;
                                                                try {
                                                                    new RSA(0);
                                                                    // Only a 2xx answer shows the transferred toast; a
                                                                    // non-2xx answer closes the dialog and restores the
                                                                    // button without any message.
                                                                    trhilService.Trhil(ltrnl).enqueue(new Callback<String>() {

                                                                        @Override
                                                                        public void onResponse(Call<String> fff, Response<String> response) {
                                                                            if (response != null && response.isSuccessful()) {
                                                                                try {
                                                                                    dialogg.dismiss();
                                                                                    dialogg.cancel();
                                                                                } catch (Exception e) {
                                                                                }

                                                                                // The button is restored both inside this try and
                                                                                // after it, so it reappears even if building the
                                                                                // toast throws.
                                                                                try {
                                                                                    btnSave.setVisibility(View.VISIBLE);
                                                                                    Toast tff = Toast.makeText(Main5Activity.this, "تم تحويل المبلغ من حسابك ", Toast.LENGTH_SHORT);

                                                                                    tff.show();
                                                                                } catch (Exception b) {
                                                                                    try {
                                                                                        dialogg.dismiss();
                                                                                        dialogg.cancel();
                                                                                    } catch (Exception e) {
                                                                                    }
                                                                                    Toast.makeText(Main5Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                                                }
                                                                                try {
                                                                                    btnSave.setVisibility(View.VISIBLE);
                                                                                } catch (Exception yyy) {
                                                                                }


                                                                            } else {

                                                                                try {
                                                                                    dialogg.dismiss();
                                                                                    dialogg.cancel();
                                                                                } catch (Exception e) {
                                                                                }
                                                                                try {
                                                                                    btnSave.setVisibility(View.VISIBLE);
                                                                                } catch (Exception d) {
                                                                                }
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onFailure(Call<String> fr, Throwable t) {
                                                                            try {
                                                                                dialogg.dismiss();
                                                                                dialogg.cancel();
                                                                            } catch (Exception e) {
                                                                            }
                                                                            // A network failure and an exception while
                                                                            // enqueueing show the same message, through the
                                                                            // application context rather than the activity.
                                                                            Toast.makeText(getApplicationContext(), "تم التوريد", Toast.LENGTH_SHORT).show();
                                                                            try {
                                                                                btnSave.setVisibility(View.VISIBLE);
                                                                            } catch (Exception ewea) {
                                                                            }
                                                                        }
                                                                    });
                                                                } catch (Exception h) {
                                                                    try {
                                                                        dialogg.dismiss();
                                                                        dialogg.cancel();
                                                                    } catch (Exception e) {
                                                                    }
                                                                    Toast.makeText(getApplicationContext(), "تم التوريد", Toast.LENGTH_SHORT).show();
                                                                    try {
                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                    } catch (Exception ee) {
                                                                    }
                                                                }


                                                            }


                                                        });
                                                        // Cancelling closes the progress dialog, shows a
                                                        // toast and restores the button; the duplicate-guard
                                                        // state set before the lookup is kept.
                                                        alertDialog.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {

                                                            public void onClick(DialogInterface dialog, int which) {
                                                                try {
                                                                    dialogg.dismiss();
                                                                    dialogg.cancel();
                                                                } catch (Exception e) {
                                                                }
                                                                try {
                                                                    Toast.makeText(getApplicationContext(), "لم يتم التوريد", Toast.LENGTH_SHORT).show();
                                                                    btnSave.setVisibility(View.VISIBLE);
                                                                } catch (Exception wwse) {
                                                                }

                                                            }
                                                        });

                                                        // show() returns at once, so the restore below runs
                                                        // while the confirmation is still open and the
                                                        // button is visible during it.
                                                        alertDialog.show();
                                                    } else {

                                                        // A non-2xx lookup answer is reported as an unknown
                                                        // account.
                                                        try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        } catch (Exception e) {
                                                        }
                                                        Toast.makeText(Main5Activity.this, "لا يوجد حساب بهذا الرقم", Toast.LENGTH_LONG).show();
                                                    }
                                                    try {
                                                        btnSave.setVisibility(View.VISIBLE);
                                                    } catch (Exception tt) {
                                                    }
                                                } catch (Exception yy) {
                                                    // Any exception while handling the lookup answer,
                                                    // such as a null body, closes the dialog and shows
                                                    // the no-data toast.
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception e) {
                                                    }
                                                    Toast.makeText(Main5Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                }

                                            }

                                            // A network failure during the lookup is also reported
                                            // as an unknown account.
                                            @Override
                                            public void onFailure(Call<List<RgmasModel>> gg, Throwable t) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception e) {
                                                }
                                                Toast.makeText(Main5Activity.this, "لا يوجد حساب بهذا الرقم", Toast.LENGTH_LONG).show();
                                                try {
                                                    btnSave.setVisibility(View.VISIBLE);
                                                } catch (Exception yyy) {
                                                }
                                            }
                                        });
                                    } catch (Exception l) {
                                        // An exception while enqueueing the lookup is handled like
                                        // a network failure.
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e) {
                                        }
                                        Toast.makeText(Main5Activity.this, "لا يوجد حساب بهذا الرقم", Toast.LENGTH_LONG).show();
                                        try {
                                            btnSave.setVisibility(View.VISIBLE);
                                        } catch (Exception e) {
                                        }
                                    }
                                } catch (Exception we) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception e) {
                                    }
                                    Toast.makeText(Main5Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (Exception sswe) {
                        // Anything thrown earlier in the tap and not caught by an inner block,
                        // including the amount parse, ends here.
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception e) {
                        }
                        Toast.makeText(Main5Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception  dee) {
            // dialogg is still null if setup failed before it was created, so the dismissal has
            // its own try.
            try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception e) {
            }
        }
    }
}
