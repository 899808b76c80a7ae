/*
 * Screen for looking up and changing a currency's exchange prices through a Retrofit backend.
 * onCreate builds the REST services from RestClient and fills the currency spinner. When mobile or
 * Wi-Fi is connected the entries come from the server's currency list; otherwise they come from a
 * bundled string array. Picking a currency sends a lookup whose "x:y" reply fills the two price
 * fields. The save button checks those fields, asks for confirmation and posts the new prices with
 * Trhilm. Each of the three network steps calls new RSA(0) before building its call, and all of
 * onCreate's setup sits inside one catch-all block.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.RgmasModel;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Most working state lives in onCreate locals that the listeners capture as finals. The fields are
 * filled during onCreate or its callbacks and read by later callbacks.
 */
public class changs extends AppCompatActivity {
    CurrencyService currencyService;
    /**
     * Holds the body of the last successful getCurrency response.
     */
    List<CurrencyModel> currencylist;
    TrhilService trhilService;
    tstr transeService;
    RgasmService rgasmService;
    List<RgmasModel> Rgasmlist ;
    String Devicename ;
    /**
     * Set from procls1.device, or to the text "null" when that returns null. It stays null if the
     * call throws. The lookup request sends it as HSABT.
     */
    String DeviceSerial ;
    private String title;
    private String detailText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // The layout must be set before any findViewById call below, or those calls find no
            // views.
            setContentView(R.layout.activity_changs);
            // deliberately crash when running under a different package name
            if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
                String s = null;
                s.getBytes();
            }

            // The services are created before any listener is attached, so every callback can use
            // them.
            currencyService = RestClient.createService(CurrencyService.class);
            trhilService = RestClient.createService(TrhilService.class);
            rgasmService = RestClient.createService(RgasmService.class);
            final EditText txtamount = (EditText) findViewById(R.id.txtamount);
            final EditText txtcustomerno = (EditText) findViewById(R.id.txtcustomerno);


            transeService = RestClient.createService(tstr.class);
            final Spinner spinnercurrency = (Spinner) findViewById(R.id.spinnercurrency);
            String[] spinnercurrencyitems ;


            //if internet
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Counts as online only when the mobile or Wi-Fi network reports CONNECTED. Each
            // getNetworkInfo result is null-checked because it returns null for a network type the
            // device lacks.
            if ((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {

                // The call stays null if building it throws. In that case the enqueue below is
                // skipped and only the "no data" toast shows.
                Call<List<CurrencyModel>> call = null;
                try {
                    new RSA(0);
                    call = currencyService.getCurrency();
                }
                catch (Exception ex)
                {
                    Toast.makeText(changs.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                }
                if (call != null) {
                    try {
                        // Retrofit on Android runs these callbacks on the main thread, so they can
                        // touch the spinner and show toasts directly.
                        call.enqueue(new retrofit2.Callback<List<CurrencyModel>>() {
                            @Override
                            public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {
                                // An unsuccessful response does nothing, so the spinner stays
                                // empty.
                                if (response != null && response.isSuccessful()) {
                                    try {
                                        currencylist = response.body();

                                        List<String> spinnerArray = new ArrayList<String>();
                                        ArrayAdapter<String> adapterw ;
                                        // Each model's PRORAMZAMLH text becomes one spinner entry.
                                        // A model that throws is skipped, so three models with the
                                        // second failing give two entries.
                                        for (int i = 0; i < response.body().size(); i++) {
                                            try {
                                                spinnerArray.add(response.body().get(i).PRORAMZAMLH);
                                            } catch (Exception ex) {
                                            }
                                        }
                                        adapterw = new ArrayAdapter<String>(
                                                changs.this, android.R.layout.simple_spinner_item, spinnerArray);
                                        adapterw.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        // The selection listener is attached later in onCreate but
                                        // before this callback runs. Setting the adapter therefore
                                        // leads the spinner's initial selection to fire it, which
                                        // starts a lookup for the first currency.
                                        spinnercurrency.setAdapter(adapterw);


                                    } catch (Exception ex) {
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                                Toast.makeText(changs.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                    catch (Exception ex)
                    {
                    }
                }
            } else {
                try {



                    // Offline fallback list. The selection listener does nothing while offline, so
                    // the price fields keep whatever the user types.
                    spinnercurrencyitems = getResources().getStringArray(R.array.spinnercurrencyitems);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                            this, android.R.layout.simple_spinner_item, spinnercurrencyitems);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnercurrency.setAdapter(adapter);


                } catch (Exception ex) {
                }

            }



                final Button btnSave = (Button) findViewById(R.id.btnSave);

                // User name from SessionClass, or the literal "null" when unset. The save request
                // sends it as PROZPAINNO.
                final String Id = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());

            try {
                // procls1.device is called twice, once for the null test and once for the value.
                DeviceSerial = procls1.device(this) != null ? procls1.device(this).toString() : "null";

            }
            catch (Exception ex)
            {}
           spinnercurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // Same connectivity test as above. When offline, no dialog is shown and no request
                // is sent.
                if ((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {

                // Closed in the success and failure callbacks and when building the call throws.
                final ProgressDialog dialogg = new ProgressDialog(changs.this);
                dialogg.setMessage("جاري التنفيذ...");
                dialogg.show();
                // The same user-name value as Id, recomputed for each selection.
                String CosomtpNumber = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                // The selected entry's text is sent as the currency code RMZAMLH.
                String CurrCode = spinnercurrency.getSelectedItem().toString();
                // Lookup request. The amount is zero, HSABT carries the device serial and NFOSRQP
                // is 20. The remaining fields hold the same fixed values as the save request,
                // except PIANFSQ.
                final PROSOFTTMHMLllm model = new PROSOFTTMHMLllm();
                    model.HSABT=DeviceSerial;
                    model.MGHSAB = 0;
                    model.RGMFATSQ = 0;
                    model.NFOSRQP = 20;
                    model.TRIHFAQ = "2018-12-12";
                    model.PIANFSQ = "0";
                    model.TPSQFA = 1;
                    model.FATP = 0;
                    model.SCMKZ ="0";
                    model.FARID = 1;
                    model.RMZAMLH = CurrCode;
                    model.SARFAMLH = 1;
                    model.MRTC = "0";
                    model.PROZPAINNO = CosomtpNumber;

                Call<String> call1;
                try {
                    new RSA(0);
                    // If building the call throws, the session-expired toast shows, the dialog
                    // closes and nothing is enqueued.
                    call1 = transeService.NNTransn(model);
                } catch (Exception ex) {
                    Toast.makeText(changs.this, " تم انتهاء الجلسة يرجى الخروج والدخول مرة اخرى..", Toast.LENGTH_SHORT).show();
                    dialogg.dismiss();
                    return;
                }

                try {
                call1.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The reply body is split on ':'. For example, "250:248" puts "250" in
                        // txtamount and "248" in txtcustomerno. A body with no colon sets
                        // txtamount and then throws at index 1, which is swallowed, so
                        // txtcustomerno keeps its old text.
                        if (response != null && response.isSuccessful()) {
                            try {
                                dialogg.dismiss();
                                String isActive=response.body();
                                txtamount.setText(isActive.split(":")[0]);
                                txtcustomerno.setText(isActive.split(":")[1]);

                            }


                            catch (Exception e )

                            {

                            }
                        } else {
                            // The same parsing runs on an error response. Retrofit gives a null
                            // body there, so split throws and only the dialog dismissal takes
                            // effect.
                            try {
                                dialogg.dismiss();
                                String isActive=response.body();
                                txtamount.setText(isActive.split(":")[0]);
                                txtcustomerno.setText(isActive.split(":")[1]);
                            }


                            catch (Exception e)
                            {


                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                        // On a network failure the session-expired message shows and the dialog
                        // closes, leaving both price fields unchanged.
                        Toast.makeText(changs.this, " تم انتهاء الجلسة يرجى الخروج والدخول مرة اخرى..", Toast.LENGTH_SHORT).show();
                    dialogg.dismiss();

                    }
                });
                }
                catch (Exception ex)
                {}
                }


            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
            btnSave.setOnClickListener(new View.OnClickListener() {
                double Amount = 0;
                String ToCustomer = "0";
                int Deviceid=0;
                @Override
                public void onClick(final View v) {

                    try {


                    // The button is hidden so a second tap can't start another save while this one
                    // is pending. Each validation and callback path below makes it visible again.
                    final ProgressDialog dialogg = new ProgressDialog(changs.this);
                    dialogg.setMessage("جاري التنفيذ...");
                    dialogg.show();
                    Snackbar.make(v, "جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                    btnSave.setVisibility(v.GONE);
                    String amount = txtamount.getText().toString();
                    String price = txtcustomerno.getText().toString();



                    // Checks run in a fixed order: sale price in txtamount first, then purchase
                    // price in txtcustomerno. Only the first empty field is reported per tap.
                    if (amount.equals("")) {

                        Toast.makeText(changs.this, "اكتب سعر البيع", Toast.LENGTH_SHORT).show();
                        txtamount.requestFocus();
                        btnSave.setVisibility(v.VISIBLE);
                        Snackbar.make(v, "اكتب سعر البيع", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                        txtamount.setError("اكتب سعر البيع");
                        txtamount.requestFocus();
                        dialogg.dismiss();

                    } else if (price.equals("")) {

                        Toast.makeText(changs.this, "اكتب سعر الشراء", Toast.LENGTH_SHORT).show();
                        btnSave.setVisibility(v.VISIBLE);
                        Snackbar.make(v, "اكتب سعر الشراء", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                        txtcustomerno.setError("اكتب سعر الشراء");
                        txtcustomerno.requestFocus();
                        dialogg.dismiss();

                    }
                    else {


                        // Non-numeric text makes parseDouble throw. That case is reported like an
                        // empty field, and the button is restored and the dialog closed.
                        final double Amount;
                        try {
                            Amount = Double.parseDouble(txtamount.getText().toString());
                        } catch (NumberFormatException ex) {
                            Toast.makeText(changs.this, "اكتب سعر البيع", Toast.LENGTH_SHORT).show();
                            txtamount.setError("اكتب سعر البيع");
                            txtamount.requestFocus();
                            btnSave.setVisibility(v.VISIBLE);
                            dialogg.dismiss();
                            return;
                        }
                        // The purchase price is sent as raw text in HSABT, without the numeric
                        // check the sale price gets.
                        final String ToCustomer= txtcustomerno.getText().toString();
                        final String CurrCode = spinnercurrency.getSelectedItem().toString();
                        // Selecting this currency name is refused before any confirmation dialog,
                        // as the toast says the local currency's price can't be changed.
                        if(CurrCode.equals("يمني"))
                        {
                            btnSave.setVisibility(v.VISIBLE);
                            Toast.makeText(changs.this, "لا يمكن تغيير سعر العملة المحلية", Toast.LENGTH_SHORT).show();
                            Snackbar.make(v, "لا يمكن تغيير سعر العملة المحلية", Snackbar.LENGTH_INDEFINITE)
                                    .setAction("Action", null).show();
                            dialogg.dismiss();
                            return;

                        }
                        try {
                            // Nothing is sent until the positive button is pressed. The captured
                            // Amount, ToCustomer and CurrCode are the values read at the tap.
                            AlertDialog.Builder builder = new AlertDialog.Builder(changs.this);
                            builder.setTitle("يجب تأكيد العملية");
                            builder.setMessage(" هل انت متأكد من تغيير سعر صرف العملة ");
                            builder.setIcon(R.drawable.mj);
                            builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Toast.makeText(getApplicationContext()
                                            ," جاري التنفيذ يرجى الإنتظار ...",
                                            Toast.LENGTH_SHORT).show();

                                    // Save request. MGHSAB carries the parsed sale price, NFOSRQP
                                    // is 15 and PIANFSQ holds a fixed description. The other fixed
                                    // fields match the lookup request.
                                    final PROSOFTTMHMLllm model = new PROSOFTTMHMLllm();
                                    model.HSABT=ToCustomer;
                                    model.MGHSAB = Amount;
                                    model.RGMFATSQ = 0;
                                    model.NFOSRQP = 15;
                                    model.TRIHFAQ = "2018-12-12";
                                    model.PIANFSQ = "تغيير صرف العملة";
                                    model.TPSQFA = 1;
                                    model.FATP = 0;
                                    model.SCMKZ ="0";
                                    model.FARID = 1;
                                    model.RMZAMLH = CurrCode;
                                    model.SARFAMLH = 1;
                                    model.MRTC = "0";
                                    model.PROZPAINNO = Id;

                                    Call<String> call;
                                    try {
                                        new RSA(0);
                                        // If building the call throws, the dialog closes, a short
                                        // code toast shows, the button returns and nothing is
                                        // enqueued.
                                        call = trhilService.Trhilm(model);
                                    } catch (Exception ex) {
                                        dialogg.dismiss();
                                        Toast.makeText(getApplicationContext(), "3", Toast.LENGTH_SHORT).show();
                                        btnSave.setVisibility(v.VISIBLE);
                                        return;
                                    }
                                    try {
                                    // A successful response shows the success toast. A failed
                                    // response or network call shows a failure toast, and all
                                    // paths restore the button.
                                    call.enqueue(new retrofit2.Callback<String>() {
                                        @Override
                                        public void onResponse(Call<String> call, Response<String> response) {
                                            if (response != null && response.isSuccessful()) {
                                                try {
                                                    dialogg.dismiss();
                                                    btnSave.setVisibility(v.VISIBLE);

                                                   String s1= response.body();
                                                    Toast.makeText(changs.this, "تم تعديل السعر بنجاح", Toast.LENGTH_SHORT).show();

                                                    btnSave.setVisibility(v.VISIBLE);
                                                    // Showing a new short snackbar replaces the
                                                    // indefinite progress snackbar shown when the save
                                                    // began.
                                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                            .setAction("Action", null).show();

                                                } catch (Exception e) {
                                                    dialogg.dismiss();
                                                }
                                            } else {
                                                dialogg.dismiss();
                                                Toast.makeText(changs.this, "لم يتم التعديل", Toast.LENGTH_SHORT).show();
                                                btnSave.setVisibility(v.VISIBLE);
                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<String> call, Throwable t) {

                                            Toast.makeText(getApplicationContext(), "لم يتم التعديل", Toast.LENGTH_SHORT).show();
                                            btnSave.setVisibility(v.VISIBLE);
                                            dialogg.dismiss();
                                        }
                                    });
                                    } catch (Exception ex) {
                                    }
                                }
                            });


                            // Cancelling sends nothing. It restores the button and closes the
                            // progress dialog left open since the tap.
                            builder.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {


                                    Toast.makeText(getApplicationContext(), "2", Toast.LENGTH_SHORT).show();
                                    btnSave.setVisibility(v.VISIBLE);
                                    dialogg.dismiss();
                                }
                            });
                            builder.show();

                        } catch (Exception ex) {
                            // Runs if building or showing the confirmation dialog throws. It
                            // restores the same state as a cancel.
                            dialogg.dismiss();
                            Toast.makeText(changs.this, "1", Toast.LENGTH_LONG).show();
                            btnSave.setVisibility(v.VISIBLE);
                        }
                    }
                }
                catch (Exception ex)
                {


                }
                }
            });

        } catch (Exception ex) {
        }


    }
}
