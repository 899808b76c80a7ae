/*
 * Shows a screen for buying a WiFi card. It loads the stored login from the local database and
 * fills two spinners from the server, or from built-in string arrays when offline. On confirmation
 * it sends a purchase record and shows the server's reply. onCreate reads the credentials into Id,
 * pasd and DeviceSerial before any request, because all three server calls join their encrypted
 * forms into one credential string. The two spinner loads are asynchronous Retrofit calls, so
 * their adapters are set later, while the purchase reads the current selection of both spinners.
 * The reply text goes into the mbo TextView and, for a non-success reply that passes a text
 * filter, into a notice dialog with copy and share actions.
 */
package com.bravovex.AlsareeaCkash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.Login;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.kkkkkk;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.BagSevice;
import com.bravovex.AlsareeaCkash.Services.LoginService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;
import com.bravovex.AlsareeaCkash.Services.kroot;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class krot extends AppCompatActivity {
    public  static int requestCode=409;



    String DeviceSerial, Devicename;
    LoginService loginService;
    /**
     * Id and pasd start empty and take the user name and password of the stored login; all three
     * requests build their credential string from them.
     */
    String Id = ""; String pasd = "";
    BagSevice transnService;
    RgasmService rgasmService;
    TrhilService trhilService;




    public String [] lookupKeys;
    /**
     * currencylistop keeps the full models from the first call while spnLocale shows only their
     * PRORAMZAMLH text, so positions match unless an item threw and was skipped.
     */
    List<CurrencyModel> currencylistop;
    /**
     * currencylist plays the same role for the second spinner, sp, whose entries are each item's
     * name.
     */
    List<kkkkkk> currencylist;
    /**
     * currencyService serves both spinner loads; transeService carries only the purchase request.
     */
    kroot currencyService;
    tstr transeService;
    Spinner spnLocale = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_krot);

        // Deliberately crash when the package name has been changed
        String my=null;
        if(!getPackageName().equals("com.bravovex.AlsareeaCkash"))
            my.getBytes();

        // Both Retrofit interfaces are created before any request below uses them.
        currencyService = RestClient.createServicem(kroot.class,this);
        transeService = RestClient.createServicem(tstr.class,this);
        spnLocale = (Spinner)findViewById(R.id.spinnercurrency);

        // mbo shows the trimmed reply text of the last purchase request.
        TextView mbo = (TextView)findViewById(R.id.mbo);

        // btnSave is final so inner listeners can use it; the notice dialog's OK action sets it
        // visible.
        final Button btnSave = (Button) findViewById(R.id.btnSave);
        // sp is captured by the callbacks and the purchase handler; its selected text is sent as
        // PIANFSQ.
        Spinner sp =(Spinner)findViewById(R.id.spinnert);
        try {
            // Every row of the local table is read, and each row overwrites SessionClass.Current,
            // Id and pasd, so the last row wins; with no rows, Id and pasd stay empty.
            DatabaseHelper objectDB= new DatabaseHelper(krot.this);

            Cursor cursor = objectDB.getAllData();
            // moveToFirst returns false for an empty cursor, so the loop body runs only when at
            // least one row exists.
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    do {

                        // A failing column lookup ends this row's work without a message and the
                        // loop moves on; values already assigned from the row are kept.
                        try {
                            Login _LoginHis = new Login();
                            _LoginHis.UName = cursor.getString(cursor.getColumnIndex("UName"));
                            _LoginHis.UPsd = cursor.getString(cursor.getColumnIndex("UPsd")) ;
                            _LoginHis.MobileNo = cursor.getString(cursor.getColumnIndex("MobileNo"));
                            _LoginHis.DeviceSerial = cursor.getString(cursor.getColumnIndex("DeviceSerial"));
                            SessionClass.Current = _LoginHis;
                            // Id and pasd repeat the UName and UPsd just copied into the Login
                            // object.
                            Id = cursor.getString(cursor.getColumnIndex("UName")).toString();
                            pasd = cursor.getString(cursor.getColumnIndex("UPsd")).toString();
                            try {

                                // DeviceSerial is fetched again for each row; a failure shows its
                                // message in a toast and leaves the previous value in place.
                                DeviceSerial = procls1.device(krot.this);


                            }
                            catch (Exception exce)
                            {
                                Toast.makeText(krot.this,exce.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {

                        }
                    }while (cursor.moveToNext());

                    cursor.close();
                    cursor.deactivate();
                }
                catch (Exception exce)
                {
                    Toast.makeText(krot.this,exce.getMessage(),Toast.LENGTH_SHORT).show();
                }

            }
        }
        catch (Exception ec)
        {

        }
        try {
            RSA rsa = new RSA(0);
            final ConnectivityManager conMgr = (ConnectivityManager)  getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null on a device without that radio type, which counts
            // as not connected.
            if ((conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
            {
                // Each part is encrypted on its own and joined with ':::' in the order user name,
                // password, device serial; the same format is rebuilt for the second spinner and
                // for MRTC of the purchase.
                Call<List<CurrencyModel>> CurrencyCall = currencyService.
                        getCurrynbv(rsa.encryptServerq(Id) + ":::" + rsa.encryptServerq(pasd) + ":::" + rsa.encryptServerq(DeviceSerial));
                try {
                    // Retrofit runs the request off the main thread and delivers onResponse or
                    // onFailure on it, so the adapter can be set directly inside the callback.
                    CurrencyCall.enqueue(new Callback<List<CurrencyModel>>() {
                        @Override
                        public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {

                            try{

                                // Only a 2xx reply fills the spinner; any other reply shows its
                                // body text in a toast and leaves spnLocale empty.
                                if(response!=null && response.isSuccessful()) {
                                    try {
                                        currencylistop = response.body();
                                        ArrayList<String> koko = new ArrayList<String>();

                                        // Each model contributes its PRORAMZAMLH; an item that
                                        // throws is dropped, which shifts later spinner positions
                                        // against currencylistop.
                                        for (int i = 0; i < response.body().size(); i++) {
                                            try {
                                                koko.add(response.body().get(i).PRORAMZAMLH);
                                            } catch (Exception lk) {
                                            }
                                        }
                                        ArrayAdapter<String> locale = new ArrayAdapter<String>(krot.this,
                                                android.R.layout.simple_spinner_item,  koko);
                                        locale.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spnLocale.setAdapter(locale);
                                    }
                                    catch (Exception exce)
                                    {
                                        Toast.makeText(krot.this,exce.getMessage(),Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else
                                    Toast.makeText(krot.this, ""+response.body(), Toast.LENGTH_SHORT).show();
                            }
                            catch (Exception ej)
                            {

                            }

                        }

                        // A network failure is silent and leaves spnLocale without an adapter.
                        @Override
                        public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                        }
                    });
                } catch (Exception ec) {
                }
            }
            else
            {
                try {
                    // Offline, the choices come from the spinnercurrs array and currencylistop is
                    // never set.
                    String[] lookupKeys = getResources().getStringArray(R.array.spinnercurrs);
                    ArrayAdapter<String> locale = new ArrayAdapter<String>(krot.this,
                            android.R.layout.simple_spinner_item, lookupKeys);
                    locale.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnLocale.setAdapter(locale);
                }
                catch (Exception exce)
                {
                    Toast.makeText(krot.this,exce.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (Exception ecex)
        {
            Toast.makeText(krot.this,ecex.getMessage(),Toast.LENGTH_SHORT).show();
        }

        // The second spinner repeats the connectivity check on its own.
        ConnectivityManager conMgr = (ConnectivityManager)  getSystemService(Context.CONNECTIVITY_SERVICE);
        if ((conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
        {
                try {
                    // A fresh RSA instance builds the same three-part credential string, this time
                    // for the gerynbrtev request.
                    RSA rsa = new RSA(0);
                    Call<List<kkkkkk>> tmwayCall =   currencyService.
                            gerynbrtev(rsa.encryptServerq(Id) + ":::" + rsa.encryptServerq(pasd) + ":::" + rsa.encryptServerq(DeviceSerial));

                    try {
                        tmwayCall.enqueue(new Callback<List<kkkkkk>>() {
                            @Override
                            public void onResponse(Call<List<kkkkkk>> call, Response<List<kkkkkk>> response) {
                                // A 2xx reply fills sp with each item's name, in the same way as
                                // the first spinner.
                                if (response != null && response.isSuccessful())
                                {
                                    try {
                                        currencylist = response.body();
                                        ArrayList<String> koko = new ArrayList<String>();

                                        for (int i = 0; i < response.body().size(); i++) {
                                            try {
                                                koko.add(response.body().get(i).name);
                                            } catch (Exception lk) {
                                            }
                                        }
                                        ArrayAdapter<String> locale = new ArrayAdapter<String>(krot.this,
                                                android.R.layout.simple_spinner_item, koko);
                                        locale.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        sp.setAdapter(locale);
                                    } catch (Exception ekk) {
                                    }
                                }
                                else
                                    Toast.makeText(krot.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onFailure(Call<List<kkkkkk>> call, Throwable t) {
                                Toast.makeText(krot.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                            }
                        });
                    } catch (Exception eclit) {
                    }

                } catch (Exception ec) {
                    // If building or sending the request throws, sp falls back to the spkrott
                    // array as in the offline branch, and the notice is still shown.
                    try {
                        String[] lookupKeys = getResources().getStringArray(R.array.spkrott);
                        ArrayAdapter<String> locale = new ArrayAdapter<String>(krot.this,
                                android.R.layout.simple_spinner_item, lookupKeys);
                        locale.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp.setAdapter(locale);
                    } catch (Exception exce) {
                    }
                    Toast.makeText(krot.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
            }

        }
        else
        {
            try {
                // Offline, sp lists the built-in spkrott entries and currencylist stays unset.
                String[] lookupKeys = getResources().getStringArray(R.array.spkrott);
                ArrayAdapter<String> locale = new ArrayAdapter<String>(krot.this,
                        android.R.layout.simple_spinner_item, lookupKeys);
                locale.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp.setAdapter(locale);
            }
            catch (Exception exce)
            {
            }

        }







        // Tapping Save opens a yes/no dialog; nothing is sent until the user confirms.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(krot.this);

                    builder.setTitle("WiFi");
                    builder.setMessage("هل تريد شراء كرت شبكة واي فاي ??");
                    builder.setPositiveButton("نعم !", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                                ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                // Connectivity is checked again at the moment of confirmation;
                                // when offline, confirming does nothing and shows no message.
                                if ((conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
                                {
                                    Call<String> CallSignIn;
                                    try {
                                        RSA rsa = new RSA(0);
                                        // getSelectedItem has no item while a spinner has no
                                        // adapter or no entries, so both spinners must be filled
                                        // before a purchase goes through.
                                        String idpay = sp.getSelectedItem().toString();
                                        String CURR = spnLocale.getSelectedItem().toString();

                                        // Apart from fixed values, the record takes HSABT,
                                        // PIANFSQ, RMZAMLH, MRTC and PROZPAINNO from the session
                                        // and the two spinner selections.
                                        PROSOFTTMHMLllm trnsLogs = new PROSOFTTMHMLllm();
                                        trnsLogs.HSABT = DeviceSerial;
                                        trnsLogs.MGHSAB = 0.0;
                                        trnsLogs.RGMFATSQ = 0;
                                        trnsLogs.NFOSRQP = 20;
                                        trnsLogs.TRIHFAQ = "2022-12-12";
                                        trnsLogs.PIANFSQ = idpay;
                                        trnsLogs.TPSQFA = 1;
                                        trnsLogs.FATP = 0;
                                        trnsLogs.SCMKZ = "0";
                                        trnsLogs.FARID = 1;
                                        trnsLogs.RMZAMLH = CURR;
                                        trnsLogs.SARFAMLH = 1.0;
                                        // MRTC carries the encrypted credential string, while
                                        // PROZPAINNO carries the user name unencrypted.
                                        trnsLogs.MRTC = rsa.encryptServerq(Id) + ":::" + rsa.encryptServerq(pasd) + ":::" + rsa.encryptServerq(DeviceSerial);
                                        trnsLogs.PROZPAINNO = Id;
                                        try {
                                            // If creating the call throws, the handler shows the
                                            // message and returns, so nothing is enqueued.
                                            CallSignIn = transeService.TransWNtryyutrnlog( trnsLogs);
                                        } catch (Exception ed) {
                                            Toast.makeText(krot.this,ed.getMessage().toString(),Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        try {
                                        CallSignIn.enqueue(new Callback<String>() {
                                            @Override
                                            public void onResponse(Call<String> call, Response<String> response)
                                            {
                                                try
                                                {
                                                    // A 2xx reply only updates mbo; no dialog is shown
                                                    // on this path.
                                                    if(response!=null && response.isSuccessful())
                                                    {
                                                        String amto;
                                                        amto ="" + response.body();
                                                        mbo.setText(amto.toString().trim());
                                                    }
                                                    else
                                                    {

                                                        // A non-2xx reply is also written to mbo and then
                                                        // filtered before the notice dialog opens.
                                                        String amto ="" + response.body();
                                                        mbo.setText(amto.toString().trim());
                                                        // The dialog opens only for text of at least two
                                                        // characters that contains neither of the two Arabic
                                                        // words tested.
                                                        if(amto!="0" && amto!=null && !amto.contains("يوجد") && !amto.contains("غير") && amto.length()>=2) {
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(krot.this);

                                                            builder.setTitle("إشعار");

                                                            builder.setMessage(amto);
                                                            builder.setIcon(R.drawable.mj);
                                                            builder.setPositiveButton("موافق", new DialogInterface.OnClickListener()
                                                            {
                                                                public void onClick(DialogInterface dialog, int which)
                                                                {

                                                                    // OK repeats the text in a toast and a Snackbar
                                                                    // anchored to the tapped Save button, and makes
                                                                    // btnSave visible.
                                                                    Toast.makeText(krot.this, amto, Toast.LENGTH_SHORT).show();
                                                                    btnSave.setVisibility(View.VISIBLE);
                                                                    Snackbar.make(v, amto,
                                                                            Snackbar.LENGTH_SHORT)
                                                                            .setAction("Action", null).show();

                                                                }

                                                            });
                                                            // Copy and share puts the text on the clipboard and
                                                            // then offers it through a plain-text ACTION_SEND,
                                                            // each step in its own try so a clipboard failure
                                                            // still lets sharing run.
                                                            builder.setNeutralButton("نسخ ومشاركة", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                    try
                                                                    {
                                                                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                                        ClipData clip = ClipData.newPlainText("copyp", amto);
                                                                        clipboard.setPrimaryClip(clip);
                                                                    }
                                                                    catch (Exception ex)
                                                                    {

                                                                    }
                                                                    try
                                                                    {
                                                                        Intent sendIntent = new Intent();
                                                                        sendIntent.setAction(Intent.ACTION_SEND);
                                                                        sendIntent.putExtra(Intent.EXTRA_TEXT, amto);
                                                                        sendIntent.setType("text/plain");
                                                                        startActivity(sendIntent);
                                                                    }
                                                                    catch (Exception ex)
                                                                    {

                                                                    }
                                                                }});

                                                            builder.show();
                                                        }
                                                    }
                                                }
                                                catch (Exception e)
                                                {

                                                }
                                            }
                                            @Override
                                            public void onFailure(Call<String> call, Throwable t) {

                                                // A transport failure reports only the throwable's
                                                // message in a toast.
                                                Toast.makeText(krot.this, t.getMessage().toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        } catch (Exception eq) {
                                            Toast.makeText(krot.this,eq.getMessage().toString(),Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception ec) {
                                        Toast.makeText(krot.this,ec.getMessage().toString(),Toast.LENGTH_SHORT).show();
                                    }
                                }
                        }
                    });
                    builder.setNegativeButton("لا", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Declining closes the dialog without sending anything.
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                catch (Exception e)
                {
                    // A failure while building the confirmation dialog is shown as a toast.
                    Toast.makeText(krot.this,e.getMessage().toString(),Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


}
