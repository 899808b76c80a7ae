/*
 * Activity for the account statement screen: it loads currencies into a spinner, fetches a balance
 * for the selected one, and wires the report button to ReportClickListener and a second button to
 * printing. On start it fills the spinner from a local string array. When mobile or Wi-Fi is
 * connected, it replaces that list with the PRORAMZAMLH values from currencyService.getCurrency.
 * Each spinner selection posts a PROSOFTTMHMLllm to tstr.Transn and writes the returned text into
 * amountText, which the report click later reads as the closing balance. The report callbacks
 * store their raw lists in currencylit and currencylitj and read CurrencyId for the header.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.Ajnk;
import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.NEmbl;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.LoginService;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;

public class  khsab extends AppCompatActivity {


    Button btnSavew;
    LoginService loginService;
    CurrencyService currencyService;
    DatePicker fromDatePicker;
    List<CurrencyModel> currencylist;
    DatePicker toDatePicker;
    WebView webView;
    /**
     * NEmbl rows from the last report reply for the fixed Arabic currency, set by
     * NEmblReportCallback.
     */
    List<NEmbl> currencylit;
    /**
     * Ajnk rows from the last report reply for other currencies, set by PaymentRecordCallback.
     */
    List<Ajnk> currencylitj;
    String DeviceSerial,Devicename;
    float exchangeRate =0;
    String reportPrefix="0";
    /**
     * Currency text shared with the report listener; it stays "-1" until a report click copies the
     * spinner selection.
     */
    String CurrencyId ="-1";

    /**
     * Service used for the balance request on each spinner selection.
     */
    tstr transeService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {



        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_khsab);
            if (getPackageName().compareTo(("com.bravovex.AlsareeaCkash")) != 0 ) {
                // Deliberately crashes when the app runs under another package name
                String t = null;
                byte[] xxxoo = t.getBytes();
            }

            // Both Retrofit services come from RestClient before any request below uses them.
            currencyService = RestClient.createService(CurrencyService.class);
            transeService = RestClient.createService(tstr.class);

          btnSavew  = (Button) findViewById(R.id.cslf2);
            final  Button rss = (Button) findViewById(R.id.btnSave);
            fromDatePicker = (DatePicker) findViewById(R.id.fdat);
            webView = (WebView) findViewById(R.id.webView_report);
            toDatePicker = (DatePicker) findViewById(R.id.tdat);
            final TextView amountText = (TextView) findViewById(R.id.txtamount);
            final CheckBox rpss = (CheckBox) findViewById(R.id.txta);
            final Spinner spinnerz = (Spinner) findViewById(R.id.spinnercurrency);


            try {

                Date currentTime = new Date();
                DateFormat.getDateInstance().format(currentTime);
                RSA rsa = new RSA(0);


                // getNetworkInfo for a type can be null on devices without that radio, which counts
                // as not connected.
                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                if ((manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                        || (manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {


                    try {

                        // The spinner gets the local list first, so it has entries even if the
                        // currency request fails.
                        String[] spinnercurrencyitems = getResources().getStringArray(R.array.spinnercurrencyitems);
                        ArrayAdapter adpater = new ArrayAdapter(khsab.this, android.R.layout.simple_spinner_item, spinnercurrencyitems);
                        // change the style:
                        adpater.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // attach the adapter to the spinner:
                        spinnerz.setAdapter(adpater);
                    } catch (Exception e) {

                    }

                    // If building the call throws, the message is toasted and tdm stays null, so
                    // the enqueue below fails into its empty catch and the local list remains.
                    Call<List<CurrencyModel>> tdm = null;
                    try {
                        tdm = currencyService.getCurrency();
                    } catch (Exception error) {
                        Toast.makeText(khsab.this, error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                    try {
                        tdm.enqueue(new Callback<List<CurrencyModel>>() {
                            @Override
                            public void onResponse(Call<List<CurrencyModel>> call, final retrofit2.Response<List<CurrencyModel>> response) {

                                try {
                                    if (response != null && response.isSuccessful()) {
                                        currencylist = response.body();

                                        List<String> categories = new ArrayList<String>();
                                        // Entries whose PRORAMZAMLH cannot be cast to String are
                                        // skipped, so the spinner may list fewer items than the
                                        // reply.
                                        for (int io = 0; io < response.body().size(); io++) {

                                            try {
                                                categories.add((String) response.body().get(io).PRORAMZAMLH);

                                            } catch (Exception error) {

                                            }
                                        }

                                        Random r = new Random();


                                        // Replacing the adapter swaps the local list for the
                                        // server's names.
                                        ArrayAdapter dataAdapter = new ArrayAdapter(khsab.this, android.R.layout.simple_spinner_item, categories);
                                        // Drop down layout style - list view with radio button
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        // attach the adapter to the spinner
                                        spinnerz.setAdapter(dataAdapter);


                                    } else {

                                        // An unsuccessful status keeps the local list and toasts
                                        // the text "null".
                                        Toast.makeText(khsab.this, "null", Toast.LENGTH_SHORT).show();


                                    }

                                } catch (Exception error) {

                                }
                            }


                            @Override
                            public void onFailure(Call<List<CurrencyModel>> call, final Throwable error) {
                                Toast.makeText(khsab.this, error.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        });
                    } catch (Exception error) {

                    }
                }
                else {

                    try {

                        String[] spinnercurrencyitems = getResources().getStringArray(R.array.spinnercurrencyitems);
                        ArrayAdapter adpater = new ArrayAdapter(khsab.this, android.R.layout.simple_spinner_item, spinnercurrencyitems);
                        // change the style:
                        adpater.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // attach the adapter to the spinner:
                        spinnerz.setAdapter(adpater);
                    } catch (Exception e) {

                    }
                }
            }
            catch(Exception g)
            {
                Toast.makeText(khsab.this, g.getMessage(), Toast.LENGTH_SHORT).show();
            }

            try {
                // DeviceSerial becomes the text "null" when procls1.device returns null; it is
                // sent as HSABT in the balance request.
                if (procls1.device(this) == null) {
                    DeviceSerial = "null";
                } else {
                    DeviceSerial = procls1.device(this).toString();
                }
            } catch (Exception error) {

            }

            // Each selection starts a balance request for the selected currency, with its own
            // progress dialog.
            spinnerz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        ProgressDialog dialog = new ProgressDialog(khsab.this);
                        dialog.setMessage("جاري التنفيذ...");
                        dialog.show();
                        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        // With no connection nothing is sent; the dialog is closed and the offline
                        // message shown.
                        if ((manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                                || (manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {

                            // User name from the session, or the text "null"; it is sent as
                            // PROZPAINNO.
                            String ErrDes = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                            String c = "-1";
                            try {
                                // c stays "-1" when nothing is selected.
                                if (spinnerz.getSelectedItemPosition() != -1)
                                    c = spinnerz.getSelectedItem().toString();
                            } catch (Exception e) {

                            }
                            // Only HSABT, RMZAMLH and PROZPAINNO vary between requests; the other
                            // fields are fixed values.
                            PROSOFTTMHMLllm guest = new PROSOFTTMHMLllm();
                            guest.HSABT=DeviceSerial;
                            guest.MGHSAB=0;
                            guest.RGMFATSQ=0;
                            guest.NFOSRQP=20;
                            guest.TRIHFAQ="2018-12-12";
                            guest.PIANFSQ="0";
                            guest.TPSQFA=1;
                            guest.FATP=0;
                            guest.SCMKZ="0";
                            guest.FARID=1;
                            guest.RMZAMLH=c;
                            guest.SARFAMLH=1;
                            guest.MRTC="0";
                            guest.PROZPAINNO=ErrDes;

                            Call<String> tdmb = null;
                            try {
                                RSA rsa = new RSA(0);
                                // If building the call throws, the dialog is closed and an empty
                                // toast shown; nothing is sent.
                                tdmb = transeService.Transn(guest);
                            } catch (Exception error) {
                                try {
                                    dialog.dismiss();
                                    dialog.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(khsab.this, "", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            tdmb.enqueue(new Callback<String>() {
                                             @Override
                                             public void onResponse(Call<String> call, final retrofit2.Response<String> response) {

                                                 try {
                                                     if (response != null && response.isSuccessful()) {
                                                         try {
                                                             dialog.dismiss();
                                                             dialog.cancel();

                                                         } catch (Exception e) {

                                                         }

                                                         // The body text goes straight into amountText, which
                                                         // ReportClickListener reads as the closing balance;
                                                         // a null body shows as "null".
                                                         amountText.setText("" + String.valueOf(response.body()));
                                                         Toast.makeText(khsab.this, "" + String.valueOf(response.body()), Toast.LENGTH_SHORT).show();
                                                     } else {
                                                         try {
                                                             dialog.dismiss();
                                                             dialog.cancel();
                                                         } catch (Exception e) {

                                                         }
                                                         Integer kk = response.code();
                                                         // Every unsuccessful code shows the no-balance
                                                         // message and clears the amount.
                                                         if (!response.isSuccessful()) {
                                                             amountText.setText("");
                                                             Toast.makeText(khsab.this, "فضلآ لا يوجد لديك رصيد ", Toast.LENGTH_SHORT).show();
                                                         }


                                                     }

                                                 } catch (Exception error) {

                                                 }
                                             }


                                             @Override
                                             public void onFailure(Call<String> call, final Throwable error) {

                                                 // A network failure shows an empty toast and closes
                                                 // the dialog; amountText keeps its previous value.
                                                 Toast.makeText(khsab.this, "", Toast.LENGTH_SHORT).show();
                                                 try {
                                                     dialog.dismiss();
                                                     dialog.cancel();
                                                 } catch (Exception e) {

                                                 }
                                             }

                                         }
                            );
                        } else {
                            dialog.dismiss();
                            Toast.makeText(khsab.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                        }
                    }
                    catch (Exception error)
                    {

                    }

                }




                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The report button's listener holds the save button, checkbox, spinner and amount
            // view, and reads them at click time.
            rss.setOnClickListener(new ReportClickListener(this,rss,rpss,spinnerz,amountText));

        } catch (Exception e) {
        }

        // The print button sends the activity's webView to the system print service.
        btnSavew.setOnClickListener(new View.OnClickListener() {
            int mo = 0;
            double mn = 0;
            String tc = "0";
            String tp = "-1";
            int CurrencyId = -1;
            int opp = 0;
            @Override
            public void onClick(View v) {

                printPDF(webView);


            }
        });

    }




    /**
     * Refreshes DeviceSerial the same way onCreate does; the View parameter is not used.
     */
    public void GetImei(View view){

        if (procls1.device(this) == null) {
            DeviceSerial = "null";
        } else {
            DeviceSerial = procls1.device(this).toString();
        }


    }

    /**
     * Each step checks for API 19, where PrintManager and WebView.createPrintDocumentAdapter
     * exist; any exception becomes a failure toast.
     */
    private void createWebPrintJob(final WebView webView) {

        try {

            PrintManager printManager = null;
            PrintDocumentAdapter printAdapter = null;
            if (Build.VERSION.SDK_INT >= 19)

                printManager  =(PrintManager) this.getSystemService(Context.PRINT_SERVICE);

            if (Build.VERSION.SDK_INT >= 19)

                printAdapter = webView.createPrintDocumentAdapter();

            // The job name is the app_name string plus a fixed suffix, and the attributes are the
            // builder defaults.
            String jobName = getString(R.string.app_name) + " Print Test";
            if (Build.VERSION.SDK_INT >= 19)

                printManager.print(jobName, printAdapter,
                        new PrintAttributes.Builder().build());

        }
        catch(Exception f)
        {
            Toast.makeText(this, "لم تنجح العملية", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Prints the activity's webView, not the view passed in; below API 19 it does nothing.
     */
    public void printPDF(View v){


        try{

            if (Build.VERSION.SDK_INT >= 19) {
                createWebPrintJob(webView);

            }
            return;
        }
        catch (Exception f)
        {


        }
    }

}
