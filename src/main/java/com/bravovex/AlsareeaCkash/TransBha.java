/*
 * Runs a currency exchange screen. On start it asks CurrencyService twice for the currency list:
 * the first reply fills the source spinner and currencylist, and the second fills the target
 * spinner and currencylistt. With no connected mobile or Wi-Fi network, both spinners are filled
 * from a string-array resource instead. Spinner positions index into those two lists, so rates are
 * looked up by position. Choosing a currency or pressing btxtamo previews the converted amount,
 * while the save button validates, asks for confirmation, posts a PROSOFTTMHMLllm record through
 * TrhilService and then opens Ret. The single ProgressDialog dialogg is shared by all requests and
 * is dismissed when a request ends or a step fails.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.RgmasModel;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State read by the anonymous listeners that onCreate registers. The two currency lists are
 * written by network callbacks and read later by the preview and save handlers, so those handlers
 * only find data once the replies have arrived.
 */
public class TransBha extends AppCompatActivity {
    List<RgmasModel> Rgasmlist;
    CurrencyService currencyService;
    TrhilService trhilService;
    /**
     * Source-currency entries from the first server reply, in reply order, so position i of
     * spinnercurrency reads element i here. It stays null when offline, so every lookup through it
     * throws and falls into the surrounding catch.
     */
    List<CurrencyModel> currencylist ;
    /**
     * Target-currency entries from the second reply, indexed by the position of spinnercucomp.
     * Like currencylist, it is null until that reply succeeds.
     */
    List<CurrencyModel> currencylistt ;
    RgasmService rgasmService;
    private String detailText;
    private String title;
    /**
     * Shows the typed amount in words, rebuilt on each edit by the text watcher.
     */
    TextView oppo;
    /**
     * Holds the float preview of the converted amount. The text watcher clears it, and the preview
     * handlers refill it and then read it back to build the words shown in TextMessgrdb.
     */
    TextView txtamo;
    /**
     * One progress dialog for all requests. Because both startup requests show it, the first reply
     * to arrive dismisses it while the other may still be pending.
     */
    ProgressDialog dialogg;
    /**
     * Textm1 and Textm2 show the source rate d4 and the target rate d5 used by the last preview.
     * TextMessgrdb shows the converted amount in words.
     */
    TextView Textm1;
    TextView Textm2;
    TextView TextMessgrdb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is only printed. The statements after the failing point are
        // skipped, so listeners registered further down would never be attached.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_trans_bha);

            // Deliberately fails (and aborts setup) when running under a different package name
            if (!getPackageName().equals("com.bravovex.AlsareeaCkash")) { String s = null;s.getBytes();}

            Button btxtamo = (Button) findViewById(R.id.btxtamo);

            dialogg = new ProgressDialog(this);
            dialogg.setMessage("جاري التنفيذ...");
            TextMessgrdb=(TextView) findViewById(R.id.TextMessgrdb);
            Textm2=(TextView) findViewById(R.id.Textm2);
            Textm1=(TextView) findViewById(R.id.Textm1);
            oppo=(TextView) findViewById(R.id.TextMessgrd);
            txtamo=(TextView) findViewById(R.id.txtamo);

            // Each service is created once here and captured by the callbacks and listeners below.
            currencyService = RestClient.createService(CurrencyService.class);
            trhilService = RestClient.createService(TrhilService.class);
            rgasmService = RestClient.createService(RgasmService.class);

            final EditText txtamount = (EditText) findViewById(R.id.txtamount);
            final Button btnSave = (Button) findViewById(R.id.btnSave);
            final Spinner spinnercurrency = (Spinner) findViewById(R.id.spinnercurrency);
            final Spinner spinnercucomp = (Spinner) findViewById(R.id.spinnercommitiontype);


