/*
 * Runs a report screen for a payment-collection account. The user picks a date range, an account,
 * optional filter fields and a currency, and the h1 button sends these over Retrofit and draws the
 * returned rows as a right-to-left HTML table in a WebView, which cslf2 can print. Typing in the
 * account field fires live lookups whose results become its suggestions. Three mode buttons share
 * the one-element reportMode array with the helper listeners used by s1 and btnSave. The iou field
 * tells onDateSet which of the two date fields receives a picked date.
 */
package com.bravovex.AlsareeaCkash;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.Ajnk;
import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.DatePickerFragment;
import com.bravovex.AlsareeaCkash.Models.NEmbl;
import com.bravovex.AlsareeaCkash.Models.modelex;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDateSetListener so that a date picked in the date picker dialog comes back through
 * onDateSet below.
 */
public class kshtamen extends AppCompatActivity implements DatePickerDialog.OnDateSetListener{
    /**
     * Both names point to the same ProgressDialog instance created in onCreate. The report
     * request, the account lookup and their error paths all show or close this one dialog.
     */
    ProgressDialog progressDialog, dialogg;
    /**
     * Target of the next picked date: 0 writes the start field fate, 1 writes the end field fatet.
     * Each date field's click listener sets it just before opening the picker.
     */
    int iou = 0;
    WebView webView;
    /**
     * fate holds the start date and fatet the end date of the report period, each as the first ten
     * characters of procls1.getDateTime.
     */
    TextView fate,fatet;
    tstr transeService;
    CurrencyService currencyService;

