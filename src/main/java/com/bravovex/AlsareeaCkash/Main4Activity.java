/*
 * Shows an account statement screen that talks to remote services. As the user types, it suggests
 * account names; when an account or currency is chosen, it shows that account's balance; and it
 * can build the chosen report as right-to-left HTML in a WebView and send that page to the system
 * print service. onCreate wires the widgets and starts the currency and group lookups, which fill
 * `currencylist` and `currencylit`. `kashfftr` later reads those lists along with `txam` (the last
 * balance), the date fields and the three spinners. The date fields share one picker: `dateTarget`
 * records which field opened it, and `onDateSet` writes the result back there. The progress dialog
 * `dialogg` is shown before each request, and the request's callbacks or error paths dismiss it.
 */
package com.bravovex.AlsareeaCkash;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.Ajnk;
import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.DatePickerFragment;
import com.bravovex.AlsareeaCkash.Models.NEmbl;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.modelex;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.LoginService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements `DatePickerDialog.OnDateSetListener`, so the dates picked for both the from and to
 * fields come back through `onDateSet` on this activity.
 */
public class Main4Activity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    Spinner spinnergrp, spnLocale, spinoption;
    CheckBox txa, txtawithpp;
    TextView txam, fate, fatet, todat;
    Button agmali, btnsave, btnSavew;
    float rateFactor = 0;
    String lastAmount = "0";
    /**
     * Currency text used by the report: it starts as "-1" and `kashfftr` overwrites it with the
     * selected `spnLocale` item, falling back to "يمني" when that item is empty.
     */
    String CurrencyId = "-1";
    /**
     * Service for the balance request (`ppklmsetamjj`), which the spinner selection and
     * autocomplete click handlers both use.
     */
    tstr transeService;
    ProgressDialog dialogg;
    /**
     * Serves the currency list, the group list and the report request itself (`pplmset1ysalmtj`).
     */
    CurrencyService currencyService;
    /**
     * Currency rows from the last successful currency request. The spinner shows a label entry
     * first, so spinner position k corresponds to element k-1 of this list.
     */
    List<CurrencyModel> currencylist;
    /**
     * Group rows from the last successful group request, in the same order as the entries of
     * `spinnergrp`. `kashfftr` indexes it by the spinner position, so it stays null, and the group
     * number stays 0, when the spinner holds only the resource array.
     */
    List<NEmbl> currencylit;
    List<Ajnk> currencylitj;
    List<CurrencyModel> currencylistnew;
    private WebView webView;
    /**
     * Account field. Its text is expected in the form "name::id"; the handlers and `kashfftr` all
     * take the id from the part after "::".
     */
    AutoCompleteTextView actv;
    /**
     * Suggestion rows returned by the most recent account search.
     */
    List<modelex> Orderlist;
    /**
     * Device identifier sent with the group, balance and report requests; it holds the literal
     * text "null" when `procls1.device` returns null.
     */
    String DeviceSerial;
    LoginService loginService;
    OrdService ordService;
    /**
     * Selects which date field the shared picker fills: 0 for `fate` (from date), 1 for `fatet`
     * (to date). Each field's click handler sets it just before showing the picker.
     */
    int dateTarget = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All of the setup runs inside this try. An exception at any step skips the remaining
        // wiring and only dismisses the dialog, so later listeners may never be attached.
        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main4);
            // Client for the account-name search that the text watcher below runs on each edit.
            ordService = RestClient.createService(OrdService.class);
            actv = findViewById(R.id.autoCompleteTextView);
            // stop setting up the screen when running under another package name
            if(getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0)
                ((String) null).getBytes();
            fate = findViewById(R.id.fate);
            fatet = findViewById(R.id.fatet);
            webView = findViewById(R.id.webView_report);
            // Both date fields start on the current date, cut to the first ten characters of the
            // string from `procls1.getDateTime`; `onDateSet` cuts picked dates the same way.
            String dateType = procls1.getDateTime(new Date());
            fate.setText(dateType.substring(0, 10));
            currencyService = RestClient.createService(CurrencyService.class);
            transeService = RestClient.createService(tstr.class);
            fatet.setText(dateType.substring(0, 10));
            // The print button only prints what is already in `webView`, so a report has to be
            // built with the save button first for there to be anything to print.
            btnSavew = findViewById(R.id.cslf2);
            dialogg = new ProgressDialog(Main4Activity.this);
            dialogg.setMessage("جاري التنفيذ...");
            btnsave = findViewById(R.id.btnSave);
            agmali = findViewById(R.id.s1);

            btnSavew.setOnClickListener(new View.OnClickListener() {
                int mo = 0;
                double mn = 0;
                String tc = "0";
                String tp = "-1";
                int CurrencyId = -1;
                int opp = 0;

                @Override
                public void onClick(View view) {
                    printPDF(webView);
                }
            });

            // Opens the shared date picker for the from-date field after setting `dateTarget` to
            // 0; an exception while showing it is ignored.
            fate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dateTarget = 0;
                        DatePickerFragment datePicker = new DatePickerFragment();
                        datePicker.show(getSupportFragmentManager(), "date picker");
                    } catch (Exception ex) {
                    }
                }
            });
            // Same as the from-date handler, but sets `dateTarget` to 1 so `onDateSet` writes into
            // the to-date field.
            fatet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dateTarget = 1;
                        DatePickerFragment datePicker = new DatePickerFragment();
                        datePicker.show(getSupportFragmentManager(), "date picker");
                    } catch (Exception ex) {
                    }
                }
            });

            currencyService = RestClient.createService(CurrencyService.class);
            transeService = RestClient.createService(tstr.class);
            dialogg = new ProgressDialog(Main4Activity.this);
            dialogg.setMessage("جاري التنفيذ...");
            // `txam` holds the account balance text that a balance request writes. `kashfftr`
            // later copies it into the report's total row.
            txam = findViewById(R.id.txtamount);
            // When checked, `txa` makes the report ask for the previous balance from the last
            // reconciliation (`gm` = 1). `txtawithpp` sets the opening-balance flag `yr` to 1.
            txa = (CheckBox) findViewById(R.id.txta);
            txtawithpp = (CheckBox) findViewById(R.id.txtawithpp);
            spnLocale = (Spinner) findViewById(R.id.spinnercurrency);
            spinoption = (Spinner) findViewById(R.id.spinoption);
            spinnergrp = (Spinner) findViewById(R.id.spinnergrp);
            // Loads the report-type choices. `kashfftr` treats position 0 as the single-account
            // movement report and any other position as the per-account balance report.
            try {
                String xx[] = getResources().getStringArray(R.array.spinoptrion);
                ArrayAdapter<String> aa = new ArrayAdapter<String>(Main4Activity.this, android.R.layout.simple_spinner_item, xx);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinoption.setAdapter(aa);

            } catch (Exception ex) {

                Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
            }

            // `procls1.device(this)` is called twice; the null check decides whether the
            // identifier text or the literal "null" is stored.
            DeviceSerial = procls1.device(this) == null ? "null" : procls1.device(this).toString();

            // Runs an account-name search on each edit and turns the results into the dropdown
            // suggestions of the same field.
            actv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        // Any edit clears the shown balance, so a balance never stays on screen
                        // next to a different account.
                        txam.setText("");
                        String str = actv.getText().toString();
                        // An empty field sends no request and shows no message.
                        if (str.equals("")) {
                            return;
                        }


                        String uname = SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString();

                        // Search parameters: the typed text goes in `a1` and the session user name
                        // in `a4`; the text "null" is sent when there is no user name.
                        modelex prm3 = new modelex();
                        prm3.a1 = str;
                        prm3.a4 = uname;
                        try {
                            new RSA(0);
                            try {
                                // The request runs asynchronously. `onResponse` and `onFailure`
                                // run later, while this handler returns right after enqueuing.
                                Call<List<modelex>> result = ordService.ppsettytatsrtuopp(prm3);
                                try {
                                    result.enqueue(new Callback<List<modelex>>() {
                                        @Override
                                        public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                            try {

                                                // A null or unsuccessful response dismisses the
                                                // dialog and shows "0", leaving the previous
                                                // suggestions in place.
                                                if (response == null || response.isSuccessful() == false) {

                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception ex2) {
                                                    }
                                                    Toast.makeText(Main4Activity.this, "0", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception ex2) {
                                                }


                                                try {
                                                    // The result list is stored, and each row's `a4`
                                                    // becomes one suggestion, in server order.
                                                    Orderlist = response.body();
                                                    List<String> categories = new ArrayList<String>();
                                                    for (int from = 0; from < response.body().size(); from++) {
                                                        try {
                                                            // If reading one row fails, a no-data toast is shown
                                                            // for it and the loop goes on, so the other rows
                                                            // still become suggestions.
                                                            categories.add(response.body().get(from).a4);
                                                        } catch (Exception ex) {
                                                            try {
                                                                dialogg.dismiss();
                                                                dialogg.cancel();
                                                            } catch (Exception ex2) {
                                                            }
                                                            Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                    final ArrayAdapter<String> actvAdapter = new ArrayAdapter<String>(
                                                            Main4Activity.this,
                                                            android.R.layout.simple_spinner_dropdown_item,
                                                            categories);
                                                    // With a threshold of 1 the dropdown can open after
                                                    // a single typed character.
                                                    actv.setThreshold(1);
                                                    actv.setAdapter(actvAdapter);
                                                    // Red text marks that suggestions for the current
                                                    // input have arrived.
                                                    actv.setTextColor(Color.RED);
                                                    return;
                                                } catch (Exception ex) {
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception ex2) {
                                                    }
                                                    try {
                                                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    } catch (Exception ex2) {
                                                    }
                                                }
                                            } catch (Exception ex) {
                                            }

                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ex2) {
                                            }
                                            // Reached only when the outer try in `onResponse`
                                            // throws before one of its returns, which shows the
                                            // "2" toast.
                                            Toast.makeText(Main4Activity.this, "2", Toast.LENGTH_SHORT).show();

                                        }

                                        @Override
                                        public void onFailure(Call<List<modelex>> call, Throwable t) {

                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ex) {
                                            }
                                            Toast.makeText(Main4Activity.this, "1", Toast.LENGTH_SHORT).show();

                                        }
                                    });
                                    // Normal exit after enqueuing. The dismiss-and-toast steps
                                    // further down run only when building or enqueuing the request
                                    // throws.
                                    return;
                                } catch (Exception ex) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception ex2) {
                                    }
                                    Toast.makeText(Main4Activity.this, "2", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception ex) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ex2) {
                                }
                                Toast.makeText(Main4Activity.this, "2", Toast.LENGTH_SHORT).show();
                                return;
                            }

                        } catch (Exception ex) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex2) {
                            }

                        }
                        // Reached when the step before building the request throws; the catch
                        // above dismisses the dialog and execution falls through to this no-data
                        // toast.
                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        return;

                    } catch (Exception ex) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ex2) {
                        }
                        try {
                            Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                            return;
                        } catch (Exception ex2) {
                        }
                    }
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ex) {
                    }
                    Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Connectivity is checked once here. Online, the currency and group spinners are first
            // filled from resources and then replaced by server data; offline, they keep the
            // resource arrays only.
            try {
                new RSA(0);
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // getNetworkInfo returns null on devices without that network type, which counts as
                // not connected.
                if (isConnected(cm, ConnectivityManager.TYPE_MOBILE) ||
                        isConnected(cm, ConnectivityManager.TYPE_WIFI)) {
                    // The local currency array is set before the request, so it stays in the
                    // spinner if the request fails or returns an unsuccessful status.
                    try {
                        String xx[] = getResources().getStringArray(R.array.spinnerioptcur);
                        ArrayAdapter<String> aa = new ArrayAdapter<String>(Main4Activity.this, android.R.layout.simple_spinner_item, xx);
                        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnLocale.setAdapter(aa);

                    } catch (Exception ex) {

                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        // Fetches the currency list; on success it replaces the spinner entries
                        // from the step above.
                        Call<List<CurrencyModel>> repos = currencyService.getCurrency();
                        try {
                            repos.enqueue(new Callback<List<CurrencyModel>>() {
                                @Override
                                public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {
                                    if (response == null || response.isSuccessful() == false) {
                                        Toast.makeText(Main4Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                                        return;
                                    }
                                    try {
                                        currencylist = response.body();
                                        List<String> categories = new ArrayList<String>();
                                        try {
                                            // The first entry is a fixed all-currencies label.
                                            // Because of it, spinner positions are shifted by one
                                            // against `currencylist`.
                                            categories.add("كل العملات");
                                        } catch (Exception ex) {
                                            Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                        }
                                        for (int from = 0; from < response.body().size(); from++) {
                                            try {
                                                // One entry per currency, taken from `PRORAMZAMLH`;
                                                // if reading a row fails, that entry is skipped with
                                                // a toast.
                                                categories.add(response.body().get(from).PRORAMZAMLH);
                                            } catch (Exception ex) {
                                                Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            }

                                        }

                                        new Random();
                                        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                                                Main4Activity.this,
                                                android.R.layout.simple_spinner_item,
                                                categories);
                                        dataAdapter
                                                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                        // Replacing the adapter can change the selected item, and
                                        // the selection listener attached further down reacts to
                                        // changes by requesting a balance.
                                        spnLocale.setAdapter(dataAdapter);

                                    } catch (Exception ex) {
                                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                    }
                                }


                                @Override
                                public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                                    Toast.makeText(Main4Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                                }
                            });
                        } catch (Exception ex) {
                            Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        // Local group names act as a fallback until the server list arrives; with
                        // them `currencylit` stays null.
                        String xx[] = getResources().getStringArray(R.array.spinergrp);

                        ArrayAdapter<String> aa1 = new ArrayAdapter<String>(Main4Activity.this, android.R.layout.simple_spinner_item, xx);

                        aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnergrp.setAdapter(aa1);
                    } catch (Exception ex) {

                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        String uname = SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString();
                        String pp = SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString();
                        // Group list for this user, requested with the device identifier and the
                        // session user name and password, each sent as the text "null" when
                        // missing.
                        Call<List<NEmbl>> result = currencyService.getCurrencyy(DeviceSerial, uname, pp);
                        try {
                            result.enqueue(new Callback<List<NEmbl>>() {
                                @Override
                                public void onResponse(Call<List<NEmbl>> call, Response<List<NEmbl>> response) {
                                    if (response == null || response.isSuccessful() == false) {

                                        Toast.makeText(Main4Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    try {

                                        // The stored list and the spinner entries are built in the
                                        // same loop and order. A row whose `PROPIAN` cannot be
                                        // read is left out of the spinner only, which shifts the
                                        // positions after it.
                                        currencylit = response.body();
                                        List<String> categories = new ArrayList<String>();
                                        for (int from = 0; from < response.body().size(); from++) {
                                            try {
                                                categories.add(response.body().get(from).PROPIAN);
                                            } catch (Exception ex) {
                                                Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        new Random();
                                        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                                                Main4Activity.this,
                                                android.R.layout.simple_spinner_item,
                                                categories);
                                        dataAdapter
                                                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                        spinnergrp.setAdapter(dataAdapter);

                                    } catch (Exception ex) {
                                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                    }
                                }


                                @Override
                                public void onFailure(Call<List<NEmbl>> call, Throwable t) {
                                    Toast.makeText(Main4Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception ex) {
                            Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    // Offline path: both spinners get their resource arrays and no request is
                    // sent.
                    try {
                        String xx[] = getResources().getStringArray(R.array.spinergrp);

                        ArrayAdapter<String> aa2 = new ArrayAdapter<String>(Main4Activity.this, android.R.layout.simple_spinner_item, xx);

                        aa2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnergrp.setAdapter(aa2);
                    } catch (Exception ex) {

                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        String xx[] = getResources().getStringArray(R.array.spinnerioptcur);
                        ArrayAdapter<String> aa = new ArrayAdapter<String>(Main4Activity.this, android.R.layout.simple_spinner_item, xx);
                        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnLocale.setAdapter(aa);

                    } catch (Exception ex) {

                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception ex) {


                Toast.makeText(Main4Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
            }

            // Currency selection handler: it requests the balance of the typed account in the
            // chosen currency and shows it in `txam`.
            AdapterView.OnItemSelectedListener listenern = new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {

                        // The dialog is shown before the connectivity check. The offline return
                        // below dismisses it.
                        dialogg.show();
                        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                        // Counts as offline only when neither the mobile nor the Wi-Fi network is
                        // in the CONNECTED state.
                        if (!isConnected(cm, ConnectivityManager.TYPE_MOBILE) &&
                                !isConnected(cm, ConnectivityManager.TYPE_WIFI)) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex) {
                            }
                            return;
                        }


                        // Without account text there is no id to send, so the field gets an error
                        // hint and focus and the handler stops.
                        String acc = actv.getText().toString();
                        if (acc.equals("")) {
                            actv.setError("اكتب اسم الحساب");
                            actv.requestFocus();
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex) {
                            }
                            return;
                        }
                        txam.setText("");
                        String ii = "0";
                        try {
                            String datasite = acc;
                            // For "Cash::15" this gives "15". Text without "::" throws, shows the
                            // exception message, and leaves the id at "0", which is then sent.
                            ii = datasite.split("::")[1];
                        } catch (Exception ex) {
                            Toast.makeText(Main4Activity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        String uname = SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString();
                        // "-1" is sent when the spinner has no selection. Here an empty item is
                        // sent as is, while the autocomplete click handler replaces an empty item
                        // with a default currency.
                        String yamnye = "-1";
                        try {
                            if (spnLocale.getSelectedItemPosition() != -1) {
                                yamnye = spnLocale.getSelectedItem().toString();
                            }
                        } catch (Exception ex) {

                        }


                        // Balance request: the device id, account id, currency text and user name
                        // vary, and every other field takes the fixed value set below.
                        PROSOFTTMHMLllm meO = new PROSOFTTMHMLllm();
                        meO.HSABT = DeviceSerial;
                        meO.MGHSAB = 0.0;
                        meO.RGMFATSQ = 0;
                        meO.NFOSRQP = 20;
                        meO.TRIHFAQ = "2018-12-12";
                        meO.PIANFSQ = ii;
                        meO.TPSQFA = 1;
                        meO.FATP = 0;
                        meO.SCMKZ = "0";
                        meO.FARID = 1;
                        meO.RMZAMLH = yamnye;
                        meO.SARFAMLH = 1.0;
                        meO.MRTC = "0";
                        meO.PROZPAINNO = uname;


                        try {
                            new RSA(0);
                            try {

                                // The callback fills `txam` with the body text, which is what
                                // `kashfftr` later shows as the report total.
                                Call<String> result = transeService.ppklmsetamjj(meO);
                                try {
                                    result.enqueue(new Callback<String>() {
                                        @Override
                                        public void onResponse(Call<String> call, Response<String> response) {
                                            try {
                                                // On success the raw body is shown both in `txam`
                                                // and as a toast; a null body shows as the text
                                                // "null".
                                                if (response != null && response.isSuccessful() == true) {
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception ex) {
                                                    }
                                                    try {


                                                        txam.setText("" + response.body());
                                                        Toast.makeText(Main4Activity.this, "" + response.body(), Toast.LENGTH_SHORT).show();

                                                    } catch (Exception ex) {
                                                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                    }
                                                    return;
                                                }
                                            } catch (Exception ex) {

                                            }

                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ex) {
                                            }
                                            // Reached for responses that are not successful. They
                                            // end here with the balance message, so the trailing
                                            // dismiss and toast after this block run only if this
                                            // step throws.
                                            try {
                                                // A failed status shows the "no balance"
                                                // message.
                                                if (!response.isSuccessful()) {
                                                    Toast.makeText(Main4Activity.this, "فضلآ لا يوجد لديك رصيد ", Toast.LENGTH_SHORT).show();
                                                }
                                                return;
                                            } catch (Exception ex) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception ex2) {
                                                }
                                                try {
                                                    Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                    return;
                                                } catch (Exception ex2) {
                                                }
                                            }
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ex) {
                                            }
                                            Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                                        }

                                        @Override
                                        public void onFailure(Call<String> call, Throwable t) {

                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ex) {
                                            }
                                            // A failed call only dismisses the dialog; the toast
                                            // text is empty.
                                            Toast.makeText(Main4Activity.this, "", Toast.LENGTH_SHORT).show();

                                        }
                                    });
                                    return;
                                } catch (Exception ex) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception ex2) {
                                    }
                                    Toast.makeText(Main4Activity.this, "", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception ex) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ex2) {
                                }
                                try {
                                    Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                    return;
                                } catch (Exception ex2) {
                                }

                            }
                        } catch (Exception ex) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex2) {
                            }
                            Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                            return;
                        }
                    } catch (Exception ex) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ex2) {
                        }
                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                        return;
                    }
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ex) {
                    }
                    Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            };
            // This handler fires on every change of the currency selection, including the change
            // made when the adapter is replaced after the currency list loads.
            spnLocale.setOnItemSelectedListener(listenern);
            // Runs when a suggestion is picked. It requests the same balance as the currency
            // handler, with the same steps.
            AdapterView.OnItemClickListener listeneracc = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        dialogg.show();
                        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                        if (!isConnected(cm, ConnectivityManager.TYPE_MOBILE) &&
                                !isConnected(cm, ConnectivityManager.TYPE_WIFI)) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex) {
                            }
                            return;
                        }


                        String acc = actv.getText().toString();
                        if (acc.equals("")) {
                            actv.setError("اكتب اسم الحساب");
                            actv.requestFocus();
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex) {
                            }
                            return;
                        }
                        txam.setText("");

                        String ii = "0";
                        try {
                            String datasite = acc;
                            ii = datasite.split("::")[1];
                        } catch (Exception ex) {
                            Toast.makeText(Main4Activity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        String uname = SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString();
                        String yamnye = "-1";
                        try {
                            if (spnLocale.getSelectedItemPosition() != -1) {
                                yamnye = spnLocale.getSelectedItem().toString();
                            }
                        } catch (Exception ex) {

                        }
                        // An empty currency item is sent as "يمني", the same fallback `kashfftr`
                        // uses for `CurrencyId`.
                        if (yamnye.equals(""))
                            yamnye = "يمني";

                        PROSOFTTMHMLllm meO = new PROSOFTTMHMLllm();
                        meO.HSABT = DeviceSerial;
                        meO.MGHSAB = 0.0;
                        meO.RGMFATSQ = 0;
                        meO.NFOSRQP = 20;
                        meO.TRIHFAQ = "2018-12-12";
                        meO.PIANFSQ = ii;
                        meO.TPSQFA = 1;
                        meO.FATP = 0;
                        meO.SCMKZ = "0";
                        meO.FARID = 1;
                        meO.RMZAMLH = yamnye;
                        meO.SARFAMLH = 1.0;
                        meO.MRTC = "0";
                        meO.PROZPAINNO = uname;
                        try {
                            new RSA(0);
                            // Here the request is built and enqueued inside one try, unlike the
                            // currency handler's nested tries; a failure either way ends with the
                            // dialog dismissed.
                            Call<String> result = transeService.ppklmsetamjj(meO);
                            try {
                                result.enqueue(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response) {
                                        try {
                                            if (response != null && response.isSuccessful() == true) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception ex) {
                                                }
                                                try {


                                                    txam.setText("" + response.body());
                                                    Toast.makeText(Main4Activity.this, "" + response.body(), Toast.LENGTH_SHORT).show();

                                                } catch (Exception ex) {
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception ex2) {
                                                    }
                                                    try {
                                                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    } catch (Exception ex2) {
                                                    }
                                                }
                                                return;
                                            }
                                        } catch (Exception ex) {

                                        }

                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception ex) {
                                        }
                                        try {
                                            // Unsuccessful responses show the balance message. A
                                            // successful response that reaches this point only
                                            // dismisses the dialog.
                                            if (!response.isSuccessful()) {
                                                Toast.makeText(Main4Activity.this, "فضلآ لا يوجد لديك رصيد ", Toast.LENGTH_SHORT).show();
                                            }
                                            return;
                                        } catch (Exception ex) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ex2) {
                                            }
                                            try {
                                                Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                return;
                                            } catch (Exception ex2) {
                                            }
                                        }
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception ex) {
                                        }
                                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                                    }

                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {

                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception ex) {
                                        }
                                        // A network failure dismisses the dialog and shows an
                                        // empty toast.
                                        Toast.makeText(Main4Activity.this, "", Toast.LENGTH_SHORT).show();

                                    }
                                });
                                return;
                            } catch (Exception ex) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ex2) {
                                }
                                try {
                                    Toast.makeText(Main4Activity.this, "", Toast.LENGTH_SHORT).show();
                                    return;
                                } catch (Exception ex2) {
                                }
                            }
                        } catch (Exception ex) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex2) {
                            }
                            Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();

                            return;
                        }
                    } catch (Exception ex) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ex2) {
                        }
                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ex) {
                    }
                    Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                }

                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            };
            // Attached as an item-click listener, so it runs only when a suggestion is picked, not
            // on plain typing.
            actv.setOnItemClickListener(listeneracc);
            // The fields of this anonymous listener are not read; a click only builds the report.
            btnsave.setOnClickListener(new View.OnClickListener() {
                int mo = 0;
                String tc = "";
                String tp = "";
                String tstatsr = "";
                String tname = "";
                String reporttxt = "0";

                @Override
                public void onClick(View view) {
                    // Builds the report. The button is hidden while the request is in flight and
                    // made visible again by the callbacks.
                    kashfftr();
                }
            });
        } catch (Exception ex) {
            try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception ex2) {
            }
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        try {
            Calendar chosenDate = Calendar.getInstance();
            chosenDate.set(Calendar.YEAR, year);
            chosenDate.set(Calendar.MONTH, month);
            chosenDate.set(Calendar.DAY_OF_MONTH, day);
            // Cut to ten characters just like the initial values in onCreate, so picked and
            // default dates share one text form.
            String dateType = procls1.getDateTime(chosenDate.getTime());
            // Any value other than 0 or 1 updates neither field. Exceptions are swallowed, leaving
            // the field unchanged.
            if (dateTarget == 0) {
                fate.setText(dateType.substring(0, 10));
            } else if (dateTarget == 1) {
                fatet.setText(dateType.substring(0, 10));
            }

        } catch (Exception ex) {

        }
    }

    public void GetImei(View v) {
        // Refreshes the device identifier used by later requests, with the same null-to-"null"
        // rule as onCreate.
        DeviceSerial = procls1.device(this) == null ? "null" : procls1.device(this).toString();
    }

    private static String htmlText(Object value) {
        // Turns any value into HTML-escaped text: `String.valueOf` makes null into "null" and
        // `htmlEncode` escapes markup characters, so "a<b" becomes "a&lt;b". Server text goes
        // through here before it is placed in the report markup.
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private static boolean isConnected(ConnectivityManager cm, int type) {
        // Only the CONNECTED state counts, so a network that is still connecting is treated as
        // offline.
        NetworkInfo info = cm.getNetworkInfo(type);
        return info != null && info.getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * The View argument is ignored; it always prints the activity's report WebView.
     */
    public void printPDF(View v) {
        try {
            createWebPrintJob(webView);
        } catch (Exception ex) {
        }
    }

    private void createWebPrintJob(WebView webView) {
        try {
            // Printing from a WebView adapter needs API 19 or later; older devices do nothing and
            // show no message.
            if (Build.VERSION.SDK_INT >= 19) {
                PrintManager printManager = (PrintManager) this
                        .getSystemService(Context.PRINT_SERVICE);
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
                // The job name shown by the print framework is the app name followed by " Print
                // Test".
                String jobName = getString(R.string.app_name) + " Print Test";
                printManager.print(jobName, printAdapter,
                        new PrintAttributes.Builder().build());
            }
        } catch (Exception ex) {
            // A failure to reach the print service or create the adapter shows a long "operation
            // failed" toast.
            Toast.makeText(this, "لم تنجح العملية", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the chosen report. It reads the date fields, the three spinners, the checkboxes, the
     * account id and the last balance in `txam`, sends one request, and renders the returned rows
     * as an HTML table in `webView`. The dialog is shown first, and the callbacks or catch blocks
     * dismiss it and show the save button again.
     */
    public void kashfftr() {
        dialogg.show();
        try {
            // Highlights the `agmali` button with red text on white whenever a report is started.
            agmali.setBackgroundColor(Color.WHITE);
            agmali.setTextColor(Color.RED);

            // Zoom and wide viewport let the full-width table be scaled on a phone screen. These
            // settings are applied before each report, and a failure here does not stop the
            // request.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.getSettings().setDisplayZoomControls(true);
        } catch (Exception ex) {

        }
        try {
            // Stored display name, defaulting to "0". The report title uses only the part of it
            // before the greeting phrase.
            String namei = PreferenceManager.getDefaultSharedPreferences(Main4Activity.this).getString("Namei", "0");
            String acc = actv.getText().toString();
            String ii = "0";
            try {
                String datasite = acc;
                // Same "name::id" split as the balance handlers: "Cash::15" gives "15", and text
                // without "::" leaves "0" after showing the exception message.
                ii = datasite.split("::")[1];
            } catch (Exception ex) {
                Toast.makeText(Main4Activity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // If the greeting phrase is missing, `indexOf` returns -1 and substring throws. The
            // outer catch then shows the session-ended toast, and no request is sent.
            String yosamnylh = namei.substring(0, namei.indexOf("اهلا بك"));
            // Hidden only once the name check has passed, to block repeat submissions while the
            // request runs.
            btnsave.setVisibility(View.GONE);
            try {

                // From and to dates as shown, for example the ten-character dates set in onCreate
                // or by `onDateSet`; they are sent as `PROTRIH` and `PROHSABTPP`.
                String fateN = fate.getText().toString();
                String fateNT = fatet.getText().toString();
                String tstatsr = fateN.toString();
                String tname = fateNT.toString();

                String header = "";
                int yr = 0;
                int gm = 0;
                int ii10 = 0;
                try {
                    // Group number: the selected `spinnergrp` position indexes `currencylit`, and
                    // that row's `PROTRIH` is parsed as an int. A null list, an index out of range
                    // or non-numeric text all fall back to 0.
                    int apai = spinnergrp.getSelectedItemPosition();
                    if (apai != -1) {
                        try {
                            header += " " + spinnergrp.getSelectedItem().toString();
                            ii10 = Integer.valueOf(currencylit.get(spinnergrp.getSelectedItemPosition()).PROTRIH);
                        } catch (Exception ex) {
                            ii10 = 0;
                        }
                    }

                    // `yr` is the opening-balance flag sent to the server; the header text differs
                    // slightly between the two cases.
                    if (txtawithpp.isChecked() == false) {
                        yr = 0;
                        header += "  الحركة مع رصيد اول الفترة " + CurrencyId;

                    } else {
                        yr = 1;
                        header += " الحركة مع رصيد اول الفترة  " + CurrencyId + " العملة ";
                    }
                    // `gm` becomes 1 when the previous balance should start from the last
                    // reconciliation, and it is sent as `PROOCRGM`.
                    if (txa.isChecked()) {

                        gm = 1;
                        header += "الرصيد السابق من اخر مطابقة  " + CurrencyId + " العملة ";

                    } else {
                        header += " الرصيد السابق العملة " + CurrencyId;
                    }
                    // The selected currency text is copied into `CurrencyId`, and this value is
                    // sent with the request and shown in the report title.
                    if (spnLocale.getSelectedItemPosition() != -1) {
                        CurrencyId = spnLocale.getSelectedItem().toString();
                    }
                } catch (Exception ex) {

                }
                String headerc = header;

                new RSA(0);
                String uname = SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString();
                if (CurrencyId.equals(""))
                    CurrencyId = "يمني";
                // the first report option shows the typed account's movements, any other one a balance per account
                String obj;
                int optro;
                // The report-type position is sent as `optro` and also chooses the table layout.
                // For any type other than 0 the title shows no account, because that report covers
                // all accounts.
                if (spinoption.getSelectedItemPosition() != -1) {
                    optro = spinoption.getSelectedItemPosition();
                    obj = optro != 0 ? "" : acc;
                } else {
                    obj = acc;
                    optro = 0;
                }
                // The total row of the movement report shows this text, which is whatever the last
                // balance request left in `txam`, or empty if it was cleared.
                String xc = txam.getText().toString();
                try {
                    String pp = SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString();
                    NEmbl meo = new NEmbl();
                    meo.PROOCRGM = gm;
                    meo.PROTRIH = tstatsr;
                    // Several values are packed into one field, separated by ":ll:". With user
                    // "u", password "p", device "d", group 3, type 0 and flag 1 the field reads
                    // "u:ll:p:ll:d:ll:3:ll:0:ll:1".
                    meo.PROPIAN = uname +
                            ":ll:" + pp +
                            ":ll:" + DeviceSerial +
                            ":ll:" + ii10 +
                            ":ll:" + optro +
                            ":ll:" + yr;
                    // The account id must parse as a number. An id like "abc" throws here, and the
                    // catch below shows the exception message without sending the request.
                    meo.PROHSABYR = Double.parseDouble(ii);
                    meo.PROHSABTPP = tname;
                    meo.PRORAMZAMLH = CurrencyId;
                    Call<List<NEmbl>> result = currencyService.pplmset1ysalmtj(meo);
                    try {
                        result.enqueue(new Callback<List<NEmbl>>() {
                            @Override
                            public void onResponse(Call<List<NEmbl>> call, Response<List<NEmbl>> response) {
                                try {
                                    // An unsuccessful status dismisses the dialog, shows the HTTP
                                    // status code and brings the save button back.
                                    if (response == null || response.isSuccessful() == false) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception ex) {
                                        }
                                        Toast.makeText(Main4Activity.this, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();

                                        btnsave.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                } catch (Exception ex) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception ex2) {
                                    }
                                    Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ex) {
                                }
                                try {
                                    Drawable myIcon;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        myIcon = getDrawable(R.drawable.mjic);
                                    } else {
                                        myIcon = getResources().getDrawable(R.drawable.mjic);
                                    }
                                    // On API levels below Lollipop the icon is loaded through the
                                    // resources.
                                    int abc = myIcon.getIntrinsicHeight();
                                    myIcon.setBounds(0, 10, myIcon.getIntrinsicWidth(), abc);
                                    List<Integer> v = new ArrayList<Integer>();
                                    List<String> v2 = new ArrayList<String>();
                                    List<String> v3 = new ArrayList<String>();
                                    List<Double> v5 = new ArrayList<Double>();

                                    // Title row: the user part of the name, the account text, the
                                    // option header, the logo image, the date range and the
                                    // currency. All values pass through `htmlText`.
                                    String csv = "<html  dir='rtl' ><head><style>.total{background-color:white;color:black;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 0.5px solid black;}th {background-color:white;color:black;text-align:center;}</style></head> <body><table><tr><th></th><th>" +
                                            htmlText(yosamnylh) + "//الحساب:" +
                                            htmlText(obj) + " " +
                                            htmlText(headerc) + "<img width=120 height=120 style=vertical-align:center src='file:///android_res/drawable/mj.png' />" +
                                            " من تاريخ    " + htmlText(fateN) +
                                            "\n" + " الى تاريخ" + htmlText(fateNT) + " \n " + "العملة//" + htmlText(CurrencyId) + "</th><th><th></tr>";

                                    // Wraps the title in a full HTML page with a red header style
                                    // and adds the column headings. Movement reports get seven
                                    // movement columns; other report types get seven balance
                                    // columns.
                                    if (optro == 0)
                                        csv = "<html dir='rtl'><head><style>.total{background-color:FireBrick;color:white;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1px solid black;}th {background-color:FireBrick;color:white;text-align:center;}</style></head><body>" +
                                                csv +
                                                "<table><tr><th>" + "التسلسل" + "</th><th>" + "البيان" + "</th><th>" + "مدين/عليه" + "</th><th>" + "دائن/له" + "</th><th>" + "نوع المستند" + "</th><th>" + " تاريخ الحركة</th><th> رقم المستند </th></tr>";
                                    else
                                        csv = "<html dir='rtl'><head><style>.total{background-color:FireBrick;color:white;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1px solid black;}th {background-color:FireBrick;color:white;text-align:center;}</style></head><body>" +
                                                csv +
                                                "<table><tr><th>" + "التسلسل" + "</th><th>" + "اسم الحساب" + "</th><th>" + "رصيد سابق" + "</th><th>" + "الحركة مدين/عليه" + "</th><th>" + "الحركة دائن/له" + "</th><th> الرصيد</th><th> العملة </th></tr>";


                                    if (optro == 0) {
                                        // one row per movement; a row that fails to build is left out
                                        int p = 0;
                                        int kkk = 0;
                                        while (true) {
                                            // After the last row the table is closed with a total
                                            // cell holding `xc`, and the save button is shown
                                            // again.
                                            if (p >= response.body().size()) {
                                                csv += "<tr><td/><td class='total'>" +
                                                        "اجمالي الرصيد  " +
                                                        "<br/>" +
                                                        htmlText(xc) +
                                                        "</td></tr></table></body></html>";
                                                try {
                                                    btnsave.setVisibility(View.VISIBLE);
                                                } catch (Exception ex) {
                                                }
                                                break;
                                            }
                                            try {
                                                v.add(response.body().get(p).PROOCRGM);
                                                v2.add(response.body().get(p).PROTRIH);
                                                v3.add(response.body().get(p).PROPIAN);
                                                v5.add(response.body().get(p).PROHSABYR);
                                                // The movement date is the first ten characters of
                                                // `PROTRIH`; a shorter or null value throws and
                                                // drops the whole row.
                                                String fat = htmlText(response.body().get(p).PROTRIH.substring(0, 10));
                                                if (kkk == 0) {
                                                    int successCode = 0;
                                                    try {
                                                        successCode = response.body().get(p).PROOCTTP;
                                                    } catch (Exception ex) {
                                                        kkk = 1;
                                                    }
                                                }

                                                Double buy = 0.0;
                                                Double sell = 0.0;
                                                NEmbl p2 = response.body().get(p);
                                                // The amount's sign picks the column: 12.5 shows
                                                // "12.50" in the third column and "0.00" in the
                                                // fourth, while -12.5 shows "0.00" and then "12.50"
                                                // once the sign is removed.
                                                Double amount = Double.valueOf(p2.PROHSABYR + "");
                                                if (amount < 0) {
                                                    sell = amount;
                                                } else {
                                                    buy = amount;
                                                }
                                                String fere;
                                                try {
                                                    fere = response.body().get(p).PROHSABTPP;
                                                } catch (Exception ex) {
                                                    Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                    fere = "0";
                                                }
                                                if (sell < 0) {
                                                    sell = sell * -1.0;
                                                }
                                                // `String.format` without a locale uses the device's
                                                // default locale for the decimal separator.
                                                String fere3 = String.valueOf(String.format("%.2f", buy));
                                                String fere2 = String.valueOf(String.format("%.2f", sell));

                                                if (fere3 == "0" || fere3 == "0.0")
                                                    fere3 = "";
                                                if (fere2 == "0" || fere2 == "0.0")
                                                    fere2 = "";
                                                int cmd = 0;
                                                try {
                                                    cmd = response.body().get(p).PROOCRGM;
                                                    // marked rows carry both amounts in the entry type as "debit:credit"
                                                    if (cmd == 999999999) {
                                                        String entry = response.body().get(p).PROHSABTPP;
                                                        fere3 = entry.split(":")[0];
                                                        String[] alc = entry.split(":");
                                                        fere2 = alc[1];
                                                        fere = "";
                                                    }
                                                } catch (Exception ex) {
                                                    Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                }
                                                // From the row at index 401 on (the 402nd row), the
                                                // document-type cell is replaced with a fixed notice
                                                // text.
                                                if (p > 400) {
                                                    fere = " الاجمالي حسب التاريخ ويتبقى عرض حركة ولكن تم تحميل حسب قدرات هاتفك";
                                                }
                                                fere3 = htmlText(fere3);
                                                fere2 = htmlText(fere2);
                                                fere = htmlText(fere);
                                                // Any '#' in the description is shown as '/' before
                                                // escaping.
                                                String pian = htmlText(response.body().get(p).PROPIAN.replace("#", "/"));

                                                // Ordinary rows show the date and the `PROOCRGM`
                                                // number in the last two cells. Rows marked
                                                // 999999999 leave both cells empty.
                                                if (cmd != 999999999) {
                                                    csv +=
                                                            "<tr><td style='background:white" +
                                                                    " ; border-bottom: 1px solid grey; text-align: center;'>" + (p + 1) + "</td><td>" +
                                                                    pian +
                                                                    "</td><td  style='background: White" +
                                                                    ";" +
                                                                    " border-bottom: 1px solid grey;" +
                                                                    "font-family: Bold;" +
                                                                    "\n" +
                                                                    "\tcolor: red;\n" +
                                                                    "\t text-align: center;'  >" +
                                                                    fere3 + "</td><td  style='background: white;" +
                                                                    " border-bottom: 1px solid grey;" +

                                                                    " color: Blue;" +
                                                                    "" +
                                                                    " text-align: center;\'>" +
                                                                    fere2 + "</td><td style=\'background: white; border-bottom: 1px solid grey; " +
                                                                    "text-align: center;\'>" +
                                                                    fere + "</td><td >" +
                                                                    fat + "</td><td style=\'background: white; border-bottom: 1px solid grey; " +
                                                                    "text-align: center;\'>" +
                                                                    response.body().get(p).PROOCRGM + "</td></tr>";

                                                } else {
                                                    csv +=
                                                            "<tr><td style='background:white" +
                                                                    " ; border-bottom: 1px solid grey; text-align: center;'>" + (p + 1) + "</td><td>" +
                                                                    pian +
                                                                    "</td><td  style='background: White" +
                                                                    ";" +
                                                                    " border-bottom: 1px solid grey;" +
                                                                    "font-family: Bold;" +
                                                                    "\n" +
                                                                    "\tcolor: red;\n" +
                                                                    "\t text-align: center;'  >" +
                                                                    fere3 + "</td><td  style='background: white;" +
                                                                    " border-bottom: 1px solid grey;" +
                                                                    " color: Blue;" +
                                                                    "" +
                                                                    " text-align: center;\'>" +
                                                                    fere2 + "</td><td style=\'background: white; border-bottom: 1px solid grey; " +
                                                                    "text-align: center;\'>" +
                                                                    fere + "</td><td >" +
                                                                    "</td><td style=\'background: white; border-bottom: 1px solid grey; " +
                                                                    "text-align: center;\'></td></tr>";
                                                }
                                            } catch (Exception ex) {
                                            }
                                            // The counter advances even after a failed row, so the
                                            // sequence number in the next row skips the dropped
                                            // one.
                                            p++;
                                        }
                                    } else {
                                        // one row per account balance; a row that fails to build is left out
                                        int p = 0;
                                        // Balance report: one row per account, with previous
                                        // balance, debit and credit movement, closing balance and
                                        // currency.
                                        while (true) {
                                            if (p >= response.body().size()) {
                                                // This report has no total value; the closing cell
                                                // stays empty.
                                                csv += "<tr><td/><td class='total'> <br/></td></tr></table></body></html>";
                                                break;
                                            }
                                            try {
                                                // `PROOCTTP` is read as the previous balance and
                                                // rounded to two places with `Locale.US`, which
                                                // keeps '.' as the separator so `Double.valueOf` can
                                                // parse it back. For example, -10.456 becomes -10.46
                                                // and is shown in red.
                                                double previous = Double.valueOf(String.format(Locale.US, "%.2f",
                                                        Double.valueOf(response.body().get(p).PROOCTTP)));
                                                String prevCell;
                                                if (previous < 0.0) {
                                                    prevCell = "</td><td  style='background: white; border-bottom: 1px solid grey; color: red; text-align: center;'>"
                                                            + String.format(Locale.US, "%.2f", Double.valueOf(response.body().get(p).PROOCTTP));
                                                } else {
                                                    prevCell = "</td><td  style='background: white; border-bottom: 1px solid grey; color: black; text-align: center;'>"
                                                            + String.format(Locale.US, "%.2f", Double.valueOf(response.body().get(p).PROOCTTP));
                                                }
                                                String debitCell;
                                                // Both branches style the debit cell the same way,
                                                // so the sign changes nothing here. The value comes
                                                // from `PROHSABTPP` and must be numeric text.
                                                if (Double.valueOf(String.format(Locale.US, "%.2f",
                                                        Double.valueOf(response.body().get(p).PROHSABTPP))) < 0.0) {
                                                    debitCell = "</td><td  style='background: white; border-bottom: 1px solid grey; color: Blue; text-align: center;'>"
                                                            + String.format(Locale.US, "%.2f", Double.valueOf(response.body().get(p).PROHSABTPP));
                                                } else {
                                                    debitCell = "</td><td  style='background: white; border-bottom: 1px solid grey; color: Blue; text-align: center;'>"
                                                            + String.format(Locale.US, "%.2f", Double.valueOf(response.body().get(p).PROHSABTPP));
                                                }
                                                String creditCell;
                                                // The credit movement comes from `PROTRIH`. Both
                                                // branches use the same Indigo style.
                                                if (Double.valueOf(String.format(Locale.US, "%.2f",
                                                        Double.valueOf(response.body().get(p).PROTRIH))) < 0.0) {
                                                    creditCell = "</td><td  style='background: white; border-bottom: 1px solid grey; color:Indigo; text-align: center;'>"
                                                            + String.format(Locale.US, "%.2f", Double.valueOf(response.body().get(p).PROTRIH));
                                                } else {
                                                    creditCell = "</td><td  style='background: white; border-bottom: 1px solid grey; color: Indigo; text-align: center;'>"
                                                            + String.format(Locale.US, "%.2f", Double.valueOf(response.body().get(p).PROTRIH));
                                                }
                                                String balanceCell;
                                                // A negative closing balance (`PROHSABYR`) is shown
                                                // in red, and zero or positive in black.
                                                if (Double.valueOf(String.format(Locale.US, "%.2f", response.body().get(p).PROHSABYR)) < 0.0) {
                                                    balanceCell = "</td><td  style='background: white; border-bottom: 1px solid grey; color: red; text-align: center;'>"
                                                            + String.format(Locale.US, "%.2f", Double.valueOf(response.body().get(p).PROHSABYR));
                                                } else {
                                                    balanceCell = "</td><td  style='background: white; border-bottom: 1px solid grey; color: black; text-align: center;'>"
                                                            + String.format(Locale.US, "%.2f", Double.valueOf(response.body().get(p).PROHSABYR));
                                                }
                                                // Rows marked 999999999 get a light cyan background
                                                // in the first and last cells; all other rows stay
                                                // white.
                                                if (response.body().get(p).PROOCRGM != 999999999) {
                                                    csv += "<tr><td style='background:white ; border-bottom: 1px solid grey; text-align: center;'>"
                                                            + (p + 1) + "</td><td>"
                                                            + htmlText(response.body().get(p).PROPIAN) + prevCell + debitCell + creditCell + balanceCell
                                                            + "</td><td  style='background: White; border-bottom: 1px solid grey;font-family: Bold;\n\tcolor: black;\n\t text-align: center;'  >"
                                                            + htmlText(response.body().get(p).PRORAMZAMLH) + "</td></tr>";
                                                } else {
                                                    csv += "<tr><td style='background:LightCyan ; border-bottom:1px solid grey;font-family: Bold;\n\tcolor: black;\n\t text-align: center;'>"
                                                            + (p + 1) + "</td><td>"
                                                            + htmlText(response.body().get(p).PROPIAN) + prevCell + debitCell + creditCell + balanceCell
                                                            + "</td><td  style='background: LightCyan; border-bottom: 1px solid grey;font-family: Bold;\n\tcolor: black;\n\t text-align: center;'  >"
                                                            + htmlText(response.body().get(p).PRORAMZAMLH) + "</td></tr>";
                                                }
                                            } catch (Exception ex) {
                                            }
                                            p++;
                                        }
                                    }

                                    // Loads the finished page with no base URL. The whole report
                                    // is built as one string in memory before it is loaded.
                                    webView.loadDataWithBaseURL(null, csv, "text/HTML", "UTF-8", null);
                                    btnsave.setVisibility(View.VISIBLE);
                                    return;
                                } catch (Exception ex) {
                                }
                                // Reached only if building the page throws. The save button and
                                // dialog are restored, but the WebView keeps its previous content.
                                try {

                                    btnsave.setVisibility(View.VISIBLE);

                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ex) {
                                }
                            }


                            @Override
                            public void onFailure(Call<List<NEmbl>> call, Throwable t) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ex) {
                                }
                                Toast.makeText(Main4Activity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                try {
                                    btnsave.setVisibility(View.VISIBLE);
                                } catch (Exception ex) {
                                }
                            }
                        });


                    } catch (Exception ex) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ex2) {
                        }

                        Toast.makeText(Main4Activity.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // Catches failures before the request is sent, such as a non-numeric account
                    // id, and shows the exception's own message.
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ex2) {
                    }
                    Toast.makeText(Main4Activity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    try {
                        btnsave.setVisibility(View.VISIBLE);
                    } catch (Exception ex2) {
                    }
                }
            } catch (Exception ex) {
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                } catch (Exception ex2) {
                }
                // Catches earlier failures, including a missing greeting phrase in the stored
                // name, and shows a "session ended" message.
                Toast.makeText(Main4Activity.this, " تم انتهاء الجلسة ..", Toast.LENGTH_SHORT).show();
                try {
                    btnsave.setVisibility(View.VISIBLE);
                } catch (Exception ex2) {
                }
            }
        } catch (Exception ex) {
            // Last fallback for failures outside the inner blocks: it only dismisses the dialog,
            // and shows no message.
            try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception ex2) {
            }
        }
    }
}
