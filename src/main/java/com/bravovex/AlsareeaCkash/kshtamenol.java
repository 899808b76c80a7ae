/*
 * Hosts the report screen: two date text fields, a currency spinner, a WebView for the generated
 * HTML, and three buttons. onCreate fills both date fields with the first 10 characters of
 * procls1.getDateTime for the current time, creates the REST services and loads the currency names
 * into the spinner. It then wires s1 to SendReportClickListener and btnSave to
 * SendStatementClickListener. Those listeners and their callbacks reach back into this activity's
 * package-private fields. dialogg, webView, fate, fatet and currencyService are all assigned
 * before the listeners are attached, while the callbacks write currencylit and currencylitj. The
 * cslf2 button sends the WebView's current content to the system print service.
 */
package com.bravovex.AlsareeaCkash;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.Ajnk;
import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.DatePickerFragment;
import com.bravovex.AlsareeaCkash.Models.NEmbl;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements OnDateSetListener so a picked date can be written back into fate or fatet, whichever
 * iou selects.
 */
public class kshtamenol extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    WebView webView;
    ProgressDialog dialogg;
    /**
     * fate holds the from date and fatet the to date as text. The click listeners read this text
     * directly into their queries.
     */
    TextView fate,fatet,todat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kshtamenol);

        // crash on purpose when running under a different application id
        if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
            String g = null;
            byte[] ds = g.getBytes();
        }

        fate = (TextView) findViewById(R.id.fate);
        fatet = (TextView) findViewById(R.id.fatet);

        webView = (WebView) findViewById(R.id.webView_report);
        // Both fields start with the same first 10 characters of this text. onDateSet uses the
        // same cut, so typed-in and picked dates have one form.
        String currentDateTimeString = procls1.getDateTime(new Date());

        fate.setText(currentDateTimeString.substring(0, 10));
        // The services are created before the listeners are attached, because every report click
        // calls currencyService.
        currencyService = RestClient.createService(CurrencyService.class);
        transeService = RestClient.createService(tstr.class);

        fatet.setText(currentDateTimeString.substring(0, 10));
        Button cslf = (Button) findViewById(R.id.cslf2);
        Button btnSave = (Button) findViewById(R.id.btnSave);

        Button s1 = (Button) findViewById(R.id.s1);
        final Spinner spnLocale = (Spinner) findViewById(R.id.spinnercurrency);
        // A single ProgressDialog is shared by both listeners and all three report callbacks,
        // which show and close it through this field.
        dialogg = new ProgressDialog(this);
        dialogg.setMessage("جاري التنفيذ...");
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The device counts as offline when there is no connected mobile network (or no mobile
        // network at all) and Wi-Fi is not connected. In that case the spinner gets only the
        // bundled currency list and no currency request is sent.
        if ((connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null || connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.CONNECTED)
                && connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() != NetworkInfo.State.CONNECTED) {


            try {


                String[] arraySpinner = this.getResources().getStringArray(R.array.spinnercurrencyitems);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, arraySpinner);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnLocale.setAdapter(adapter);
            } catch (Exception ex) {

            }
        } else {


            try {


                // When online, the bundled list is set first so the spinner has entries while the
                // request runs. A successful reply then replaces it with the server's names.
                String[] arraySpinner = this.getResources().getStringArray(R.array.spinnercurrencyitems);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, arraySpinner);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnLocale.setAdapter(adapter);
            } catch (Exception ex) {

            }

            Call<List<CurrencyModel>> call = currencyService.getCurrency();
            try {
                call.enqueue(new retrofit2.Callback<List<CurrencyModel>>() {
                    @Override
                    public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {


                        try {
                            if (response != null && response.isSuccessful()) {


                                // The full reply is kept in currencylist, but only each entry's
                                // PRORAMZAMLH goes into the spinner. An entry that throws while
                                // being read is skipped.
                                currencylist = response.body();


                                List<String> categories = new ArrayList<String>();

                                for (int i = 0; i < response.body().size(); i++) {
                                    try {
                                        categories.add(response.body().get(i).PRORAMZAMLH);
                                    } catch (Exception exx) {
                                    }


                                }


                                Random rnd = new Random();
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(kshtamenol.this,
                                        android.R.layout.simple_spinner_item, categories);
                                // Drop down layout style - list view with radio button
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // attaching data adapter to spinner
                                spnLocale.setAdapter(dataAdapter);


                            } else {
                                // A reply without a success status keeps the bundled list and
                                // toasts "null".
                                Toast.makeText(kshtamenol.this, "null", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ga) {

                        }

                    }

                    @Override
                    public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                        Toast.makeText(kshtamenol.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception dd) {

            }

        }
        fate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // iou must be set before the picker opens, because onDateSet reads it to
                    // choose the field. 0 targets fate.
                    iou = 0;
                    DialogFragment newFragment = new DatePickerFragment();
                    newFragment.show(getSupportFragmentManager(), "date picker");
                } catch (Exception ex) {

                }
            }
        });

        fatet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    iou = 1; // ToDate
                    DialogFragment newFragment = new DatePickerFragment();
                    newFragment.show(getSupportFragmentManager(), "date picker");
                } catch (Exception ex) {

                }
            }
        });


        cslf.setOnClickListener(new View.OnClickListener() {
            int mo = 0;
            double mn = 0.0;
            String tc = "0";
            String tp = "-1";
            int CurrencyId = -1;
            int opp = 0;


            @Override
            public void onClick(View arg0) {
                // Prints whatever the WebView shows at the moment of the click.
                printPDF(webView);

            }
        });
        // s1 is passed as reportButton to both listeners, so both restyle it. btnSave is hidden
        // and shown again by both.
        s1.setOnClickListener(new SendReportClickListener(this, s1, btnSave, spnLocale));
        btnSave.setOnClickListener(new SendStatementClickListener(this, s1, btnSave, spnLocale));


    }
    CurrencyService currencyService;
    tstr transeService;
    List<CurrencyModel> currencylist;


    List<NEmbl> currencylit;
    List<Ajnk> currencylitj;

    /**
     * 0 sends the next picked date to fate and 1 sends it to fatet. With any other value the
     * picked date is not written anywhere.
     */
    int iou = 0;

    @Override
    public void onDateSet(DatePicker view, int year, int month0, int day) {
        try {
            // remember that month starts from 0
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            // month0 is passed to Calendar unchanged, since Calendar months also start at 0. For
            // example, 2 is the third month.
            calendar.set(Calendar.MONTH, month0);
            calendar.set(Calendar.DAY_OF_MONTH, day);

            // The same 10-character cut as in onCreate is used, so a picked date has the same form
            // as the starting text.
            String currentDateTimeString = procls1.getDateTime(calendar.getTime());

            if (iou == 0) {
                fate.setText(currentDateTimeString.substring(0, 10));
            } else if (iou == 1) {
                fatet.setText(currentDateTimeString.substring(0, 10));
            }
        } catch (Exception fr) {
        }
    }


    public void printPDF(View view) {
        try {
            createWebPrintJob(webView);

        } catch (Exception rt) {
        }
    }


    private void createWebPrintJob(WebView webView) {

        try {

            // PrintManager and WebView.createPrintDocumentAdapter need API level 19, so on older
            // versions the click does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                PrintManager printManager = (PrintManager) this
                        .getSystemService(Context.PRINT_SERVICE);

                // The adapter is built from the page currently loaded in the WebView, so the print
                // shows the last report rendered.
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

                // The job name is the app_name string with " Print Test" appended.
                String jobName = getString(R.string.app_name) + " Print Test";

                printManager.print(jobName, printAdapter,
                        new PrintAttributes.Builder().build());
            }
        } catch (Exception rt) {
            // Any exception while starting the job shows a fixed failure toast instead.
            Toast.makeText(this, "لم تنجح العملية", Toast.LENGTH_LONG).show();
        }

    }
}