            // The session values are read once, when the screen is created. A missing value
            // becomes the literal text "null", and these captured strings are what the requests
            // send later, so session changes made after onCreate are not seen here.
            final String uname=String.valueOf(null==SessionClass.Current.UName?"null":SessionClass.Current.UName.toString());
            final String upwd=String.valueOf(null==SessionClass.Current.UPsd?"null":SessionClass.Current.UPsd.toString());
            final String deviceimei=String.valueOf(null==SessionClass.Current.DeviceSerial?"null":SessionClass.Current.DeviceSerial.toString());
            // getNetworkInfo can return null for a type the device lacks, so each type is
            // null-checked before its state is read. Only a CONNECTED mobile or Wi-Fi network
            // leads to the server requests. Otherwise the else branch fills the spinners from
            // resources and both lists stay null.
            ConnectivityManager connec =  (ConnectivityManager)getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
            if ( (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTED) ||
                    (connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTED)) {

                try {
                    // The dialog is shown before the call is queued, and each outcome below
                    // dismisses it.
                    dialogg.show();
                    // The request carries deviceimei, uname and upwd in PRORAMZAMLH, PRORAMZASM
                    // and PRORAMZACTION, with zero rates and id. The same model type comes back as
                    // the reply elements, where PRORAMZAMLH holds the label shown in the spinner.
                    CurrencyModel currencyModel=new CurrencyModel();
                    currencyModel.PRORAMZAMLH=deviceimei;
                    currencyModel.PRORAMZASM=uname;
                    currencyModel.PRORAMZACTION=upwd;
                    currencyModel.PRORMZNSBH = 0;
                    currencyModel.PRORMZNSBO = 0;
                    currencyModel.id=0;
                    // enqueue returns at once, and Retrofit on Android delivers onResponse or
                    // onFailure on the main thread, so the callbacks can touch the views directly.
                    Call<List<CurrencyModel>> call2 = currencyService.getCurrecAmbygro(currencyModel);
                    call2.enqueue(new Callback<List<CurrencyModel>>() {
                        @Override
                        public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {
                            try {

                                // A successful response whose body is null throws at size() below.
                                // It lands in the outer catch, which only dismisses the dialog and
                                // leaves the spinner without an adapter.
                                if (response != null && response.isSuccessful()) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }
                                    catch (Exception e){
                                    }
                                    // The list is stored before the labels are built because the
                                    // save and preview handlers map a spinner position straight to
                                    // an index in this list.
                                    currencylist=response.body();
                                    final List<String> categories = new ArrayList<String>();

                                    // One label per element, in reply order, which keeps spinner
                                    // position i matched to currencylist index i. That match holds
                                    // while every element yields a label, since an element that
                                    // throws is skipped and shifts the later positions.
                                    for(int i=0;i<response.body().size();i++)
                                    {
                                        try{
                                            categories.add(response.body().get(i).PRORAMZAMLH);
                                        }
                                        catch (Exception es){
                                        }
                                    }

                                    // Creating adapter for spinner
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(TransBha.this, android.R.layout.simple_spinner_item, categories);
                                    // Drop down layout style - list view with radio button
                                    dataAdapter
                                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    // attaching data adapter to spinner
                                    spinnercurrency.setAdapter(dataAdapter);
                                } else {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }
                                    catch (Exception e){
                                    }
                                    // A non-2xx reply leaves currencylist unchanged and the
                                    // spinner without server data, and shows "لايوجد بيانات".
                                    Toast.makeText(TransBha.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                }
                            }
                            catch (Exception e){
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                }
                                catch (Exception es){
                                }
                            }
                        }

                        // A network or conversion failure is handled like an empty reply: the
                        // dialog is dismissed and the same toast is shown.
                        @Override
                        public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }
                            catch (Exception e){
                            }
                            Toast.makeText(TransBha.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }


                    });
                } catch (Exception e1) {
                    // This catches only failures while building or queueing the call, not failures
                    // that happen later in the callbacks.
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    }
                    catch (Exception e){
                    }
                    Toast.makeText(TransBha.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                }

                // The second request is built the same way but fills the target spinner and
                // currencylistt. The two lists are separate reply objects, so each spinner keeps
                // its own source of rates.
                try {
                    dialogg.show();
                    CurrencyModel currencyModela=new CurrencyModel();
                    currencyModela.PRORAMZAMLH=deviceimei;
                    currencyModela.PRORAMZASM=uname;
                    currencyModela.PRORAMZACTION=upwd;
                    currencyModela.PRORMZNSBH = 0;
                    currencyModela.PRORMZNSBO = 0;
                    currencyModela.id=0;
                    Call<List<CurrencyModel>> call2a = currencyService.getCurrecAmbygro(currencyModela);
                    call2a.enqueue(new Callback<List<CurrencyModel>>() {
                        @Override
                        public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {
                            try {

                                if (response != null && response.isSuccessful()) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }
                                    catch (Exception e){
                                    }
                                    // This list is what the target-side lookups use, by the
                                    // position of spinnercucomp.
                                    currencylistt=response.body();
                                    final List<String> categories = new ArrayList<String>();

                                    for(int i=0;i<response.body().size();i++)
                                    {
                                        try{
                                            categories.add(response.body().get(i).PRORAMZAMLH);
                                        }
                                        catch (Exception es){
                                        }
                                    }

                                    // Creating adapter for spinner
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(TransBha.this, android.R.layout.simple_spinner_item, categories);
                                    // Drop down layout style - list view with radio button
                                    dataAdapter
                                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    // attaching data adapter to spinner
                                    spinnercucomp.setAdapter(dataAdapter);

                                } else {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }
                                    catch (Exception e){
                                    }
                                    Toast.makeText(TransBha.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                }
                            }
                            catch (Exception e){
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                }
                                catch (Exception es){
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }
                            catch (Exception e){
                            }
                            Toast.makeText(TransBha.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }


                    });
                } catch (Exception e1) {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    }
                    catch (Exception e){
                    }
                    Toast.makeText(TransBha.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    // Offline, both spinners get the same resource array and both lists stay null.
                    // Picking the same entry on both sides then hits the same-currency check, and
                    // any other pair fails at the list lookup and ends in the "تأكد من البيانات"
                    // toast.
                    String[] values = getResources().getStringArray(R.array.spinnercurrencyitems);

                    // Initialize a new ArrayAdapter
                    ArrayAdapter<String> spinnercurrencyArrayAdapter = new ArrayAdapter<String>(
                            this, // Context
                            android.R.layout.simple_spinner_item, // Layout
                            values // Array
                    );
                    spinnercurrencyArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Finally,data bind the spinner object with dapter
                    spinnercurrency.setAdapter(spinnercurrencyArrayAdapter);

                    String[] valuesa = getResources().getStringArray(R.array.spinnercurrencyitems);

                    // Initialize a new ArrayAdapter
                    ArrayAdapter<String> spinnercucompArrayAdapter = new ArrayAdapter<String>(
                            this, // Context
                            android.R.layout.simple_spinner_item, // Layout
                            valuesa // Array
                    );
                    spinnercucompArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Finally,data bind the spinner object with dapter
                    spinnercucomp.setAdapter(spinnercucompArrayAdapter);

                }catch (Exception e){}
            }

            // Save flow: lock the UI, validate the amount and the currency pair, skip a repeat,
            // compute the converted amount, and ask for confirmation. The request is only sent
            // from the dialog's positive button.
            btnSave.setOnClickListener(new View.OnClickListener() {
                // State kept across clicks for as long as this listener exists. mo counts the
                // attempts that reached the duplicate check, and mn holds the last amount that
                // passed it. mo is reset when an attempt is cancelled or fails.
                int mo=0;
                double mn=0;
                String tc="0";
                @Override

                public void onClick(View v) {
                    String Amot;
                    double Amount;
                    String CurrencyId;
                    String Curreto;
                    String iddf;
                    try {
                        // The UI is locked by showing the dialog and an indefinite snackbar and by
                        // hiding the button. Each early exit below has to make btnSave visible
                        // again, or the user cannot retry.
                        dialogg.show();
                        Snackbar.make(v, "جاري التنفيذ..", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();
                        btnSave.setVisibility(View.GONE);


                        String editTextva=txtamount.getText().toString();

                        // If nothing is selected, getSelectedItem returns null and toString
                        // throws. The catch further down then dismisses the dialog, restores the
                        // button and returns.
                        CurrencyId=String.valueOf(spinnercurrency.getSelectedItem().toString());
                        Curreto=String.valueOf(spinnercucomp.getSelectedItem().toString());

                        // An empty amount is rejected before parsing, so Double.parseDouble below
                        // only sees non-empty text. Non-numeric text still throws, and the outer
                        // catch restores the button and returns.
                        if (editTextva.equals("")) {

                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }
                            catch (Exception e){
                            }
                            Toast.makeText(TransBha.this, getString(R.string.s1), Toast.LENGTH_SHORT).show();
                            txtamount.requestFocus();
                            btnSave.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "اكتب المبلغ", Snackbar.LENGTH_SHORT).setAction("Action", null).show();

                            return;
                        }

                        // This compares the displayed labels, not the ids, so two entries that
                        // share a label count as the same currency.
                        if(CurrencyId.equals(Curreto)) {

                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }
                            catch (Exception e){
                            }
                            btnSave.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "لا تستطيع الصرف بين نفس العملة", Snackbar.LENGTH_SHORT).setAction("Action", null).show();

                            Toast.makeText(TransBha.this, "لا تستطيع التحويل بين نفس العملات", Toast.LENGTH_SHORT).show();
                            return;
                        }

                            // Amot keeps the raw text, and the BigDecimal result and the
                            // confirmation text are built from it, not from the parsed double.
                            Amount=Double.parseDouble(txtamount.getText().toString());
                            Amot=txtamount.getText().toString();
                        // mo only rises after the parse succeeds, so text that fails to parse
                        // never counts as an attempt.
                        mo=mo+1;
                        // Ignore a repeated request for the same amount
                        if ( mo>1 && mn==Amount) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }
                            catch (Exception e){
                            }
                            Toast.makeText(TransBha.this, "لقد تم ارسال طلبك يرجئ الانتظار ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                            // iddf is read from the same session value as uname and is later sent
                            // as PROZPAINNO.
                            iddf = String.valueOf(null == SessionClass.Current.UName ? "null" : SessionClass.Current.UName.toString());

                        mn=Amount;
                    }
                    catch (Exception e){
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        }
                        catch (Exception e2){
                        }
                        btnSave.setVisibility(View.VISIBLE);
                        return;
                    }
                    try {
                            // A null list or an INVALID_POSITION of -1 makes get throw here.
                            // Control then jumps to the catch at the end, which restores the
                            // button and resets mo.
                            int  idforCurrencyto=currencylistt.get(spinnercucomp.getSelectedItemPosition()).id;
                            int  idforCurrencyMtfrom=currencylist.get(spinnercurrency.getSelectedItemPosition()).id;

                            // By default both rates come from PRORMZNSBH, the source from
                            // currencylist and the target from currencylistt.
                            float  d4=currencylist.get(spinnercurrency.getSelectedItemPosition()).PRORMZNSBH;
                            float  d5=currencylistt.get(spinnercucomp.getSelectedItemPosition()).PRORMZNSBH;
                            String currencyMt =  currencylist.get(spinnercurrency.getSelectedItemPosition()).PRORAMZASM;
                            String currencyIb = currencylistt.get(spinnercucomp.getSelectedItemPosition()).PRORAMZASM;

                            try {
                                if (CurrencyId.equals("يمني")) {
                                    d4 = currencylist.get(spinnercurrency.getSelectedItemPosition()).PRORMZNSBH;
                                }
                            }
                            catch (Exception  es){
                                d4=1;
                            }
                            // When the target label is "يمني", both rates switch to PRORMZNSBO.
                            // Example: source PRORMZNSBO 530 and target PRORMZNSBO 1 turn 100 into
                            // 53000.
                            if (Curreto.equals("يمني")) {
                                try {
                                    d5 = currencylistt.get(spinnercucomp.getSelectedItemPosition()).PRORMZNSBO;
                                }
                                catch (Exception e2){
                                    d5=1;
                                }
                                try {
                                    d4 = currencylist.get(spinnercurrency.getSelectedItemPosition()).PRORMZNSBO;
                                }
                                catch (Exception e2){
                                }
                            }
                            float num2=Float.parseFloat(Amot);
                            // Converted amount = amount × source rate ÷ target rate. Example: 100
                            // with d4 = 2 and d5 = 4 gives 50. The text amount is computed in
                            // decimal, and d5 = 0 throws, ending in the catch at the end.
                            float f = (num2 * d4) / d5;

                            // The text is plain decimal without an exponent, with at least one
                            // decimal place (5400.0). That same text is shown to the user and sent
                            // as HSABT.
                            BigDecimal conv=new BigDecimal(Amot).multiply(new BigDecimal(String.valueOf(d4))).divide(new BigDecimal(String.valueOf(d5)), MathContext.DECIMAL64).stripTrailingZeros();
                            // Traces: Amot 100 with d4 1.5 and d5 3 gives 50, which
                            // stripTrailingZeros turns into 5E+1 with scale -1, and setScale(1)
                            // makes "50.0". Amot 10 with d4 1 and d5 3 rounds to 16 digits,
                            // 3.333333333333333, whose scale of 15 is kept. The float rates go in
                            // through String.valueOf, so 1.5f enters as exactly "1.5".
                            String amnt=(conv.scale()<1?conv.setScale(1):conv).toPlainString();
                            AlertDialog.Builder builder = new AlertDialog.Builder(TransBha.this);
                            builder.setTitle("يجب تأكيد العملية");
                            // The message names the currencies by PRORAMZASM, while the spinners
                            // and the sent RMZAMLH and MRTC use the PRORAMZAMLH labels.
                            builder.setMessage("\t\n"+
                                    " مصارفة عملة:"+"\t\n"+
                                    "  هل انت متأكد من توريد الى حسابك مبلغ "+ amnt +  currencyIb +" بالعملة "+ currencyMt  + Amot + " مقابل خصم من حسابك "+"\t\n"+
                                    "  ");
                            builder.setIcon(R.drawable.mj);

                            DialogInterface.OnClickListener dialogClickListener;
                            dialogClickListener = new DialogInterface.OnClickListener() {

                                // This runs only when "نعم" is pressed. It builds the record from
                                // the values captured above and sends it, and the dialog and
                                // button are handled in the callbacks.
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(getApplicationContext()," جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();

                                    // Process user response
                                    PROSOFTTMHMLllm record = new PROSOFTTMHMLllm();
                                    record.HSABT = amnt;
                                    // Amount is the double parsed from the field, while HSABT
                                    // carries the converted amount as decimal text.
                                    record.MGHSAB = Amount;
                                    record.RGMFATSQ = 0;
                                    record.NFOSRQP = 15;
                                    // The three session values, each the text "null" when absent,
                                    // joined with "::".
                                    record.TRIHFAQ = uname + "::" + upwd + "::" + deviceimei;
                                    record.PIANFSQ = " مصارفة عملة توريد الى حسابك مبلغ "+amnt+ currencyIb +"  مقابل خصم من حسابك  "+ currencyMt +  Amot ;
                                    record.TPSQFA = 1;
                                    record.FATP = 0;
                                    record.SCMKZ = "0";
                                    record.FARID = 1;
                                    // Both currencies are sent as their spinner labels, not as
                                    // ids.
                                    record.RMZAMLH = CurrencyId;
                                    record.SARFAMLH = 1.0;
                                    record.MRTC =Curreto;
                                    record.PROZPAINNO = iddf;

                                    // An exception from the constructor or from building the call
                                    // lands in the last catch of this listener. That catch only
                                    // dismisses the dialog, so the button stays hidden and mo
                                    // keeps its value.
                                    try {
                                        new RSA(0);
                                        Call<String> rgmasModelCall2 = trhilService.Tranamls(record);
                                        try {
                                            rgmasModelCall2.enqueue(new Callback<String>() {

                                                @Override
                                                public void onResponse(Call<String> call2, Response<String> response2) {
                                                    try {
                                                        // Only a 2xx reply reaches this branch, and the
                                                        // branch ends the screen unless reading the body
                                                        // fails.
                                                        if (response2 != null && response2.isSuccessful()) {

                                                            try {
                                                                dialogg.dismiss();
                                                                dialogg.cancel();
                                                            }
                                                            catch (Exception e){
                                                            }

                                                            try {
                                                                btnSave.setVisibility(View.VISIBLE);
                                                                Snackbar.make(v, "تم", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                // ""+cfd turns a null body into the toast "null".
                                                                // cfd.equals then throws, so the catch below only
                                                                // dismisses the dialog and the screen stays open
                                                                // with the button visible.
                                                                String cfd=response2.body();
                                                                Toast.makeText(TransBha.this, ""+cfd, Toast.LENGTH_SHORT).show();

                                                                btnSave.setVisibility(View.VISIBLE);
                                                                Snackbar.make(v, "تم", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                // Both branches start Ret and finish, so any
                                                                // non-null body on a successful reply ends this
                                                                // screen whatever the text says.
                                                                if (cfd.equals("تم الصرف بنجاح")) {
                                                                    Snackbar.make(v, "تم", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                    Intent act = new Intent(TransBha.this, Ret.class);
                                                                    startActivity(act);
                                                                    // finish removes this activity, and the listener's
                                                                    // mo and mn go with it, which is why the success
                                                                    // path never resets them.
                                                                    finish();
                                                                } else {

                                                                    Snackbar.make(v, "تم", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                    Intent act = new Intent(TransBha.this, Ret.class);
                                                                    startActivity(act);
                                                                    finish();
                                                                }
                                                            } catch (Exception e) {

                                                                try {
                                                                    dialogg.dismiss();
                                                                    dialogg.cancel();
                                                                }
                                                                catch (Exception e2){
                                                                }
                                                            }
                                                        } else {

                                                            try {
                                                                dialogg.dismiss();
                                                                dialogg.cancel();
                                                            }
                                                            catch (Exception e){
                                                            }

                                                            // On an unsuccessful response the button comes back
                                                            // and "لم يتم التحويل" is shown. The body is normally
                                                            // null, so cfda.equals throws and the catch below
                                                            // only dismisses the dialog.
                                                            try {
                                                                btnSave.setVisibility(View.VISIBLE);
                                                                mo=0;
                                                                Toast.makeText(TransBha.this, "لم يتم التحويل", Toast.LENGTH_SHORT).show();
                                                                String cfda=response2.body();

                                                                if (cfda.equals("تم الصرف بنجاح")) {
                                                                    Snackbar.make(v, "تم", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                    Intent act = new Intent(TransBha.this, Ret.class);
                                                                    startActivity(act);
                                                                    finish();

                                                                } else {
                                                                    Snackbar.make(v, "تم", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                                    Intent act = new Intent(TransBha.this, Ret.class);
                                                                    startActivity(act);
                                                                    finish();

                                                                }
                                                            } catch (Exception e) {

                                                                try {
                                                                    dialogg.dismiss();
                                                                    dialogg.cancel();
                                                                }
                                                                catch (Exception e2){
                                                                }
                                                            }
                                                        }

                                                    }
                                                    catch (Exception e){
                                                        try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        }
                                                        catch (Exception es){
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<String> call, Throwable t) {
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    }
                                                    catch (Exception e){
                                                    }

                                                    try {
                                                        Toast.makeText(getApplicationContext(), "0", Toast.LENGTH_SHORT).show();
                                                        btnSave.setVisibility(View.VISIBLE);
                                                        mo=0;
                                                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                    }

                                                    catch (Exception e){
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            // This is reached only if enqueue itself throws. It
                                            // shows "1" and restores the button and mo as
                                            // onFailure does.
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            }
                                            catch (Exception e2){
                                            }
                                            try {
                                                Toast.makeText(TransBha.this, "1", Toast.LENGTH_SHORT).show();
                                                btnSave.setVisibility(View.VISIBLE);
                                                mo=0;
                                                Snackbar.make(v, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                            }
                                            catch (Exception e2){
                                            }

                                        }
                                    }

                                    catch (Exception e){

                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }
                                        catch (Exception e2){
                                        }
                                    }
                                }
                            };

                            // The positive button only sends the request. The progress dialog
                            // stays up until a callback dismisses it.
                            builder.setPositiveButton("نعم", dialogClickListener);
                            // Cancelling restores the button and resets mo, so the same amount
                            // can be confirmed again later.
                            builder.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }
                                    catch (Exception e){
                                    }

                                    try {
                                        Toast.makeText(getApplicationContext(), "لم يتم التحويل", Toast.LENGTH_SHORT).show();
                                        btnSave.setVisibility(View.VISIBLE);
                                        mo=0;
                                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                    }
                                    catch (Exception e){

                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        }
                                        catch (Exception e2){
                                        }
                                    }
                                }
                            });
                            // Back or an outside tap does the same as cancelling.
                            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    try {
                                        dialogg.dismiss(); dialogg.cancel(); } catch (Exception ed) {}
                                    btnSave.setVisibility(View.VISIBLE);
                                    mo=0;
                                }
                            });
                            // onClick returns as soon as the dialog is shown, so the button stays
                            // hidden until a dialog button, a cancel or a network callback
                            // restores it.
                            builder.show();
                        } catch (Exception e) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            }
                            catch (Exception es){
                            }
                            try {
                                Toast.makeText(TransBha.this, "تأكد من البيانات", Toast.LENGTH_LONG).show();
                                btnSave.setVisibility(View.VISIBLE);
                                mo=0;
                                Snackbar.make(v, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                            } catch (Exception e1) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                }
                                catch (Exception e2){
                                }
                            }
                        }

                }
            });

            // Preview only: it computes the converted amount with the same rate rules as save and
            // shows it, but sends nothing and does not touch mo.
            btxtamo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try {
                        String editTextva=txtamount.getText().toString();
                        // An empty amount returns quietly, leaving the fields the text watcher
                        // cleared.
                        if(editTextva.equals("")){
                            return;
                        }
                        int  idforCurrencyto;
                        idforCurrencyto=currencylistt.get(spinnercucomp.getSelectedItemPosition()).id;
                        int  idforCurrencyMtfrom;
                        idforCurrencyMtfrom=currencylist.get(spinnercurrency.getSelectedItemPosition()).id;

                        float  d4;
                        float  d5;
                        // The same lookups as in save, so a null list or position -1 throws here.
                        // The outer catch swallows it, and the preview fields stay empty.
                        d4=currencylist.get(spinnercurrency.getSelectedItemPosition()).PRORMZNSBH;
                        d5=currencylistt.get(spinnercucomp.getSelectedItemPosition()).PRORMZNSBH;
                        String CurrencyId;
                        CurrencyId=String.valueOf(spinnercurrency.getSelectedItem().toString());
                        String Curreto;
                        Curreto=String.valueOf(spinnercucomp.getSelectedItem().toString());
                        try {
                            if (CurrencyId.equals("يمني")) {
                                d4 = currencylist.get(spinnercurrency.getSelectedItemPosition()).PRORMZNSBH;
                            }
                        }
                        catch (Exception  es){
                            d4=1;
                        }
                        // The same "يمني" switch as in save: both rates come from PRORMZNSBO when
                        // the target carries that label.
                        if (Curreto.equals("يمني")) {
                            try {
                                d5 = currencylistt.get(spinnercucomp.getSelectedItemPosition()).PRORMZNSBO;
                            }
                            catch (Exception e2){
                                d5=1;
                            }
                            try {
                                d4 = currencylist.get(spinnercurrency.getSelectedItemPosition()).PRORMZNSBO;
                            }
                            catch (Exception e2){
                            }
                        }

                        // Float arithmetic: 100 with d4 2 and d5 4 gives 25.0, shown as "25.0". A
                        // d5 of 0 does not throw here but yields Infinity or NaN text, unlike the
                        // decimal path in save.
                        float num2=Float.parseFloat(editTextva);
                        float f = (num2 * d4) / d5;
                        float av=d4;
                        float av2=d5;

                        // Float text uses exponent form from 10^7 up, so 1.0E7f prints as "1.0E7".
                        // It can also differ in the last digits from the decimal amount that save
                        // sends.
                        String samount=String.valueOf(f);

                        // The rates shown are the final d4 and d5, after the "يمني" switch.
                        Textm1.setText(String.valueOf(av));
                        Textm2.setText(String.valueOf(av2));
                        txtamo.setText(String.valueOf(samount));

                        try{

                            String inb=txtamount.getText().toString();
                            String OutEx=txtamo.getText().toString();
                            // The words are built from txtamo's text as just written, so they
                            // follow the float form shown above.
                            String symbole = WordIndexer.ConvertToArabicAlpha(OutEx);
                            TextMessgrdb.setText("المبلغ المقابل كتابة:"+symbole+" "+Curreto);
                        }
                        catch (Exception es){
                            es.printStackTrace();
                        }
                    }

                    catch (Exception  e){
                    }
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });


            // Changing the source currency recomputes the preview exactly as btxtamo does, so the
            // rates, amount and words follow the new selection.
            spinnercurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {
                    try{
                        String editTextva=txtamount.getText().toString();
                        // Android can report a selection when the adapter is attached, and with no
                        // amount typed yet this return leaves the fields untouched.
                        if(editTextva.equals("")){
                            return;
                        }
                        int  idforCurrencyto;
                        idforCurrencyto=currencylistt.get(spinnercucomp.getSelectedItemPosition()).id;
                        int  idforCurrencyMtfrom;
                        idforCurrencyMtfrom=currencylist.get(spinnercurrency.getSelectedItemPosition()).id;

                        float  d4;
                        float  d5;
                        d4=currencylist.get(spinnercurrency.getSelectedItemPosition()).PRORMZNSBH;
                        d5=currencylistt.get(spinnercucomp.getSelectedItemPosition()).PRORMZNSBH;
                        String CurrencyId;
                        CurrencyId=String.valueOf(spinnercurrency.getSelectedItem().toString());
                        String Curreto;
                        Curreto=String.valueOf(spinnercucomp.getSelectedItem().toString());
                        try {
                            if (CurrencyId.equals("يمني")) {
                                d4 = currencylist.get(spinnercurrency.getSelectedItemPosition()).PRORMZNSBH;
                            }
                        }
                        catch (Exception  es){
                            d4=1;
                        }
                        if (Curreto.equals("يمني")) {
                            try {
                                d5 = currencylistt.get(spinnercucomp.getSelectedItemPosition()).PRORMZNSBO;
                            }
                            catch (Exception e2){
                                d5=1;
                            }
                            try {
                                d4 = currencylist.get(spinnercurrency.getSelectedItemPosition()).PRORMZNSBO;
                            }
                            catch (Exception e2){
                            }
                        }

                        float num2=Float.parseFloat(editTextva);
                        float f = (num2 * d4) / d5;
                        float av=d4;
                        float av2=d5;

                        String samount=String.valueOf(f);

                        Textm1.setText(String.valueOf(av));
                        Textm2.setText(String.valueOf(av2));
                        txtamo.setText(String.valueOf(samount));

                        try{

                            String inb=txtamount.getText().toString();
                            String OutEx=txtamo.getText().toString();
                            String symbole = WordIndexer.ConvertToArabicAlpha(OutEx);
                            TextMessgrdb.setText("المبلغ المقابل كتابة:"+symbole+" "+Curreto);
                        }
                        catch (Exception es){
                            es.printStackTrace();
                        }
                    }

                    catch (Exception  e){
                    }
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // Changing the target currency recomputes the preview in the same way, including the
            // "يمني" rate switch.
            spinnercucomp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {
                    try{
                        String editTextva=txtamount.getText().toString();
                        if(editTextva.equals("")){
                            return;
                        }
                        int  idforCurrencyto;
                        idforCurrencyto=currencylistt.get(spinnercucomp.getSelectedItemPosition()).id;
                        int  idforCurrencyMtfrom;
                        idforCurrencyMtfrom=currencylist.get(spinnercurrency.getSelectedItemPosition()).id;

                        float  d4;
                        float  d5;
                        d4=currencylist.get(spinnercurrency.getSelectedItemPosition()).PRORMZNSBH;
                        d5=currencylistt.get(spinnercucomp.getSelectedItemPosition()).PRORMZNSBH;
                        String CurrencyId;
                        CurrencyId=String.valueOf(spinnercurrency.getSelectedItem().toString());
                        String Curreto;
                        Curreto=String.valueOf(spinnercucomp.getSelectedItem().toString());
                        try {
                            if (CurrencyId.equals("يمني")) {
                                d4 = currencylist.get(spinnercurrency.getSelectedItemPosition()).PRORMZNSBH;
                            }
                        }
                        catch (Exception  es){
                            d4=1;
                        }
                        if (Curreto.equals("يمني")) {
                            try {
                                d5 = currencylistt.get(spinnercucomp.getSelectedItemPosition()).PRORMZNSBO;
                            }
                            catch (Exception e2){
                                d5=1;
                            }
                            try {
                                d4 = currencylist.get(spinnercurrency.getSelectedItemPosition()).PRORMZNSBO;
                            }
                            catch (Exception e2){
                            }
                        }

                        float num2=Float.parseFloat(editTextva);
                        float f = (num2 * d4) / d5;
                        float av=d4;
                        float av2=d5;

                        String samount=String.valueOf(f);

                        Textm1.setText(String.valueOf(av));
                        Textm2.setText(String.valueOf(av2));
                        txtamo.setText(String.valueOf(samount));

                        try{

                            String inb=txtamount.getText().toString();
                            String OutEx=txtamo.getText().toString();
                            String symbole = WordIndexer.ConvertToArabicAlpha(OutEx);
                            TextMessgrdb.setText("المبلغ المقابل كتابة:"+symbole+" "+Curreto);
                        }
                        catch (Exception es){
                            es.printStackTrace();
                        }
                    }

                    catch (Exception  e){
                    }
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // Only onTextChanged does work. It keeps the amount in words up to date and clears any
            // preview that no longer matches the text.
            txtamount.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s){
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after){
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try{

                        String inb=txtamount.getText().toString();
                        String OutEx=txtamo.getText().toString();
                        // Emptying the field clears all three outputs, so no words or converted
                        // amount remain for an amount that is gone.
                        if(inb.equals("")){
                            oppo.setText("");
                            txtamo.setText("");
                            TextMessgrdb.setText("");
                        }
                        else {
                            // The converted amount and its words are cleared on each edit and come
                            // back only when btxtamo is pressed or a spinner selection changes, so
                            // a stale conversion is never shown beside new text.
                            TextMessgrdb.setText("");
                            txtamo.setText("");
                            try {
                                spinnercurrency.getSelectedItem().toString();
                            }
                            catch (Exception e2){
                            }
                            // The typed text goes to WordIndexer as it is, with no parse first,
                            // and any exception is caught and printed below.
                            String symbole = WordIndexer.ConvertToArabicAlpha(inb);
                            oppo.setText("المبلغ كتابة:"+symbole+"  "+"");
                        }
                    }
                    catch (Exception es){
                        es.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            // Setup failures are only printed, so the screen stays open with whatever was set up
            // before the failure.
            e.printStackTrace();
        }
    }

}
