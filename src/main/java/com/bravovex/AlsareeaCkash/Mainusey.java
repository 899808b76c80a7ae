/*
 * Shows a list of rows fetched from a remote service through Retrofit, lets the user filter it,
 * and runs per-row actions through dialogs. For the main list requests, a modelex is built whose
 * a4 joins RSA-encrypted session credentials, the device serial and an action code with ":::"
 * separators. That body goes through OrdService, each returned a4 is decrypted, and the rows are
 * shown in listview_dessert through DesertAdapterUss. The row handlers showdibuussg, Decrement and
 * Increment read the row's number from sibling TextViews; the edit dialog then sends action code
 * 581, 501, 508 or 509, while Decrement and Increment send plain values to other endpoints after a
 * yes/no confirmation. One ProgressDialog created in onCreate is shown and dismissed by all of
 * these paths, and callbacks share the Orderlist and desertNumber fields. When an edit targets the
 * signed-in account, runbasmh reloads the session from the local database, rewrites stored rows
 * and ends the process.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.Login;
import com.bravovex.AlsareeaCkash.Models.RgmasModel;
import com.bravovex.AlsareeaCkash.Models.modelex;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TranseService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Mainusey extends AppCompatActivity  {
    List<CurrencyModel> currencylist;
    /**
     * Overwritten with the raw response body by every list-returning callback below; the views are
     * built from local lists inside each callback, not from this field.
     */
    List<modelex> Orderlist;
    List<RgmasModel> Rgasmlist;
    CurrencyService currencyService;
    RgasmService rgasmService;
    private  ImageView ivImage;
    private  ImageView ivImage2;
    private ListView mListView;
    TranseService transeService;
    /**
     * Every request made in this class goes through this one service; it is assigned in onCreate,
     * so it is null until that step has run.
     */
    OrdService ordService;
    TrhilService trhilService;
    /**
     * Shared progress dialog: assigned once in onCreate, then shown when a request starts and
     * dismissed by each handler's completion or error path. Handlers that run while it is still
     * null throw, and those exceptions land in their surrounding catch blocks.
     */
    ProgressDialog dialogg;
    private String userChoosenTask;
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    public int iop = 0;
    private WebView webView;
    DatePicker toDatePicker;
    DatePicker fromDatePicker;
    private Button btnSelect;

    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private Uri uriContact;
    private String contactID;
    /**
     * Row number captured by Decrement and Increment before their confirmation dialog opens. The
     * "yes" callback reads this field when it is clicked, not when the dialog was built, so it
     * holds the most recently parsed row.
     */
    int desertNumber;



    /**
     * Sets up the views and services, fires the first list request with the "%" filter and action
     * code 505, and wires the search button to repeat the same request with the typed filter. Any
     * exception escapes to the final catch, which only tries to dismiss the progress dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_maus);

            // getPackageName is compared with the expected literal. On any mismatch, the null
            // dereference below throws a NullPointerException that the method's outer catch
            // receives, so none of the services, views or listeners after this check are set up.
            String expectedPackage = "com.bravovex.AlsareeaCkash";
            String decode = null;
            // Deliberately crashes when the app runs under another package name
            if (getPackageName().compareTo(expectedPackage) != 0) {
                decode.getBytes();
            }
            mListView = (ListView) findViewById(R.id.aa4);
            // Each service is a Retrofit proxy built by RestClient; creating them here, before any
            // listener is attached, is what lets the handlers below call ordService.
            transeService = RestClient.createService(TranseService.class);
            currencyService = RestClient.createService(CurrencyService.class);

            ordService = RestClient.createService(OrdService.class);
            trhilService = RestClient.createService(TrhilService.class);
            rgasmService = RestClient.createService(RgasmService.class);
            // Both views are captured by the search button's click listener: the button is hidden
            // and restored around each request, and the text view supplies the filter.
            Button btnSend = findViewById(R.id.btnSave);
            AutoCompleteTextView actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
            fromDatePicker = (DatePicker) findViewById(R.id.fdat);
            // The date picker starts hidden and nothing in this file makes it visible again.
            fromDatePicker.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            try {
                // One RSA instance serves both directions for this request: encryptServerq builds
                // the body and decryptClientq, captured by the callback, reads each returned row.
                RSA rsa = new RSA(0);
                String UName2 = SessionClass.Current.UName;
                if (UName2 == null) {
                    UName2 = "null";
                } else {
                    UName2 = SessionClass.Current.UName.toString();
                }
                String UName = UName2;
                String UPsd = SessionClass.Current.UPsd;
                if (UPsd == null) {
                    UPsd = "null";
                } else {
                    UPsd = SessionClass.Current.UPsd.toString();
                }
                String SerialDevice = SessionClass.Current.DeviceSerial;
                if (SerialDevice == null) {
                    SerialDevice = "null";
                } else {
                    SerialDevice = SessionClass.Current.DeviceSerial.toString();
                }

                // a1 carries the filter and a4 carries the credentials and action code; each field
                // is encrypted on its own before being joined.
                modelex modelex = new modelex();
                modelex.a1 = rsa.encryptServerq("%");
                // The only assignment of dialogg. It happens after the first encryptServerq call,
                // so if that call throws, dialogg stays null for every later handler.
                dialogg = new ProgressDialog(this);


                dialogg.setMessage("جاري التنفيذ...");
                // Six encrypted segments joined by five ":::" separators, in the order user name,
                // password, device serial, action code 505, "0", "0". For example, for user u1 it
                // is enc(u1):::enc(pw):::enc(serial):::enc(505):::enc(0):::enc(0).
                modelex.a4 = rsa.encryptServerq(UName) + ":::" + rsa.encryptServerq(UPsd) + ":::" + rsa.encryptServerq(SerialDevice) + ":::" + rsa.encryptServerq("505") + ":::" + rsa.encryptServerq("0") + ":::" + rsa.encryptServerq("0");
                // enqueue runs the HTTP call off the main thread and delivers onResponse or
                // onFailure back on it, which is why the callbacks can touch views directly.
                Call<List<modelex>> call = ordService.ppgeuddtff(modelex);

                try {

                    call.enqueue(new Callback<List<modelex>>() {
                        @Override
                        public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                            // A null or non-2xx response only shows the no-data toast; the list
                            // keeps whatever adapter it had, which on first load is none.
                            if (response == null || !response.isSuccessful()) {
                                Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            try {

                                Orderlist = response.body();

                                ArrayList<Dessertusse> DessertusseData = new ArrayList<>();
                                ArrayList<String> benefitlist = new ArrayList<String>();
                                for (int i = 0; i < response.body().size(); i++) {
                                    try {
                                        // Only a4 is encrypted in replies; a1 is read as plain
                                        // text. A row whose decryption throws is skipped with its
                                        // exception message as a toast, and the loop goes on to
                                        // the next row.
                                        String decryptusse = rsa.decryptClientq(response.body().get(i).a4);

                                        benefitlist.add(response.body().get(i).a1);
                                        benefitlist.add(decryptusse);
                                        try {
                                            // a1 must parse as an int. For example, a1 "12" gives
                                            // a Dessertusse with number 12, while a1 "x" throws
                                            // NumberFormatException and only that row is dropped.
                                            // The decrypted text becomes the row label, with fixed
                                            // values "0" and "5".
                                            DessertusseData.add(new Dessertusse("" + decryptusse, Integer.valueOf(response.body().get(i).a1), "0", "5"));
                                        } catch (Exception ex) {
                                            Toast.makeText(Mainusey.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception ex) {
                                        Toast.makeText(Mainusey.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // A new adapter replaces the old one, so the list shows exactly
                                // the rows parsed from this response. The target is
                                // listview_dessert, not mListView.
                                try {
                                    // Create the adapter to convert the array to views
                                    DesertAdapterUss adapter = new DesertAdapterUss(Mainusey.this, DessertusseData);
                                    // Attach the adapter to a ListView
                                    ListView listView = (ListView) findViewById(R.id.listview_dessert);
                                    listView.setAdapter(adapter);
                                } catch (Exception ex) {
                                    Toast.makeText(Mainusey.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                }


                            } catch (Exception e) {
                                try {
                                    Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                } catch (Exception ex) {
                                    Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<List<modelex>> call, Throwable t) {
                            Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }

                    });

                } catch (Exception eeee) {
                    Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
            }

            // Search button: it repeats the onCreate request with the autocomplete text as the
            // filter and rebuilds the list from the reply.
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hiding the button blocks repeat taps while a request is in flight; the
                    // onResponse and onFailure paths make it visible again.
                    btnSend.setVisibility(View.GONE);
                    dialogg.show();
                    try {
                        String operation = null;
                        String oooo = actv.getText().toString();
                        // An empty box sends the same "%" filter as the first load; any other text
                        // is sent as typed, without trimming.
                        if (oooo.equals("")) {
                            operation = "%";
                        } else {
                            operation = oooo;
                        }

                        try {
                            RSA rsa = new RSA(0);
                            String UName2 = SessionClass.Current.UName;
                            if (UName2 == null) {
                                UName2 = "null";
                            } else {
                                UName2 = SessionClass.Current.UName.toString();
                            }
                            String UName = UName2;
                            String UPsd = SessionClass.Current.UPsd;
                            if (UPsd == null) {
                                UPsd = "null";
                            } else {
                                UPsd = SessionClass.Current.UPsd.toString();
                            }
                            String SerialDevice = SessionClass.Current.DeviceSerial;
                            if (SerialDevice == null) {
                                SerialDevice = "null";
                            } else {
                                SerialDevice = SessionClass.Current.DeviceSerial.toString();
                            }

                            modelex modelex = new modelex();
                            // Unlike onCreate, the filter in a1 is the user's text, encrypted like
                            // every other field.
                            modelex.a1 = rsa.encryptServerq(operation);
                            // The same six-segment a4 as in onCreate, with action 505 and two "0"
                            // fields.
                            modelex.a4 = rsa.encryptServerq(UName) + ":::" + rsa.encryptServerq(UPsd) + ":::" + rsa.encryptServerq(SerialDevice) + ":::" + rsa.encryptServerq("505") + ":::" + rsa.encryptServerq("0") + ":::" + rsa.encryptServerq("0");

                            Call<List<modelex>> call = ordService.ppgeuddtff(modelex);

                            try {

                                call.enqueue(new Callback<List<modelex>>() {
                                    @Override
                                    public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                        // On a failed HTTP status the progress dialog is closed
                                        // first, and then the button comes back so the user can
                                        // retry.
                                        if (response == null || !response.isSuccessful()) {

                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception rr) {
                                            }
                                            Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                            btnSend.setVisibility(View.VISIBLE);
                                            return;
                                        }
                                        try {

                                            // The dialog is closed before parsing, so a slow or
                                            // failing parse below does not leave the spinner up.
                                            dialogg.dismiss();
                                            dialogg.cancel();


                                        } catch (Exception tt) {
                                        }
                                        ArrayList<Dessertusse> DessertusseData;
                                        try {

                                            Orderlist = response.body();

                                            DessertusseData = new ArrayList<>();
                                            ArrayList<String> benefitlist = new ArrayList<String>();
                                            // The button is restored before the rows are parsed,
                                            // so it is visible again even if the loop below
                                            // throws.
                                            btnSend.setVisibility(View.VISIBLE);
                                            for (int i = 0; i < response.body().size(); i++) {
                                                String decryptusse = rsa.decryptClientq(response.body().get(i).a4);

                                                benefitlist.add(response.body().get(i).a1);
                                                benefitlist.add(decryptusse);
                                                try {
                                                    decryptusse.split("::");

                                                    DessertusseData.add(new Dessertusse("" + decryptusse, Integer.valueOf(response.body().get(i).a1), "0", "5"));
                                                } catch (Exception ex) {

                                                    Toast.makeText(Mainusey.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                        } catch (Exception e) {
                                            try {
                                                Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            } catch (Exception ex) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception rr) {
                                                }
                                                Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            }
                                            return;
                                        }

                                        // Reached only when every row was read; the adapter is
                                        // built from the rows that parsed.
                                        try {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception rr) {
                                            }
                                            btnSend.setVisibility(View.VISIBLE);
                                            // Create the adapter to convert the array to views
                                            DesertAdapterUss adapter = new DesertAdapterUss(Mainusey.this, DessertusseData);
                                            // Attach the adapter to a ListView
                                            ListView listView = (ListView) findViewById(R.id.listview_dessert);
                                            listView.setAdapter(adapter);
                                        } catch (Exception ex) {

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<modelex>> call, Throwable t) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rr) {
                                        }
                                        Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                        btnSend.setVisibility(View.VISIBLE);
                                    }
                                });
                            } catch (Exception eeee) {
                                // Reached if enqueue itself throws; only the spinner is closed
                                // here.
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception rr) {
                                }
                                Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception eeee) {
                            // Reached if building the request throws, for example from
                            // encryptServerq or a null session object.
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception rr) {
                            }


                            try {
                                Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception rr) {
                                }
                                Toast.makeText(Mainusey.this, " تم انتهاء الجلسة يرجى الخروج والدخول مرة اخرى..", Toast.LENGTH_SHORT).show();
                                btnSend.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception ex) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception rr) {
                        }

                    }
                }
            });
        } catch (Exception ex) {
            try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception rr) {
            }

        }
    }

    /**
     * Row handler with the View-parameter signature used by android:onClick. It reads the tapped
     * row's number and name from sibling TextViews in the parent LinearLayout and opens the edit
     * dialog for that row.
     */
    public void showdibuussg(View view) {
        try {

            AlertDialog.Builder b = new AlertDialog.Builder(Mainusey.this, R.style.AlertDialogTheme);
            // The clicked view's direct parent must be a LinearLayout that contains the three
            // TextViews below; any other parent throws ClassCastException, and its message is
            // shown by the outer catch.
            LinearLayout vwParentRow = (LinearLayout) view.getParent();

            TextView child = (TextView) vwParentRow.findViewById(R.id.dessert_number);
            String desertNumber = child.getText().toString();
            TextView child2 = (TextView) vwParentRow.findViewById(R.id.dessert_name);
            String desertNumber2 = child2.getText().toString();
            TextView balsh = (TextView) vwParentRow.findViewById(R.id.dessertyp);
            String tranumber = balsh.getText().toString();


            try {

                // The row number becomes rosale, which identifies the target in every action the
                // dialog sends. The name is shown as sarref2, transnu starts at "0", and the same
                // fixed title text goes in both title slots.
                showdiuubgmo(view, desertNumber, desertNumber2, "0", "تعديل كلمة المرور او الحساب", "تعديل كلمة المرور او الحساب");


            } catch (Exception ex) {
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();


            }


        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds and shows the edit dialog for one row. rosale is the row number that every request
     * sends, sarref2 is the displayed name, transnu fills the second input, and nameoperator is
     * the title. Four buttons send action 581/501, 508 or 509, or close the dialog, and the
     * autocomplete box fetches suggestions as the user types.
     */
    public void showdiuubgmo(View view, String rosale, String sarref2, String transnu, String nameoperator, String balash) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Mainusey.this, R.style.AlertDialogTheme);
            // The layout is inflated with the activity's layoutseussss container as root.
            View seccessdibool = LayoutInflater.from(Mainusey.this).inflate(R.layout.layout_seccuss_ussss, (ConstraintLayout) findViewById(R.id.layoutseussss));
            Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fed_out);
            // Whatever its current visibility, the view runs the fade animation and ends up
            // visible.
            if (seccessdibool.getVisibility() == View.INVISIBLE) {
                seccessdibool.startAnimation(animation2);
                seccessdibool.setVisibility(View.VISIBLE);
            } else {
                seccessdibool.startAnimation(animation2);
                seccessdibool.setVisibility(View.VISIBLE);
            }
            builder.setView(seccessdibool);
            ((TextView) seccessdibool.findViewById(R.id.tetttital)).setText(nameoperator);
            ((TextView) seccessdibool.findViewById(R.id.tetttital)).setLines(1);
            ((TextView) seccessdibool.findViewById(R.id.tlinei)).setText("0");
            ((TextView) seccessdibool.findViewById(R.id.TextMessgrd)).setText(rosale);
            ((TextView) seccessdibool.findViewById(R.id.TextMessgrd1)).setText(sarref2);
            EditText ammpassm = (EditText) seccessdibool.findViewById(R.id.txtpassword);
            EditText sarbaggg = (EditText) seccessdibool.findViewById(R.id.sarbagsdglog);
            TextView tlinei = (TextView) seccessdibool.findViewById(R.id.tlinei);
            // tlinei and TextMessgrd both end up showing rosale, so the user sees which row number
            // the actions will target.
            tlinei.setText(rosale);
            try {
                // Receives "0" when opened from showdibuussg; a failure here is toasted together
                // with the row number, and dialog setup continues.
                sarbaggg.setText(transnu);
            } catch (Exception yyt) {
                Toast.makeText(this, yyt.getMessage() + " :" + rosale, Toast.LENGTH_SHORT).show();
            }

            ((TextView) seccessdibool.findViewById(R.id.TextMessgrd)).setText(rosale);
            ((TextView) seccessdibool.findViewById(R.id.tlinei)).setVisibility(View.VISIBLE);
            ((EditText) seccessdibool.findViewById(R.id.txtpassword)).setText("");
            ((AutoCompleteTextView) seccessdibool.findViewById(R.id.autoCompleteTextViewDialg)).setText("");
            ((Button) seccessdibool.findViewById(R.id.btnaction)).setText("موافق");
            ((Button) seccessdibool.findViewById(R.id.btnactionm)).setText("الغاء");

            // Created before the button listeners so each of them can dismiss this same dialog
            // instance.
            final AlertDialog alret = builder.create();
            final AutoCompleteTextView actv = (AutoCompleteTextView) seccessdibool.findViewById(R.id.autoCompleteTextViewDialg);
            // Add the TextWatcher
            actv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // No current requirement for this method
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Each keystroke shows the spinner and, for non-empty text, starts its own
                    // request. Responses can arrive in any order, and whichever is handled last
                    // supplies the suggestions.
                    dialogg.show();
                    final String inputText = actv.getText().toString();


                    // Empty text sends nothing; only the spinner is shown.
                    if (!inputText.equals("")) {

                        try {
                            String UName2 = SessionClass.Current.UName;
                            if (UName2 == null) {
                                UName2 = "null";
                            } else {
                                UName2 = SessionClass.Current.UName.toString();
                            }
                            String UName = UName2;


                            // Unlike the list requests, this body is plain: a1 is the typed text
                            // and a4 is the bare user name, with the "null" fallback. The RSA
                            // instance created below is not used for it.
                            modelex modelex = new modelex();
                            modelex.a1 = inputText;
                            modelex.a4 = UName;
                            RSA rsa = new RSA(0);
                            Call<List<modelex>> call = ordService.ppsettytatsrtuopp(modelex);

                            call.enqueue(new Callback<List<modelex>>() {
                                @Override
                                public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {

                                    // A failed status closes the spinner and keeps the previous
                                    // suggestions.
                                    if (response == null || !response.isSuccessful()) {

                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rr) {
                                        }
                                        return;
                                    }

                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception rr) {
                                    }

                                    try {

                                        // The suggestion rows also overwrite Orderlist, replacing
                                        // whatever list response was stored there.
                                        Orderlist = response.body();

                                        ArrayList<String> benefitlist2 = new ArrayList<String>();
                                        // Each row's plain a4 becomes one suggestion; a row that
                                        // throws shows the no-data toast and the loop continues.
                                        for (int i = 0; i < response.body().size(); i++) {
                                            try {

                                                benefitlist2.add(response.body().get(i).a4);
                                            } catch (Exception ex) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception rr) {
                                                }

                                                Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(Mainusey.this, android.R.layout.simple_spinner_dropdown_item, benefitlist2);
                                        // A threshold of 1 makes the dropdown open after a single
                                        // typed character, once the new adapter is set.
                                        actv.setThreshold(1);
                                        // Set the adapter2 for the AutoCompleteTextView
                                        actv.setAdapter(adapter2);
                                        // Red text marks that suggestions from the server have
                                        // been applied to this box.
                                        actv.setTextColor(Color.RED);
                                    } catch (Exception eeeooo) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rr) {
                                        }

                                    }
                                }


                                @Override
                                public void onFailure(Call<List<modelex>> call, Throwable t) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception rr) {
                                    }
                                }
                            });
                        } catch (Exception eller) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception rr) {
                            }
                        }
                    }


                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // No current requirement for this method
                }
            });
            // Add the OnClickListener for the action1

            seccessdibool.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogg.show();
                    String amounto = "";
                    String actionDe = "";
                    String oooo = actv.getText().toString();
                    // Text longer than one character after trimming that contains "::" has every
                    // "::" replaced by "&&" and uses action 581. For example, "ab::12" is sent as
                    // "ab&&12". Anything else, such as "" or "ab", sends the fixed placeholder
                    // text with action 501.
                    if (oooo.toString().trim().length() > 1 && oooo.toString().contains("::")) {
                        oooo = oooo.replace("::", "&&");
                        actionDe = "581";
                        amounto = oooo;
                    } else {
                        oooo = "لا يوجد";
                        actionDe = "501";
                        amounto = oooo;
                    }


                    Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();
                    ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                    if ((conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                            || (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {

                        try {
                            RSA rsa = new RSA(0);
                            // Sent as typed; unlike the 508 and 509 buttons, an empty password is
                            // not replaced with "0".
                            String passdaction = ammpassm.getText().toString();
                            String UName2 = SessionClass.Current.UName;
                            if (UName2 == null) {
                                UName2 = "null";
                            } else {
                                UName2 = SessionClass.Current.UName.toString();
                            }
                            String UName = UName2;
                            String UPsd = SessionClass.Current.UPsd;
                            if (UPsd == null) {
                                UPsd = "null";
                            } else {
                                UPsd = SessionClass.Current.UPsd.toString();
                            }
                            String SerialDevice = SessionClass.Current.DeviceSerial;
                            if (SerialDevice == null) {
                                SerialDevice = "null";
                            } else {
                                SerialDevice = SessionClass.Current.DeviceSerial.toString();
                            }

                            modelex modelex = new modelex();
                            modelex.a1 = rsa.encryptServerq("%");
                            // Seven encrypted segments: user, password, serial, action code,
                            // target row number, typed password and value. For example, action 581
                            // on row 7 gives
                            // enc(u):::enc(p):::enc(serial):::enc(581):::enc(7):::enc(pw):::enc(ab&&12).
                            modelex.a4 = rsa.encryptServerq(UName) + ":::" + rsa.encryptServerq(UPsd) + ":::" + rsa.encryptServerq(SerialDevice) + ":::" + rsa.encryptServerq(actionDe) + ":::" + rsa.encryptServerq(rosale) + ":::" + rsa.encryptServerq(passdaction) + ":::" + rsa.encryptServerq(amounto);
                            // A final copy, so the callback can compare the sender's name with the
                            // target row.
                            final String finalUName = UName;
                            Call<List<modelex>> call = ordService.ppgeuddtff(modelex);
                            try {

                                call.enqueue(new Callback<List<modelex>>() {
                                    @Override
                                    public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                        // On a failed status the spinner closes but the edit
                                        // dialog stays open, so the user can retry with the same
                                        // input.
                                        if (response == null || !response.isSuccessful()) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception rr) {
                                            }
                                            Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        try {
                                            // The signed-in account was changed, so the app has to restart
                                            if (finalUName.equals(rosale)) {
                                                // runbasmh ends with System.exit, so the dismiss
                                                // calls and list rebuild below run only if that exit
                                                // throws.
                                                runbasmh();
                                            }
                                            // A successful status closes the edit dialog before
                                            // the body is parsed, even if the body later turns out
                                            // to be unreadable.
                                            alret.dismiss();
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception tt) {
                                        }
                                        ArrayList<Dessertusse> DessertusseData;
                                        try {

                                            Orderlist = response.body();

                                            DessertusseData = new ArrayList<>();
                                            ArrayList<String> benefitlist = new ArrayList<String>();
                                            for (int i = 0; i < response.body().size(); i++) {
                                                String decryptusse = rsa.decryptClientq(response.body().get(i).a4);

                                                benefitlist.add(response.body().get(i).a1);
                                                benefitlist.add(decryptusse);
                                                try {
                                                    decryptusse.split("::");

                                                    DessertusseData.add(new Dessertusse("" + decryptusse, Integer.valueOf(response.body().get(i).a1), "0", "5"));
                                                } catch (Exception ex) {

                                                    Toast.makeText(Mainusey.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                        } catch (Exception e) {
                                            try {
                                                alret.dismiss();
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception rt) {
                                            }
                                            try {
                                                Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            } catch (Exception ex) {
                                                Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            }
                                            return;
                                        }

                                        try {
                                            alret.dismiss();
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rt) {
                                        }
                                        // The list is replaced with the rows returned for this
                                        // action, so the server's reply decides what the main list
                                        // shows next.
                                        try {
                                            // Create the adapter to convert the array to views
                                            DesertAdapterUss adapter = new DesertAdapterUss(Mainusey.this, DessertusseData);
                                            // Attach the adapter to a ListView
                                            ListView listView = (ListView) findViewById(R.id.listview_dessert);
                                            listView.setAdapter(adapter);
                                        } catch (Exception ex) {

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<modelex>> call, Throwable t) {
                                        try {
                                            alret.dismiss();
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rt) {
                                        }
                                        Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (Exception eeee) {
                                // Reached if enqueue throws; the edit dialog and spinner stay as
                                // they are.
                                Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception eeee) {

                            try {
                                alret.dismiss();
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception rt) {
                            }
                            Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception rr) {
                        }
                        Toast.makeText(Mainusey.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Sends action 508 for the row with the typed password; the last field is the fixed
            // placeholder text, not the autocomplete text.
            seccessdibool.findViewById(R.id.btnactionn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogg.show();
                    final String inputText = actv.getText().toString();
                    String oooo = "لا يوجد";

                    Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();
                    ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                    if ((conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                            || (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {

                        try {
                            RSA rsa = new RSA(0);
                            String passdaction = ammpassm.getText().toString();

                            // An empty password is sent as "0", so this segment is never an empty
                            // string.
                            if (passdaction.equals("")) {
                                passdaction = "0";
                            }
                            String UName2 = SessionClass.Current.UName;
                            if (UName2 == null) {
                                UName2 = "null";
                            } else {
                                UName2 = SessionClass.Current.UName.toString();
                            }
                            String UName = UName2;
                            String UPsd = SessionClass.Current.UPsd;
                            if (UPsd == null) {
                                UPsd = "null";
                            } else {
                                UPsd = SessionClass.Current.UPsd.toString();
                            }
                            String SerialDevice = SessionClass.Current.DeviceSerial;
                            if (SerialDevice == null) {
                                SerialDevice = "null";
                            } else {
                                SerialDevice = SessionClass.Current.DeviceSerial.toString();
                            }
                            modelex modelex = new modelex();
                            modelex.a1 = rsa.encryptServerq("%");
                            // The same seven-segment layout as the confirm button, with code 508
                            // fixed in the action slot.
                            modelex.a4 = rsa.encryptServerq(UName) + ":::" + rsa.encryptServerq(UPsd) + ":::" + rsa.encryptServerq(SerialDevice) + ":::" + rsa.encryptServerq("508") + ":::" + rsa.encryptServerq(rosale) + ":::" + rsa.encryptServerq(passdaction) + ":::" + rsa.encryptServerq(oooo);
                            Call<List<modelex>> call = ordService.ppgeuddtff(modelex);

                            try {

                                call.enqueue(new Callback<List<modelex>>() {
                                    @Override
                                    public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                        // A failed status closes only the spinner; the edit dialog
                                        // stays open.
                                        if (response == null || !response.isSuccessful()) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception rr) {
                                            }
                                            Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // The edit dialog and spinner are closed as soon as a
                                        // successful status arrives, before the body is parsed.
                                        try {
                                            try {
                                                alret.dismiss();
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception rt) {
                                            }


                                        } catch (Exception tt) {
                                        }
                                        ArrayList<Dessertusse> DessertusseData;
                                        try {

                                            Orderlist = response.body();

                                            DessertusseData = new ArrayList<>();
                                            ArrayList<String> benefitlist = new ArrayList<String>();
                                            for (int i = 0; i < response.body().size(); i++) {
                                                String decryptusse = rsa.decryptClientq(response.body().get(i).a4);

                                                benefitlist.add(response.body().get(i).a1);
                                                benefitlist.add(decryptusse);
                                                try {
                                                    decryptusse.split("::");

                                                    DessertusseData.add(new Dessertusse("" + decryptusse, Integer.valueOf(response.body().get(i).a1), "0", "5"));
                                                } catch (Exception ex) {

                                                    Toast.makeText(Mainusey.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                        } catch (Exception e) {
                                            try {
                                                alret.dismiss();
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception rt) {
                                            }
                                            try {
                                                Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            } catch (Exception ex) {
                                                Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            }
                                            return;
                                        }


                                        try {
                                            alret.dismiss();
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rt) {
                                        }
                                        // The main list is rebuilt from this reply only when every
                                        // row was decrypted.
                                        try {
                                            // Create the adapter to convert the array to views
                                            DesertAdapterUss adapter = new DesertAdapterUss(Mainusey.this, DessertusseData);
                                            // Attach the adapter to a ListView
                                            ListView listView = (ListView) findViewById(R.id.listview_dessert);
                                            listView.setAdapter(adapter);
                                        } catch (Exception ex) {

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<modelex>> call, Throwable t) {


                                        try {
                                            alret.dismiss();
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rt) {
                                        }
                                        Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (Exception eeee) {
                                Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception eeee) {

                            try {
                                alret.dismiss();
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception rt) {
                            }
                            Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception rr) {
                        }
                        Toast.makeText(Mainusey.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Cancel button: closes the edit dialog and the spinner without sending anything.
            seccessdibool.findViewById(R.id.btnactionm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alret.dismiss();

                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception rr) {
                    }
                }
            });

            // Same flow as the 508 button, but with action code 509 in the fourth segment.
            seccessdibool.findViewById(R.id.btnactionop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogg.show();
                    final String inputText = actv.getText().toString();
                    String oooo = "لا يوجد";

                    Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();
                    ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                    if ((conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                            || (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {

                        try {
                            RSA rsa = new RSA(0);
                            String passdaction = ammpassm.getText().toString();

                            // An empty password becomes "0", exactly as in the 508 handler.
                            if (passdaction.equals("")) {
                                passdaction = "0";
                            }
                            String UName2 = SessionClass.Current.UName;
                            if (UName2 == null) {
                                UName2 = "null";
                            } else {
                                UName2 = SessionClass.Current.UName.toString();
                            }
                            String UName = UName2;
                            String UPsd = SessionClass.Current.UPsd;
                            if (UPsd == null) {
                                UPsd = "null";
                            } else {
                                UPsd = SessionClass.Current.UPsd.toString();
                            }
                            String SerialDevice = SessionClass.Current.DeviceSerial;
                            if (SerialDevice == null) {
                                SerialDevice = "null";
                            } else {
                                SerialDevice = SessionClass.Current.DeviceSerial.toString();
                            }
                            modelex modelex = new modelex();
                            modelex.a1 = rsa.encryptServerq("%");
                            // The 509 request; the target row number and password fill segments
                            // five and six.
                            modelex.a4 = rsa.encryptServerq(UName) + ":::" + rsa.encryptServerq(UPsd) + ":::" + rsa.encryptServerq(SerialDevice) + ":::" + rsa.encryptServerq("509") + ":::" + rsa.encryptServerq(rosale) + ":::" + rsa.encryptServerq(passdaction) + ":::" + rsa.encryptServerq(oooo);
                            Call<List<modelex>> call = ordService.ppgeuddtff(modelex);

                            try {

                                call.enqueue(new Callback<List<modelex>>() {
                                    @Override
                                    public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                        // A failed status closes only the spinner; the edit dialog
                                        // stays open for a retry.
                                        if (response == null || !response.isSuccessful()) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception rr) {
                                            }
                                            Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        try {
                                            try {
                                                alret.dismiss();
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception rt) {
                                            }


                                        } catch (Exception tt) {
                                        }
                                        ArrayList<Dessertusse> DessertusseData;
                                        try {

                                            Orderlist = response.body();

                                            DessertusseData = new ArrayList<>();
                                            ArrayList<String> benefitlist = new ArrayList<String>();
                                            for (int i = 0; i < response.body().size(); i++) {
                                                String decryptusse = rsa.decryptClientq(response.body().get(i).a4);

                                                benefitlist.add(response.body().get(i).a1);
                                                benefitlist.add(decryptusse);
                                                try {
                                                    decryptusse.split("::");

                                                    DessertusseData.add(new Dessertusse("" + decryptusse, Integer.valueOf(response.body().get(i).a1), "0", "5"));
                                                } catch (Exception ex) {

                                                    Toast.makeText(Mainusey.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                        } catch (Exception e) {
                                            try {
                                                alret.dismiss();
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception rt) {
                                            }
                                            try {
                                                Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            } catch (Exception ex) {
                                                Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            }
                                            return;
                                        }


                                        try {
                                            alret.dismiss();
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rt) {
                                        }
                                        // Reached only after every row was read; the main list
                                        // then shows this reply's rows.
                                        try {
                                            // Create the adapter to convert the array to views
                                            DesertAdapterUss adapter = new DesertAdapterUss(Mainusey.this, DessertusseData);
                                            // Attach the adapter to a ListView
                                            ListView listView = (ListView) findViewById(R.id.listview_dessert);
                                            listView.setAdapter(adapter);
                                        } catch (Exception ex) {

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<modelex>> call, Throwable t) {


                                        try {
                                            alret.dismiss();
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rt) {
                                        }
                                        Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (Exception eeee) {
                                Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception eeee) {

                            try {
                                alret.dismiss();
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception rt) {
                            }
                            Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception rr) {
                        }
                        Toast.makeText(Mainusey.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The window background is made transparent so that only the inflated layout's own
            // drawing is visible around the dialog content.
            if (alret.getWindow() != null) {
                alret.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            }
            // Shows the dialog; any exception during setup is swallowed by the catch below, and no
            // dialog appears.
            alret.show();
        } catch (Exception yuy) {
        }
    }

    /**
     * Row handler: it parses the row's number into desertNumber, asks for yes/no confirmation, and
     * on yes sends the number and user name in plain text to ioooppgetff, then rebuilds both lists
     * from the reply.
     */
    public void Decrement(View view) {
        try {
            // The spinner goes up before the confirmation dialog; the neutral button and each
            // request outcome take it down again.
            dialogg.show();

            // As in showdibuussg, the clicked view's parent must be a LinearLayout that holds
            // dessert_number.
            LinearLayout vwParentRow = (LinearLayout) view.getParent();
            TextView child = (TextView) vwParentRow.findViewById(R.id.dessert_number);
            desertNumber = Integer.parseInt(child.getText().toString());
            String userNo = "0";
            boolean isInteger = true;
            try {
                userNo = String.valueOf(desertNumber);
                int dn = Integer.valueOf(userNo).intValue();
            } catch (Exception ex) {
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                isInteger = false;
            }
            if (!isInteger) {
                // not an integer
                return;
            }
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(Mainusey.this);
                builder.setTitle("يجب تأكيد العملية");
                // The prompt's wording speaks of approving the selected device's authorization,
                // and it shows the parsed number.
                builder.setMessage(" هــل انت متأكد من  الموافقة على تصريح جهاز المحدد " + userNo.toString());
                builder.setIcon(R.drawable.mj);
                builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String UName2 = SessionClass.Current.UName;
                        if (UName2 == null) {
                            UName2 = "null";
                        } else {
                            UName2 = SessionClass.Current.UName.toString();
                        }
                        String UName = UName2;

                        modelex modelex = new modelex();
                        // Plain body: the row number as text in a1 and the bare user name in a4,
                        // with no encryption.
                        modelex.a1 = String.valueOf(desertNumber);
                        modelex.a4 = UName;
                        RSA rsa = new RSA(0);

                        try {
                            // Row text in this reply is read directly from a4 without decrypting,
                            // unlike the main list requests.
                            Call<List<modelex>> call = ordService.ioooppgetff(modelex);

                            call.enqueue(new Callback<List<modelex>>() {
                                @Override
                                public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                    if (response == null || !response.isSuccessful()) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rr) {
                                        }
                                        Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    try {


                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rr) {
                                        }


                                    } catch (Exception tt) {
                                    }
                                    try {

                                        Orderlist = response.body();

                                        ArrayList<Dessertusse> DessertusseData = new ArrayList<Dessertusse>();
                                        ArrayList<String> benefitlist = new ArrayList<String>();
                                        // Each row adds its a1 and a4 to benefitlist in that
                                        // order. A row whose a1 is not an int shows the parse
                                        // error and is left out of the main list, but its pair is
                                        // already in benefitlist.
                                        for (int i = 0; i < response.body().size(); i++) {
                                            try {
                                                benefitlist.add(response.body().get(i).a1);
                                                benefitlist.add(response.body().get(i).a4);
                                                try {
                                                    // The same parse is done once here as a check, so
                                                    // the constructor call below runs only with a
                                                    // numeric a1.
                                                    Integer.valueOf(response.body().get(i).a1).intValue();
                                                    DessertusseData.add(new Dessertusse(response.body().get(i).a4, Integer.valueOf(response.body().get(i).a1), "0", "5"));
                                                } catch (Exception ex) {
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception rr) {
                                                    }
                                                    Toast.makeText(Mainusey.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception rt) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception rr) {
                                                }

                                                Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        // Create the adapter to convert the array to views
                                        DesertAdapterUss adapter = new DesertAdapterUss(Mainusey.this, DessertusseData);
                                        // Attach the adapter to a ListView
                                        ListView listView = (ListView) findViewById(R.id.listview_dessert);
                                        listView.setAdapter(adapter);


                                        // The hidden secondary list gets the flattened pairs. For
                                        // example, rows {7,"x"} and {9,"y"} give the items
                                        // "7","x","9","y".
                                        ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<String>(Mainusey.this, android.R.layout.simple_list_item_1, benefitlist);
                                        // Set the adapter to the ListView
                                        mListView.setAdapter(mArrayAdapter);


                                    } catch (Exception rt) {

                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rr) {
                                        }
                                        try {

                                            Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                        } catch (Exception yy) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception rr) {
                                            }
                                            Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<List<modelex>> call, Throwable t) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception rr) {
                                    }
                                    Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception eller) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception rr) {
                            }
                            Toast.makeText(Mainusey.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Cancelling shows a "0" toast and closes the spinner; nothing is sent.
                builder.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NEUTRAL' Button
                        Toast.makeText(getApplicationContext(), "0", Toast.LENGTH_SHORT).show();

                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception rr) {
                        }
                    }
                });
                builder.show();
            } catch (Exception www) {
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                } catch (Exception rr) {
                }
                try {

                    Toast.makeText(this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                } catch (Exception id) {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception rr) {
                    }
                    Toast.makeText(this, id.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception alsdf) {
            try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception rr) {
            }
            Toast.makeText(this, alsdf.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Row handler that mirrors Decrement but sends the row number and user name to ppspirf. On
     * success it only reports completion and does not refresh either list.
     */
    public void Increment(View view) {
        try {
            dialogg.show();
            LinearLayout vwParentRow = (LinearLayout) view.getParent();
            TextView child = (TextView) vwParentRow.findViewById(R.id.dessert_number);
            desertNumber = Integer.parseInt(child.getText().toString());
            String userNo = "0";
            boolean isInteger = true;
            try {
                userNo = String.valueOf(desertNumber);
                int dn = Integer.valueOf(userNo).intValue();
            } catch (Exception ex) {
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                isInteger = false;
            }
            if (!isInteger) {
                // not an integer
                return;
            }
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(Mainusey.this);
                builder.setTitle("يجب تأكيد العملية");
                // The prompt's wording speaks of refusing the selected device's authorization.
                builder.setMessage(" هــل انت متأكد من  رفض   تصريح جهاز المحدد " + userNo.toString());
                builder.setIcon(R.drawable.mj);
                builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String UName2 = SessionClass.Current.UName;
                        if (UName2 == null) {
                            UName2 = "null";
                        } else {
                            UName2 = SessionClass.Current.UName.toString();
                        }
                        String UName = UName2;

                        modelex modelex = new modelex();
                        modelex.a1 = String.valueOf(desertNumber);
                        modelex.a4 = UName;
                        RSA rsa = new RSA(0);

                        // Built outside the try below, so a failure while creating the call
                        // escapes to the dialog framework instead of reaching that catch.
                        Call<List<modelex>> call = ordService.ppspirf(modelex);

                        try {

                            call.enqueue(new Callback<List<modelex>>() {
                                @Override
                                public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                    if (response == null || !response.isSuccessful()) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rr) {
                                        }
                                        Toast.makeText(Mainusey.this, "لم تنجح العملية", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    try {


                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception rr) {
                                        }
                                        // The reply body is not read; any successful status only
                                        // produces the done toast.
                                        Toast.makeText(Mainusey.this, "تم", Toast.LENGTH_SHORT).show();


                                    } catch (Exception tt) {
                                    }


                                }

                                @Override
                                public void onFailure(Call<List<modelex>> call, Throwable t) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception rr) {
                                    }
                                    // A transport failure is reported as a request to check the
                                    // internet connection.
                                    Toast.makeText(Mainusey.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception eller) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception rr) {
                            }
                            Toast.makeText(Mainusey.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                builder.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NEUTRAL' Button
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception rr) {
                        }
                        Toast.makeText(getApplicationContext(), "تم الالغاء", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.show();
            } catch (Exception www) {
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                } catch (Exception rr) {
                }
                try {
                    // If building or showing the confirmation dialog fails, the done toast is
                    // shown even though no request was sent.
                    Toast.makeText(this, "تم", Toast.LENGTH_SHORT).show();
                } catch (Exception id) {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception rr) {
                    }
                    Toast.makeText(this, id.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception alsdf) {
            try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception rr) {
            }
            Toast.makeText(this, alsdf.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reloads the session from the local database, aggregates three flags across the stored rows,
     * writes one row per stored login through insertDatasav, and then ends the process. The
     * returned "0" is reached only if the exit call throws.
     */
    public String runbasmh() {
        String r = "0";


        // Defaults for the aggregated flags: save and set3 start at 1 and drop to 0 if any row has
        // 0; savtime starts at 1 and becomes 100 if any row has 100.
        int save = 1;
        int set3 = 1;
        int savtime = 1;
        Cursor resl = null;
        boolean hasRows = false;
        try {
            DatabaseHelper dbHelper = new DatabaseHelper(Mainusey.this);

            // hasRows stays false when the helper or the query throws or the cursor is empty, and
            // the loop below is skipped.
            resl = dbHelper.getAllDatasa();
            hasRows = resl != null && resl.moveToFirst();
        } catch (Exception ex) {
        }

        if (hasRows) {
            try {
                do {
                    try {
                        Login DataModel = new Login();
                        DataModel.UName = resl.getString(resl.getColumnIndex("UName"));
                        DataModel.UPsd = resl.getString(resl.getColumnIndex("UPsd"));
                        DataModel.MobileNo = resl.getString(resl.getColumnIndex("MobileNo"));
                        DataModel.DeviceSerial = resl.getString(resl.getColumnIndex("DeviceSerial"));
                        // SessionClass.Current is replaced on each row, before its numeric columns
                        // are parsed, so the last row read becomes the session even if its numbers
                        // fail to parse.
                        SessionClass.Current = DataModel;
                        String bsmh = resl.getString(resl.getColumnIndex("bsmh"));
                        String savd1 = resl.getString(resl.getColumnIndex("savd"));
                        String save2 = resl.getString(resl.getColumnIndex("savtime"));
                        String set32 = resl.getString(resl.getColumnIndex("set3"));
                        // A non-numeric value in any of these four columns throws, and that row's
                        // flags are left unchanged.
                        int frtt = Integer.valueOf(bsmh).intValue();
                        int savd2 = Integer.valueOf(savd1).intValue();
                        int ToTalType = Integer.valueOf(save2).intValue();
                        int set3s = Integer.valueOf(set32).intValue();
                        // Worked case: rows with (savtime, savd, set3) of (5,1,1) and (100,0,1)
                        // leave savtime=100, save=0 and set3=1.
                        if (ToTalType == 100) {
                            savtime = 100;
                        }
                        if (savd2 == 0) {
                            save = 0;
                        }
                        if (set3s == 0) {
                            set3 = 0;
                        }
                    } catch (Exception ex) {
                    }
                } while (resl.moveToNext());
                // The cursor is closed only after the loop ends normally; an exception from
                // moveToNext skips this and goes to the toast.
                resl.close();
                resl.deactivate();
            } catch (Exception ex) {
                try {
                    Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception aa) {

                }
            }
        }

        try {
            // A second pass over getAllData writes one row per stored login, carrying the flags
            // aggregated above.
            DatabaseHelper dbOrHelper2 = new DatabaseHelper(Mainusey.this);
            Cursor allData2 = dbOrHelper2.getAllData();
            if (allData2 != null && allData2.moveToFirst()) {
                while (true) {
                    try {
                        String UName = allData2.getString(allData2.getColumnIndex("UName"));
                        String UPsd = allData2.getString(allData2.getColumnIndex("UPsd"));
                        String MobileNo = allData2.getString(allData2.getColumnIndex("MobileNo"));
                        String DeviceSerial = allData2.getString(allData2.getColumnIndex("DeviceSerial"));
                        int Devicetype = 2;
                        int TotalT = 1;
                        int bs = 1;
                        int dev = 1;
                        // The arguments are device type 2, the login's four strings, TotalT 1,
                        // save, savtime, set3, bs 1, save again and dev 1; a failed insert is
                        // ignored and the loop moves on.
                        dbOrHelper2.insertDatasav(Devicetype, UName, UPsd, MobileNo, DeviceSerial, TotalT, save, savtime, set3, bs, save, dev);
                    } catch (Exception s) {

                    }
                    boolean hasNext;
                    try {
                        // A moveToNext failure is toasted and breaks out of the loop without
                        // closing this cursor.
                        hasNext = allData2.moveToNext();
                    } catch (Exception ex) {
                        Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The normal end of the rows closes the cursor and leaves the loop.
                    if (!hasNext) {
                        allData2.close();
                        allData2.deactivate();
                        break;
                    }
                }
            }
        } catch (Exception ex) {
        }

        try {
            Toast.makeText(this, "سيتم الخروج من التطبيق يتم تشغيل التطبيق مرة اخرى", Toast.LENGTH_SHORT).show();
            finishAffinity(); // Finishes all activities.
            // System.exit ends the whole process right after the activities are finished, so the
            // toast above may not stay on screen.
            System.exit(0);

        } catch (Exception e) {

        }

        // Reached only when the exit call throws.
        return r;
    }


}
