/*
 * Lets the signed-in user cancel a transfer by its number. The screen reads the number from the
 * text field and asks for confirmation in a dialog, and only after the user confirms does it send
 * a PROSOFTTMHMLllm record through AbortService.abort. onCreate builds the Retrofit services and
 * wires the save button. The click handler checks and parses the input, disables the button and
 * hands control to the dialog buttons, whose callbacks run the request asynchronously. The button
 * stays disabled until one outcome is reached (server reply, network failure, caught exception,
 * the neutral button, or dismissing the dialog), and each of those paths turns it back on.
 */
package com.bravovex.AlsareeaCkash;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Services.AbortService;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;

import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbortT extends AppCompatActivity {
    /**
     * Set in onCreate and used only by the confirm path; its abort call yields a String body that
     * is shown to the user on success.
     */
    AbortService abortService;

    CurrencyService currencyService;
    RgasmService rgasmService;
    TrhilService trhilService;
    List<CurrencyModel> currencylist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abort_t);
        StringBuilder sBuilder4 = new StringBuilder();
        String s4 = getPackageName();
        s4 = sBuilder4.append(s4).toString();
        // Deliberately crash when running under a different package name
        if (s4.compareTo("com.bravovex.AlsareeaCkash") != 0) {
            String txt4 = null;
            txt4.getBytes();
        }

        // RestClient.createService returns an implementation of the given interface; these must be
        // assigned before any click can arrive, because the confirm handler dereferences
        // abortService.
        currencyService = RestClient.createService(CurrencyService.class);
        abortService=  RestClient.createService(AbortService.class);
        trhilService = RestClient.createService(TrhilService.class);

        EditText txtamount=(EditText) findViewById(R.id.txtamount) ;
        Button btnSave=(Button) findViewById(R.id.btnSave);
        // Read once when the screen is created, not on each click; when SessionClass.Current.UName
        // is null the literal text "null" is sent as PROZPAINNO, and a session change after
        // onCreate is not seen here.
        String userId =  String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // An indefinite snackbar stays until another snackbar replaces it, so each outcome
                // below shows a new one.
                Snackbar.make(v, "جاري التنفيذ.......", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Action", null).show();

                final String amount2 = txtamount.getText().toString();

                // Only an exactly empty field is caught here; spaces or letters pass on and fail
                // in the parse below.
                if(amount2.equals("")) {

                    Toast.makeText(AbortT.this, " فضلآ ادخل رقم الحوالة المراد إلغائها ", Toast.LENGTH_SHORT).show();
                    txtamount.requestFocus();
                    Snackbar.make(v, "فضلآ اكتب رقم الحوالة المراد الغائها", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                    txtamount.setError("قم بكتابة رقم الحوالة");
                    txtamount.requestFocus();


                } else {
                    try {
                        // Integer.valueOf rejects non-digits and values outside the int range,
                        // e.g. "2147483648", with NumberFormatException, which reaches the
                        // matching catch before the button is disabled, so a bad entry leaves the
                        // button usable.
                        final int amount = Integer.valueOf(amount2);

                        Random r = new Random();
                        // nextInt(9000000) gives 0 to 8999999; the trip through String and back to
                        // Integer leaves the value unchanged, and it is later sent as text in
                        // HSABT (4521073 becomes "4521073").
                        String r3 = String.valueOf(r.nextInt(9000000));

                        final Integer y = Integer.valueOf(r3);

                        // Disabled before the dialog appears so further taps cannot open a second
                        // dialog while this one is pending.
                        btnSave.setEnabled(false);


                        // Only the positive button sends anything; the neutral button and a cancel
                        // both end without a request.
                        AlertDialog.Builder k = new AlertDialog.Builder(AbortT.this);
                                        k.setTitle("يجب تأكيد العملية");
                                        k.setMessage(" هــل انت متأكد من إلغاء الحوالة ");
                                        k.setIcon(R.drawable.mj);
                                        k.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_LONG).show();

                                                //تمرير الداتا الخاصة بالعملية

                                                    PROSOFTTMHMLllm fileRecord = new PROSOFTTMHMLllm();

                                                    // The record is filled from the parsed number
                                                    // (RGMFATSQ, and at the start of the PIANFSQ text),
                                                    // the random value above, fixed constants and the
                                                    // user name read in onCreate; with an entry of 1234,
                                                    // PIANFSQ begins with "1234 ".
                                                    fileRecord.HSABT =y+"";
                                                    fileRecord.MGHSAB = 0.00;
                                                    fileRecord.RGMFATSQ = amount;;
                                                    fileRecord.NFOSRQP =12;
                                                    fileRecord.TRIHFAQ ="2018-12-12";
                                                    fileRecord.PIANFSQ = amount+" إلغاء حوالة من نظام الموبايل برقم  ";
                                                    fileRecord.TPSQFA = 0;
                                                    fileRecord.FATP=0;
                                                    fileRecord.SCMKZ="0";
                                                    fileRecord.FARID = 1;
                                                    fileRecord.RMZAMLH = "0";
                                                    fileRecord.SARFAMLH =1;
                                                    fileRecord.MRTC=  "0";
                                                    fileRecord.PROZPAINNO =  userId;

                                                    // The two nested try blocks catch anything thrown
                                                    // synchronously while preparing or queueing the
                                                    // request; since no callback follows in that case,
                                                    // both re-enable the button themselves.
                                                    try {
                                                                RSA qq = new RSA(0);

                                                                try {


                                                                    // enqueue returns at once and runs the call in the
                                                                    // background; Retrofit on Android delivers
                                                                    // onResponse and onFailure on the main thread, which
                                                                    // is why they can touch Toasts, the Snackbar and the
                                                                    // button directly.
                                                                    abortService.abort(fileRecord).enqueue(new Callback<String>() {
                                                                        @Override
                                                                        public void onResponse(Call<String> call, Response<String> response) {
                                                                            // isSuccessful is true for HTTP 2xx codes; the body
                                                                            // is shown by string concatenation, so a null body
                                                                            // appears as "null".
                                                                            if (response != null && response.isSuccessful()) {


                                                                                Toast.makeText(AbortT.this, response.body() + "", Toast.LENGTH_SHORT).show();
                                                                                btnSave.setEnabled(true);
                                                                                Snackbar.make(v, "تم التنفيذ", Snackbar.LENGTH_INDEFINITE)
                                                                                        .setAction("Action", null).show();


                                                                            } else {

                                                                                // Reached for any non-2xx status; the server's error
                                                                                // body is not read, only a fixed message is shown.
                                                                                if (response == null || !response.isSuccessful()) {
                                                                                    Toast.makeText(AbortT.this, "فضلآ لم يتم إلغاء الحوالة ", Toast.LENGTH_SHORT).show();
                                                                                    btnSave.setEnabled(true);
                                                                                    Snackbar.make(v, "لم يتم الغاء الحوالة", Snackbar.LENGTH_INDEFINITE)
                                                                                            .setAction("Action", null).show();

                                                                                }

                                                                                btnSave.setEnabled(true);


                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onFailure(Call<String> call, Throwable t) {
                                                                            // Called for transport problems such as no
                                                                            // connection or a timeout, and when the String body
                                                                            // cannot be converted; all show the same
                                                                            // connectivity message.
                                                                            Toast.makeText(AbortT.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                                                                            btnSave.setEnabled(true);
                                                                        }
                                                                    });
                                                                } catch (Exception h) {
                                                                    Toast.makeText(AbortT.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                                                                    btnSave.setEnabled(true);
                                                                }
                                                            } catch (Exception t) {
                                                                Toast.makeText(AbortT.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                                                                btnSave.setEnabled(true);

                                                            }
                                                        }

                                                });
                                        // The neutral button acts as the decline choice: nothing
                                        // is sent and only the save button is restored.
                                        k.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Toast.makeText(getApplicationContext(), "لم يتم ألغاء الحوالة", Toast.LENGTH_SHORT).show();
                                                btnSave.setEnabled(true);


                                            }
                                        });
                                        // Back press or a touch outside cancels the dialog without
                                        // either button; without this listener the save button
                                        // would stay disabled after such a dismissal.
                                        k.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                btnSave.setEnabled(true);
                                            }
                                        });
                                        k.show();




                    }catch(NumberFormatException k){
                        txtamount.setError("قم بكتابة رقم الحوالة");
                        txtamount.requestFocus();
                    }catch(Exception k){
                        // Any other exception while building or showing the dialog lands here; the
                        // button may already be disabled at that point, so it is re-enabled.
                        btnSave.setEnabled(true);
                        Toast.makeText(AbortT.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
}
