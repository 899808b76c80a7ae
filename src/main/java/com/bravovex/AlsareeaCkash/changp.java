/*
 * Screen where the signed-in user changes their password. On the save button the screen reads
 * three inputs: old password, new password and its re-entry. It checks them, asks for
 * confirmation, and sends one request through the nbbbm service built from RestClient. On a
 * successful reply runbasmh copies the stored login rows into the saved table with aggregated
 * flags, then shuts the app down so it starts again. The device serial is kept in a field shared
 * by the click handler and GetImei. The user name is read from SessionClass.Current.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.Login;
import com.bravovex.AlsareeaCkash.Models.OrderModel;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.LoginService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;
import com.bravovex.AlsareeaCkash.Services.nbbbm;

import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity bound to activity_changp. All work starts in the save button's listener registered in
 * onCreate.
 */
public class changp extends AppCompatActivity {
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private Uri uriContact;
    private String contactID;

    LoginService loginService = null;
    List<OrderModel> Orderlist;
    OrdService ordService;
    RgasmService rgasmService;
    TrhilService trhilService;
    CurrencyService currencyService;
    nbbbm transnService;
    List<CurrencyModel> currencylist;
    /**
     * Device serial sent with the request. It holds the literal text "null" when procls1.device
     * returns null, so it is never a Java null after being set.
     */
    String DeviceSerial;
    String Devicename;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_changp);


            // Crashes on purpose when the app runs under another package name
            String Nme = getPackageName();
            if (Nme.compareTo("com.bravovex.AlsareeaCkash") != 0) {
                Nme = null;
                byte[] p = Nme.getBytes();
            }
            // A failure to build the login service is swallowed, leaving loginService null, so
            // setup goes on without it.
            try {
                loginService = RestClient.createService(LoginService.class);


            } catch (Exception ex) {
            }
            currencyService = RestClient.createService(CurrencyService.class);
            currencyService = RestClient.createService(CurrencyService.class);
            // transnService is the only service the click handler actually calls. It must be built
            // before the button can be pressed.
            transnService = RestClient.createService(nbbbm.class);
            trhilService = RestClient.createService(TrhilService.class);
            rgasmService = RestClient.createService(RgasmService.class);


            final EditText txtamount = (EditText) findViewById(R.id.txtamount);
            final EditText txtcustomerno = (EditText) findViewById(R.id.txtcustomerno);

            final EditText mbo = (EditText) findViewById(R.id.mbo);
            final Button btnSave = (Button) findViewById(R.id.btnSave);

            // The button hides itself at the start of each click to block repeat submissions.
            // Every exit path (validation error, mismatch, cancel, request failure) makes it
            // visible again and dismisses the progress dialog.
            btnSave.setOnClickListener(new View.OnClickListener() {
                int clickCount = 0;
                String newValue = "0";
                String oldValue = "0";

                @Override
                public void onClick(final View v) {
                    try {

                        final ProgressDialog dialogg = new ProgressDialog(changp.this);
                        dialogg.setMessage("جاري التنفيذ...");
                        dialogg.show();

                        Snackbar.make(v, "جاري التنفيذ.......", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();
                        btnSave.setVisibility(View.GONE);

                        // Per the prompts shown below, txtamount holds the old password,
                        // txtcustomerno the re-entered new password and mbo the new password.
                        final String _txtamount = txtamount.getText().toString();
                        final String _quantity = txtcustomerno.getText().toString();


                        final String _mbo = mbo.getText().toString();


                        Toast.makeText(changp.this, " تنبيه يجب ان تكتب كلمة مرور معقده", Toast.LENGTH_SHORT).show();
                        // Fields are checked in a fixed order (old, re-entry, new), so only the
                        // first empty one is flagged. Each branch sets an error on that field and
                        // focuses it.
                        if (_txtamount.equals("")) {
                            Toast.makeText(changp.this, "اكتب كلمة المرور القديمة", Toast.LENGTH_SHORT).show();
                            txtamount.requestFocus();
                            btnSave.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "اكتب كلمة المرور القديمة", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();


                            txtamount.setError("اكتب كلمة المرور القديمة");


                            txtamount.requestFocus();
                            dialogg.dismiss();

                        } else if (_quantity.equals("")) {
                            Toast.makeText(changp.this, "اعد كتابة كلمة المرور الجديدة", Toast.LENGTH_SHORT).show();

                            btnSave.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "اعد كتابة كلمة المرور الجديدة", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();

                            txtcustomerno.setError("اعد كتابة كلمة المرور الجديدة");


                            txtcustomerno.requestFocus();
                            dialogg.dismiss();

                        } else if (_mbo.equals("")) {
                            Toast.makeText(changp.this, "اكتب كلمة المرور الجديدة", Toast.LENGTH_SHORT).show();

                            mbo.requestFocus();
                            btnSave.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "اكتب كلمة المرور الجديدة", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();

                            mbo.setError("اكتب كلمة المرور الجديدة");

                            mbo.requestFocus();
                            dialogg.dismiss();

                        } else {

                            // The new password and its re-entry must be identical strings,
                            // compared exactly and case-sensitively. A mismatch shows a "password
                            // does not match" toast and focuses mbo.
                            if (_quantity.equals(_mbo)) {


                                // The fields are re-read into final locals so the dialog and
                                // network callbacks below can capture them.
                                final String txtamounts = txtamount.getText().toString();
                                final String quantitys = txtcustomerno.getText().toString();
                                final String mbos = mbo.getText().toString();

                                // procls1.device is called twice here, once for the null check and
                                // once for the value.
                                if (procls1.device(changp.this) == null) {
                                    changp.this.DeviceSerial = "null";
                                } else {
                                    changp.this.DeviceSerial = procls1.device(changp.this).toString();
                                }
                                clickCount++;
                                // The session user name goes into PROZPAINNO. If UName is null the
                                // literal text "null" is sent instead.
                                final String usernameuser = SessionClass.Current.UName != null ? SessionClass.Current.UName.toString() : "null";
                                try {


                                    oldValue = txtamounts;
                                    newValue = mbos;
                                    // Builds an id by putting "44" before a random number in
                                    // 0..8999999. For example, 1234567 gives "441234567", which is
                                    // 441234567. The largest case, "448999999", still fits in an
                                    // int. The id's length varies: a draw of 5 gives 445.
                                    final int bills_id = Integer.valueOf("44" + String.valueOf(new Random().nextInt(9000000)));

                                    AlertDialog.Builder builder = new AlertDialog.Builder(changp.this);
                                    builder.setTitle("يجب تأكيد العملية");
                                    builder.setMessage(" هــل انت متأكد من  تغيير كلمة المرور ");
                                    builder.setIcon(R.drawable.mj);
                                    // Nothing is sent until the user presses the positive button.
                                    // The request is built only inside this callback.
                                    builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Toast.makeText(changp.this.getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();
                                            // HSABT carries the old password, MRTC the new one,
                                            // PIANFSQ the device serial, PROZPAINNO the user name
                                            // and RGMFATSQ the random id. The remaining fields are
                                            // fixed constants.
                                            PROSOFTTMHMLllm request = new PROSOFTTMHMLllm();
                                            request.HSABT = txtamounts;
                                            request.MGHSAB = 0.000;
                                            request.RGMFATSQ = bills_id;
                                            request.NFOSRQP = 12;
                                            request.TRIHFAQ = "01-01-2019";
                                            request.PIANFSQ = changp.this.DeviceSerial;
                                            request.TPSQFA = 1;
                                            request.FATP = 0;
                                            request.SCMKZ = "0";
                                            request.FARID = 1;
                                            request.RMZAMLH = "يمني";
                                            request.SARFAMLH = 1.000;
                                            request.MRTC = mbos;
                                            request.PROZPAINNO = usernameuser;

                                            Call<String> call;

                                            // Any exception while creating the call shows a
                                            // failure toast, restores the button and returns
                                            // before enqueue, so no request is sent.
                                            try {
                                                new RSA(0);
                                                call = transnService.Transn(request);
                                            } catch (Exception ex) {

                                                Toast.makeText(changp.this, "لم تنجح العملية", Toast.LENGTH_SHORT).show();
                                                btnSave.setVisibility(View.VISIBLE);
                                                dialogg.dismiss();
                                                return;
                                            }
                                            try {
                                                // enqueue runs the request off the main thread, and
                                                // Retrofit on Android delivers these callbacks on
                                                // the main thread, so they can touch views and show
                                                // toasts.
                                                call.enqueue(new Callback<String>() {
                                                    @Override
                                                    public void onResponse(Call<String> call, Response<String> response) {
                                                        // Success needs a non-null response with an HTTP 2xx
                                                        // status. Any other status, such as 400 or 500,
                                                        // falls to the else branch.
                                                        if (response != null && response.isSuccessful()) {
                                                            // The progress dialog is dismissed before runbasmh,
                                                            // because runbasmh ends by closing every activity
                                                            // and exiting the process.
                                                            dialogg.dismiss();
                                                            try {

                                                                changp.this.runbasmh();



                                                                btnSave.setVisibility(View.VISIBLE);
                                                                Snackbar.make(v, "تم تغيير كلمة المرور", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();

                                                                Toast.makeText(changp.this, "" + response.body(), Toast.LENGTH_SHORT).show();

                                                            } catch (Exception ex) {
                                                            }
                                                        } else {
                                                            try {

                                                                btnSave.setVisibility(View.VISIBLE);
                                                                Snackbar.make(v, "لم تنجح العملية", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();

                                                                // For a non-2xx response Retrofit's body() is null,
                                                                // so this toast shows the text "null".
                                                                Toast.makeText(changp.this, "" + response.body(), Toast.LENGTH_SHORT).show();
                                                            } catch (Exception ex) {

                                                            }


                                                            dialogg.dismiss();


                                                            btnSave.setVisibility(View.VISIBLE);
                                                            Snackbar.make(v, "لم تنجح العملية", Snackbar.LENGTH_INDEFINITE).setAction("Action", null).show();

                                                        }
                                                    }

                                                    // Called for transport failures such as no
                                                    // connection or a timeout, and for replies that
                                                    // cannot be converted to a String.
                                                    @Override
                                                    public void onFailure(Call<String> call, Throwable t) {

                                                        Toast.makeText(changp.this, "لم تنجح العملية", Toast.LENGTH_SHORT).show();
                                                        btnSave.setVisibility(View.VISIBLE);
                                                        dialogg.dismiss();


                                                    }

                                                });
                                            } catch (Exception exception) {
                                            }
                                        }
                                    });
                                    // The neutral button acts as cancel: nothing is sent, a
                                    // failure toast is shown and the screen is reset.
                                    builder.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Toast.makeText(changp.this.getApplicationContext(), "لم تنجح العملية", Toast.LENGTH_SHORT).show();
                                            btnSave.setVisibility(View.VISIBLE);
                                            dialogg.dismiss();
                                        }
                                    });

                                    // Covers dismissing the dialog with back or an outside touch,
                                    // which calls neither button listener. Without it the button
                                    // would stay hidden.
                                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        public void onCancel(DialogInterface dialog) {
                                            btnSave.setVisibility(View.VISIBLE);
                                            dialogg.dismiss();
                                        }
                                    });

                                    builder.show();
                                } catch (Exception ex) {
                                    // Any exception while building or showing the confirmation
                                    // dialog shows an "connect to the internet" toast and resets
                                    // the screen.
                                    Toast.makeText(changp.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();


                                    btnSave.setVisibility(View.VISIBLE);
                                    dialogg.dismiss();

                                }

                            } else {
                                Toast.makeText(changp.this, "كلمة المرور غير مطابقة", Toast.LENGTH_SHORT).show();

                                mbo.requestFocus();
                                btnSave.setVisibility(View.VISIBLE);

                                dialogg.dismiss();
                            }

                        }
                    } catch (Exception ex) {

                    }


                }
            });
        } catch (Exception ex) {
            // Any exception during setup, including the deliberate one, is caught here and only
            // shows a "no data" toast.
            Toast.makeText(changp.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
        }
    }


    public static int G = 409;

    // Copies the stored logins into the saved table with the collected flags, then exits the app
    public String runbasmh() {

        // Flags start at 1 and are folded over the rows of the first table. savd and set3 drop to
        // 0 if any row holds 0, and savtime rises to 100 if any row holds 100. For example, rows
        // with savd values 1, 0, 1 give savd = 0.
        int savd = 1;
        int savtime = 1;
        int set3 = 1;

        try {

            DatabaseHelper myDbs = new DatabaseHelper(this);
            Cursor res = myDbs.getAllDatasa();
            if (res != null && res.moveToFirst()) {

                try {
                    do {
                        try {
                            Login current = new Login();
                            current.UName = res.getString(res.getColumnIndex("UName"));
                            current.UPsd = res.getString(res.getColumnIndex("UPsd"));
                            current.MobileNo = res.getString(res.getColumnIndex("MobileNo"));
                            current.DeviceSerial = res.getString(res.getColumnIndex("DeviceSerial"));

                            // SessionClass.Current is replaced for each row, so after the loop it
                            // holds the last row read.
                            SessionClass.Current = current;

                            String bsmh = res.getString(res.getColumnIndex("bsmh"));
                            String savdText = res.getString(res.getColumnIndex("savd"));
                            String savtimeText = res.getString(res.getColumnIndex("savtime"));
                            String set3Text = res.getString(res.getColumnIndex("set3"));
                            // Integer.valueOf throws on a null or non-numeric column. The catch
                            // then skips that row's flags, but the session has already been set
                            // from it.
                            int bsmh1 = Integer.valueOf(bsmh);
                            int savd1 = Integer.valueOf(savdText);
                            int savtime1 = Integer.valueOf(savtimeText);
                            int set31 = Integer.valueOf(set3Text);


                            if (savtime1 == 100) {
                                savtime = 100;
                            }
                            if (savd1 == 0) {
                                savd = 0;
                            }
                            if (set31 == 0) {
                                set3 = 0;
                            }
                        } catch (Exception ex) {
                        }

                    } while (res.moveToNext());

                    res.close();
                    res.deactivate();
                } catch (Exception ex) {
                    try {
                        Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }

            }


        } catch (Exception ex) {
        }

        try {

            DatabaseHelper myDb = new DatabaseHelper(this);
            // Second pass over a different table (getAllData). Each row is written into the saved
            // table with the flags folded in the first pass.
            Cursor res = myDb.getAllData();
            if (res != null && res.moveToFirst()) {

                // The loop advances with moveToNext. It stops when there are no more rows, closing
                // the cursor. It also stops if moving throws, and in that case the cursor is not
                // closed.
                while (true) {
                    try {

                        String UName = res.getString(res.getColumnIndex("UName"));
                        String UPsd = res.getString(res.getColumnIndex("UPsd"));
                        String MobileNo = res.getString(res.getColumnIndex("MobileNo"));
                        String DeviceSerial = res.getString(res.getColumnIndex("DeviceSerial"));

                        // Fixed values 2 and 1 surround the copied fields. savd is passed twice,
                        // in two different argument positions.
                        myDb.insertDatasav(2, UName, UPsd,
                                MobileNo,
                                DeviceSerial,
                                1,
                                savd,
                                savtime,
                                set3,
                                1,
                                savd,
                                1
                        );

                    } catch (Exception ex) {
                    }

                    boolean hasNext;
                    try {
                        hasNext = res.moveToNext();
                    } catch (Exception ex) {
                        Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (!hasNext) {
                        res.close();
                        res.deactivate();
                        break;
                    }
                }

            }


        } catch (Exception ex) {
        }


        try {
            Toast.makeText(this, "سيتم الخروج من التطبيق يتم تشغيل التطبيق مرة اخرى", Toast.LENGTH_SHORT).show();
            // finishAffinity closes every activity in this task, and System.exit(0) then ends the
            // process. Because of this, return "0" is reached only if one of these calls throws.
            finishAffinity();
            System.exit(0);
        } catch (Exception e) {

        }
        return "0";
    }

    /**
     * Refreshes the shared DeviceSerial from procls1.device, using the text "null" when no device
     * value is returned. The View parameter is not read.
     */
    public void GetImei(View v) {
        if (procls1.device(this) == null) {
            changp.this.DeviceSerial = "null";
        } else {
            changp.this.DeviceSerial = procls1.device(this).toString();
        }
    }
}