    List<CurrencyModel> currencylist;
    /**
     * Rows of the most recent h1 report response, kept after the table has been built from them.
     */
    List<NEmbl> currencylit;
    List<Ajnk> currencylitj;
    /**
     * Results of the most recent account lookup that still matched the typed text.
     */
    List<modelex> Orderlist;
    OrdService ordService;
    TextView todat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kshtamen);
        // Deliberately crash when running under a different package name
        if(getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0)
        { String str = null;
            str.getBytes();
        }
        fate = (TextView) findViewById(R.id.fate);
        fatet = (TextView) findViewById(R.id.fatet);

        webView= (WebView) findViewById(R.id.webView_report);


        Date currentDate = new Date();


        String currentDateTimeString = procls1.getDateTime(currentDate);
        // Takes the first ten characters of the formatted date. The string must be at least ten
        // characters long, or substring throws here, outside any try block.
        fate.setText(currentDateTimeString.substring(0,10));
        currencyService = RestClient.createService(CurrencyService.class);
        transeService = RestClient.createService(tstr.class);
        fatet.setText(currentDateTimeString.substring(0,10));

        final Button cslf2 = (Button)findViewById(R.id.cslf2);
      final Button h1 = (Button)findViewById(R.id.h1);
        final Button y1 = (Button) findViewById(R.id.y1);

        // One dialog is shared by all requests, so any callback that closes it also closes it for
        // a request that is still running.
        dialogg = progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("جاري التنفيذ...");
        final Button btnSave = (Button)findViewById(R.id.btnSave);
        final Button s1 = (Button)findViewById(R.id.s1);


        ordService = RestClient.createService(OrdService.class);




        final AutoCompleteTextView txt1 = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
        final AutoCompleteTextView txt1t = (AutoCompleteTextView) findViewById(R.id.txt1t);
        final AutoCompleteTextView txt2t = (AutoCompleteTextView) findViewById(R.id.txt2t);
        final AutoCompleteTextView txt3t = (AutoCompleteTextView) findViewById(R.id.txt3t);
        final AutoCompleteTextView txt4t = (AutoCompleteTextView) findViewById(R.id.txt4t);
        final AutoCompleteTextView txt5t = (AutoCompleteTextView) findViewById(R.id.txt5t);
        final HorizontalScrollView  scrollim2 = (HorizontalScrollView)  findViewById(R.id.scrollim2);
        // The second scroll row stays hidden until h1 is chosen. y1 hides it again.
        scrollim2.setVisibility(View.GONE);
        // One-element array so the anonymous listeners and the helper listener classes can share
        // and change the current report mode. h1 sets 3 and y1 sets 2. The value set by s1 is
        // handled inside KshtamenReportClickListener.
        final int reportMode[]={0};
      final Spinner spirency = (Spinner) findViewById(R.id.spirency);
        // Fills the currency spinner from a string-array resource. If that fails, the exception is
        // swallowed and the spinner stays empty. selectedItemPosition would then be -1, and that
        // value is sent as the currency index.
        try {

            String[] arraySpinner = getResources().getStringArray(R.array.spirency);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spirency.setAdapter(adapter);

        }catch (Exception h){}

        // Fetches and renders the h1 report. The fields below belong to this one listener object
        // and keep their values between clicks. Only reporttxt is not reset at the start of each
        // click.
        h1.setOnClickListener(new View.OnClickListener() {
            String reporttxt = "0";
            int type=0;
            String namet ="";
            String ncrimt = "";
            String hgsat = "";
            String Clad = "";
            @Override
            public void onClick(View v) {
                progressDialog.show();
                try {
                    // Marks mode 3 in the shared array before any request, so the s1 and btnSave
                    // listeners see it even if the request fails.
                    reportMode[0] = 3;
                    scrollim2.setVisibility(View.VISIBLE);
                    // The selected mode button is shown white with red text, and the other two
                    // dark gray with white text. y1 follows the same pattern.
                    h1.setBackgroundColor(Color.WHITE);
                    h1.setTextColor(Color.RED);
                    s1.setBackgroundColor(Color.DKGRAY);
                    s1.setTextColor(Color.WHITE);
                    y1.setBackgroundColor(Color.DKGRAY);
                    y1.setTextColor(Color.WHITE);
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.getSettings().setSupportZoom(true);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);
                    webView.getSettings().setAllowContentAccess(true);
                    webView.clearCache(true);
                    // JavaScript, zoom and wide-viewport settings are applied again on every
                    // click, before the HTML is loaded.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.getSettings().setDisplayZoomControls(true);
                } catch (Exception g) {
                }
                try {
                    SharedPreferences prefsA1 = PreferenceManager.getDefaultSharedPreferences(kshtamen.this);
                    String namm = prefsA1.getString("Namei", "0");

                    namm = namm.replace("اهلا بك", " الحساب ://");

                    namet = "";
                    ncrimt = "";
                    hgsat = "";
                    Clad = "";
                    // type is reset to 0 here on each click, so the first argument of the request
                    // is always 0.
                    type = 0;
                    Snackbar.make(v, "جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                    // Save is hidden while the request runs. Every response, failure and exception
                    // path below makes it visible again.
                    btnSave.setVisibility(View.GONE);
                    try {
                        String ts = fate.getText().toString();
                        String tte = fatet.getText().toString();

                        String cr = txt1t.getText().toString();
                        String dt = txt2t.getText().toString();
                        String tolb = txt3t.getText().toString();
                        String talab = txt4t.getText().toString();
                        String seli = txt5t.getText().toString();
                        // Each empty filter becomes "0", so the colon-joined PRORAMZAMLH below
                        // always has eight parts.
                        if (cr.equals("")) cr = "0";
                        if (dt.equals("")) dt = "0";
                        if (tolb.equals("")) tolb = "0";
                        if (talab.equals("")) talab = "0";
                        if (seli.equals("")) seli = "0";
                        // The currency is sent as the spinner's zero-based position, for example
                        // "2" for the third entry, not as its text.
                        String ker = String.valueOf(spirency.getSelectedItemPosition());
                        String PROTRIH = ts.toString();

                        String PROTRIHtto = tte.toString();
                        new RSA(0);

                        // A missing user name is sent as the literal text "null".
                        String PROOCRGM = (SessionClass.Current.UName == null) ? "null" : SessionClass.Current.UName.toString();
                        String PROPIAN ="0";
                        try {
                            // A suggestion has the form "name::id", and the part after the first
                            // "::" is the account id. For "Ali::15" PROPIAN becomes "15". Text
                            // with no "::" throws ArrayIndexOutOfBoundsException, which is caught,
                            // so PROPIAN stays "0".
                            String[] sttt = txt1.getText().toString().split("::");

                            PROPIAN = sttt[1];
                        } catch (Exception kk) {
                        }
                        {
                            final NEmbl tranc = new NEmbl();
                            tranc.PROOCRGM = type;
                            tranc.PROTRIH = PROTRIH;// التاريخ من
                            tranc.PROHSABTPP = PROTRIHtto;//الى
                            // The user name goes into tranc.PROPIAN. The selected account id
                            // travels only inside PRORAMZAMLH.
                            tranc.PROPIAN = PROOCRGM;//المستخدم
                            // The PROHSABYR argument is always 0.0 for this request.
                            tranc.PROHSABYR = Double.parseDouble("0");
                            // Joins device serial, currency index, account id and the five filters
                            // with ":". For example, serial "S1", position 2, account "15" and
                            // empty filters give "S1:2:15:0:0:0:0:0". A null serial is
                            // concatenated as "null".
                            tranc.PRORAMZAMLH = SessionClass.Current.DeviceSerial + ":" + ker + ":" + PROPIAN + ":" + cr + ":" + dt + ":" + tolb + ":" + talab + ":" + seli;
                            // The arguments are passed in this order: type, start date, user name,
                            // 0.0, end date, packed filter string.
                            Call<List<NEmbl>> call = currencyService.AmgetCurrencttytamagma(tranc.PROOCRGM, tranc.PROTRIH, tranc.PROPIAN, tranc.PROHSABYR, tranc.PROHSABTPP, tranc.PRORAMZAMLH);

                            try {
                                // Asynchronous. Retrofit on Android runs these callbacks on the
                                // main thread, so they can touch views directly.
                                call.enqueue(new Callback<List<NEmbl>>() {
                                    @Override
                                    public void onResponse(Call<List<NEmbl>> call, Response<List<NEmbl>> response) {
                                        if (response != null && response.isSuccessful()) {

                                            try {
                                                // Showing a new short, empty Snackbar on the same
                                                // view replaces the indefinite "in progress"
                                                // Snackbar shown before the request.
                                                Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                        .setAction("Action", null).show();
                                                try {
                                                    progressDialog.dismiss();
                                                    progressDialog.cancel();
                                                } catch (Exception ik) {
                                                }

                                                currencylit = response.body();

                                                List<String> list = new ArrayList<String>();
                                                String ord="";
                                                String dst="";

                                                // Title row with the logo drawable and the chosen
                                                // date range. It is built with its own LightCyan
                                                // style block and then appended after the FireBrick
                                                // style block in dst.
                                                ord="<html dir='rtl'><head><style>.total{background-color:LightCyan;color:black;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1px solid black;}th {background-color:LightCyan;color:black;text-align:center;}</style></head><body><table><tr><th></th><th>   حركة السداد فقط  خلال الفترة ....... " +
                                                " <img width=150 height=120 style=vertical-align:center src='file:///android_res/drawable/mj.png' />" +
                                                " من تاريخ    "+ts+" الى تاريخ"+tte+
                                                        "  <th></tr>" ;
                                                dst = "<html dir='rtl'><head><style>.total{background-color:FireBrick;color:white;text-align:center;} table {border-collapse: separate; width:100%;}table, th, td {border: 1px solid black;}th {background-color:FireBrick;color:white;text-align:center;}</style></head><body>";
                                                dst=dst+ord;
                                                // The column headers are sequence, account name,
                                                // collection amount, commission and company. The row
                                                // cells below follow this same order.
                                                dst=dst+"<table><tr><th>التسلسل</th><th>اسم الحساب </th><th>مبلغ التحصيل</th><th>العمولة</th><th>الشركة</th></tr>";
                                                // Saved now, so a reply with zero rows still shows
                                                // the headers.
                                                reporttxt=dst;

                                                // A null body makes size() throw. The outer catch
                                                // then shows a toast, and the WebView is not
                                                // reloaded.
                                                for (int i = 0; i < response.body().size(); i++) {
                                                    try {

                                                        // The company column doubles as the row type. A row
                                                        // whose value equals the total label is drawn with
                                                        // the LightCyan highlight.
                                                        String entryType = response.body().get(i).PROHSABTPP;
                                                        try {
                                                            // A null PROHSABTPP makes equals throw
                                                            // NullPointerException. The inner catch shows a
                                                            // toast, skips only that row, and the loop goes on.
                                                            if (entryType.equals("الاجمالي")) {
                                                                // The sequence number is i + 1, so the first row is
                                                                // 1. Every server value is HTML-escaped through
                                                                // htmlText before it is inserted.
                                                                dst = dst + "<tr><td style='background: LightCyan; border-bottom: 1px solid grey; color: black; text-align: center;'>" + (i + 1) + " </td><td style='background: LightCyan; border-bottom: 1px solid grey; color: black; text-align: center;'>" + htmlText(response.body().get(i).PROPIAN) + "</td><td style='background: LightCyan; border-bottom: 1px solid grey; color: black; text-align: center;'>" + htmlText(response.body().get(i).PROOCRGM) + "</td><td style='background: LightCyan; border-bottom: 1px solid grey; color: black; text-align: center;'>" + htmlText(response.body().get(i).PROHSABYR) + "</td><td style='background: LightCyan; border-bottom: 1px solid grey; color: black; text-align: center;'>" + htmlText(response.body().get(i).PROHSABTPP) + "</td style='background: LightCyan; border-bottom: 1px solid grey; color: black; text-align: center;'> </tr>";
                                                                // reporttxt tracks dst after every row, so the
                                                                // loaded page holds all rows built before any
                                                                // failure.
                                                                reporttxt = dst;
                                                            }
                                                            else {
                                                                dst = dst + "<tr><td>" + (i + 1) + " </td><td>" + htmlText(response.body().get(i).PROPIAN) + "</td><td>" + htmlText(response.body().get(i).PROOCRGM) + "</td><td >" + htmlText(response.body().get(i).PROHSABYR) + "</td><td>" + htmlText(response.body().get(i).PROHSABTPP) + "</td></tr>";
                                                                reporttxt = dst;
                                                            }
                                                        } catch (Exception lk) {
                                                            Toast.makeText(kshtamen.this, lk.getMessage(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (Exception ff) {
                                                        try {
                                                            progressDialog.dismiss();
                                                            progressDialog.cancel();
                                                        } catch (Exception ik) {
                                                        }
                                                        try {
                                                            Toast.makeText(kshtamen.this, ff.getMessage(), Toast.LENGTH_SHORT).show();
                                                        } catch (Exception s) {
                                                            try {
                                                                progressDialog.dismiss();
                                                                progressDialog.cancel();
                                                            } catch (Exception ik) {
                                                            }
                                                            Toast.makeText(kshtamen.this, s.getMessage(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                }
                                                try {
                                                    btnSave.setVisibility(View.VISIBLE);
                                                } catch (Exception t) {
                                                    try {
                                                        progressDialog.dismiss();
                                                        progressDialog.cancel();
                                                    } catch (Exception ik) {
                                                    }
                                                    Toast.makeText(kshtamen.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                                // The whole report is loaded as one HTML string. The
                                                // WebView must already show it before cslf2 prints.
                                                webView.loadDataWithBaseURL(null, reporttxt, "text/HTML", "UTF-8", null);


                                            } catch (Exception X) {
                                                Toast.makeText(kshtamen.this, X.getMessage(), Toast.LENGTH_SHORT).show();
                                                try {
                                                    progressDialog.dismiss();
                                                    progressDialog.cancel();
                                                } catch (Exception ik) {
                                                }
                                            }

                                        } else {
                                            try {
                                                progressDialog.dismiss();
                                                progressDialog.cancel();
                                            } catch (Exception ik) {
                                            }
                                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                    .setAction("Action", null).show();
                                            // Any non-successful HTTP response shows its status
                                            // code.
                                            Toast.makeText(kshtamen.this, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();

                                        }
                                        try {
                                            btnSave.setVisibility(View.VISIBLE);
                                        } catch (Exception mm) {
                                            Toast.makeText(kshtamen.this, mm.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }


                                    @Override
                                    public void onFailure(Call<List<NEmbl>> call, Throwable t) {
                                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                .setAction("Action", null).show();
                                        Toast.makeText(kshtamen.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                        try {
                                            progressDialog.dismiss();
                                            progressDialog.cancel();
                                        } catch (Exception ik) {
                                        }
                                        try {
                                            btnSave.setVisibility(View.VISIBLE);
                                        } catch (Exception mm) {
                                            Toast.makeText(kshtamen.this, mm.getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                                // Returns right after queuing. All further work happens in the
                                // callbacks.
                                return;
                            } catch (Exception q) {
                                try {
                                    progressDialog.dismiss();
                                    progressDialog.cancel();
                                } catch (Exception ik) {
                                }
                                Toast.makeText(kshtamen.this, q.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            }


                        }


                    } catch (Exception h) {
                        try {
                            progressDialog.dismiss();
                            progressDialog.cancel();
                        } catch (Exception ik) {
                        }
                        Toast.makeText(kshtamen.this, h.getMessage(), Toast.LENGTH_SHORT).show();
                        try {
                            btnSave.setVisibility(View.VISIBLE);
                        } catch (Exception mm) {
                            try {
                                progressDialog.dismiss();
                                progressDialog.cancel();
                            } catch (Exception ik) {
                            }
                            Toast.makeText(kshtamen.this, mm.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }



                } catch (Exception e) {
                    try {
                        progressDialog.dismiss();
                        progressDialog.cancel();
                    } catch (Exception ik) {
                    }
                    Toast.makeText(kshtamen.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }


        });


        // Account lookup as the user types. Only onTextChanged has a body.
        txt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String search = txt1.getText().toString();
                // Each non-empty keystroke starts a new lookup request. Responses may arrive in
                // any order; only a response whose query still matches the text is applied.
                if (!search.equals("")) {
                    try {

                        String conty = (SessionClass.Current.UName == null) ? "null" : SessionClass.Current.UName.toString();

                        modelex secme = new modelex();
                        // a1 carries the typed text and a4 the user name, which is "null" when
                        // there is none.
                        secme.a1 = search;
                        secme.a4 = conty;
                        new RSA(0);
                        try {
                            Call<List<modelex>> call = ordService.ppsettytatsrtuopp(secme);
                            call.enqueue(new Callback<List<modelex>>() {
                                @Override
                                public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                    // search is the text at the time this request was sent.
                                    // Replies to older keystrokes are dropped here, before the
                                    // dialog or adapter is touched.
                                    if (!search.equals(txt1.getText().toString())) return;
                                    if (response != null && response.isSuccessful()) {
                                        try {
                                            // Closes the shared dialog, including one opened by h1
                                            // for a report request that may still be running.
                                            progressDialog.dismiss();
                                            progressDialog.cancel();
                                        } catch (Exception ik) {
                                        }
                                        try {
                                            Orderlist = response.body();
                                            List<String> list = new ArrayList<String>();

                                            for (int i = 0; i < response.body().size(); i++) {

                                                try {
                                                    // Each result's a4 becomes one suggestion line.
                                                    // Choosing a line puts it in txt1, where the report
                                                    // request splits it on "::".
                                                    list.add(response.body().get(i).a4);
                                                }catch (Exception h)
                                                {
                                                    try {
                                                        progressDialog.dismiss();
                                                        progressDialog.cancel();
                                                    } catch (Exception ik) {
                                                    }
                                                    Toast.makeText(kshtamen.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(kshtamen.this,
                                                    android.R.layout.simple_spinner_dropdown_item, list);
                                            // Threshold 1 lets the new suggestions drop down after
                                            // a single typed character.
                                            txt1.setThreshold(1);
                                            txt1.setAdapter(adapter);
                                            // Red text shows that suggestions were loaded for the
                                            // current input.
                                            txt1.setTextColor(Color.RED);
                                        } catch (Exception jj) {
                                            try {
                                                progressDialog.dismiss();
                                                progressDialog.cancel();
                                            } catch (Exception ik) {
                                            }
                                            // The short numeric toasts tell the failure points
                                            // apart: "2" is a processing or call-setup error, "0"
                                            // an unsuccessful HTTP reply, "1" a network failure.
                                            Toast.makeText(kshtamen.this, "2", Toast.LENGTH_SHORT).show();
                                        }




                                        } else {
                                            try {
                                                progressDialog.dismiss();
                                                progressDialog.cancel();
                                            } catch (Exception ik) {
                                            }
                                            Toast.makeText(kshtamen.this, "0", Toast.LENGTH_SHORT).show();
                                        }
                                    }


                                @Override
                                public void onFailure(Call<List<modelex>> call, Throwable t) {
                                    try {
                                        progressDialog.dismiss();
                                        progressDialog.cancel();
                                    } catch (Exception ik) {
                                    }
                                    Toast.makeText(kshtamen.this, "1", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        } catch (Exception c) {
                            try {
                                progressDialog.dismiss();
                                progressDialog.cancel();
                            } catch (Exception ik) {
                            }
                            Toast.makeText(kshtamen.this, "2", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        try {
                            progressDialog.dismiss();
                            progressDialog.cancel();
                        } catch (Exception ik) {
                        }
                        Toast.makeText(kshtamen.this,"لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                    }
                }

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




        fate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Sends the next picked date to the start field.
                    iou = 0;
                    DatePickerFragment donow = new DatePickerFragment();
                    donow.show(getSupportFragmentManager(), "date picker");
                } catch (Exception s) {
                }
            }
        });


        fatet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Sends the next picked date to the end field.
                    iou = 1;
                    DatePickerFragment donow = new DatePickerFragment();
                    donow.show(getSupportFragmentManager(), "date picker");
                } catch (Exception s) {
                }
            }
        });


        //لطباعة

        cslf2.setOnClickListener(new View.OnClickListener() {
            int count = 0;
            double total = 0.0;
            String tableCode = "0";
            String typePref = "-1";
            int CurrencyId = -1;
            int OCRGM = 0;

            @Override
            public void onClick(View v) {



                // Prints whatever report the WebView currently shows. Before any report has
                // loaded, it prints an empty page.
                printPDF(webView);
            }

        });
        //الأحمر الأبيض هو التقرير الحالي الإجمالي
        s1.setOnClickListener(new KshtamenReportClickListener(this,reportMode,scrollim2,h1,s1,y1,btnSave));

        y1.setOnClickListener(new View.OnClickListener(){
            public void onClick (View v){
                // Mode 2 hides the second scroll row and highlights y1. No request is sent until
                // btnSave is pressed.
                reportMode[0]=2;
                scrollim2.setVisibility(View.GONE);
                h1.setBackgroundColor(Color.DKGRAY);
                h1.setTextColor(Color.WHITE);
                s1.setBackgroundColor(Color.DKGRAY);
                s1.setTextColor(Color.WHITE);
                y1.setBackgroundColor(Color.WHITE);
                y1.setTextColor(Color.RED);


            }
        });
        // The device serial is read once, here in onCreate. A later change in the session is not
        // seen by btnSave.
        String PROTMAM=  ((SessionClass.Current.DeviceSerial==null)?"null":SessionClass.Current.DeviceSerial.toString());
        // btnSave gets the shared mode array, the mode buttons, all five filter fields, the
        // currency spinner, the account field and the device serial, so it can build its own
        // submission from the current screen state.
        btnSave.setOnClickListener(new ReportSubmitListener(this, reportMode, scrollim2, h1, s1, y1, btnSave, txt1t, txt2t, txt3t, txt4t, txt5t, spirency, txt1, PROTMAM));
        }




    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        try {
            // Starts from the current instant and replaces only year, month and day. The time of
            // day is kept, but it is cut off by the ten-character substring.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            // DatePicker months are zero-based like Calendar.MONTH, so the value is passed
            // unchanged. January arrives as 0.
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);


            String currentDate = procls1.getDateTime(c.getTime());

            // Any iou value other than 0 or 1 leaves both fields unchanged.
            if (iou == 0) {
                fate.setText(currentDate.substring(0, 10));
            } else if (iou == 1) {
                fatet.setText(currentDate.substring(0, 10));
            }
        } catch (Exception h) {
        }
    }


    /**
     * String.valueOf turns null into "null" and numbers into their decimal text. htmlEncode then
     * escapes characters such as < and &, so server text cannot change the table markup.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Exceptions thrown before createWebPrintJob's own handler are swallowed silently.
     */
    public void printPDF(View vie) {
        try {
            createWebPrintJob(webView);
        } catch (Exception s) {
        }
    }

    private void createWebPrintJob(WebView webView) {
        try {
            // Printing uses the WebView print adapter, which needs API 19. On older devices the
            // click does nothing and shows no message.
            if (Build.VERSION.SDK_INT >= 19) {
                PrintManager printManager = (PrintManager) this
                        .getSystemService(Context.PRINT_SERVICE);

                PrintDocumentAdapter printAdapter = webView
                        .createPrintDocumentAdapter();
                // Create a print job with name and adapter instance.
                String jobName = getString(R.string.app_name)
                        + " Print Test";
                // Opens the system print dialog with default attributes. Any exception shows a
                // "the operation did not succeed" toast.
                printManager.print(jobName, printAdapter,
                        new PrintAttributes.Builder().build());
            }

        } catch (Exception j) {
            Toast.makeText(this, "لم تنجح العملية", Toast.LENGTH_LONG).show();
        }
    }
}
