/*
 * Confirmation-code screen: a button press reads the typed code and a device identifier, asks for
 * confirmation in an AlertDialog, then sends both through RegService.Regst, which RestClient
 * builds. The reply body is parsed as an integer and compared with the typed code. A nonzero match
 * opens MainActivity and finishes this activity; any other outcome shows the button again with a
 * Toast. The progress dialog field is shown on each press and dismissed when input is empty, the
 * user cancels or a reply arrives. Errors during setup or the press fall back to MainActivity.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Models.sert;
import com.bravovex.AlsareeaCkash.Services.RegService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class rmztak extends AppCompatActivity {

    /**
     * Shared by the click listener, both dialog buttons and the Retrofit callbacks, so it is
     * created once in onCreate rather than per press.
     */
    ProgressDialog dialogg;
    /**
     * Refilled on every press from procls1.device, or set to the text "null" when that returns
     * null, and sent with the code.
     */
    String DeviceSerial;
    String Devicename;
    /**
     * Created in onCreate from RestClient; Regst is the only call made on it.
     */
    RegService regService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The whole setup runs inside a try, so a failure here sends the user to MainActivity
        // instead of leaving a half-built screen.
        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_rmztak);

            // Package name check; the resulting exception is swallowed here
            if (!(getPackageName().compareTo("com.bravovex.AlsareeaCkash") == 0)) {
                String s1 = null;
                try {
                    byte[] bytes = s1.getBytes();
                } catch (Exception e) {

                }
            }
            // If an exception occurs before this line, the field stays null, which is why the
            // closing catch wraps its dismiss in its own try.
            dialogg = new ProgressDialog(rmztak.this);

            dialogg.setMessage("جاري التنفيذ...");

            final Button btnSave = findViewById(R.id.btnSave);

            final EditText txtamont = findViewById(R.id.txtamount);
            regService = RestClient.createService(RegService.class);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // Declared final so the positive-button listener and the response callback can
                    // compare the server reply against it.
                    final String code;
                    try {

                        dialogg.show();

                        Snackbar.make(v, "جاري التنفيذ...", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                        // Hiding the button blocks a second press while the confirmation and
                        // request are pending; each failure and cancel path makes it visible
                        // again.
                        btnSave.setVisibility(View.GONE);

                        // procls1.device is called twice, once for the null test and once for
                        // toString. A null result is sent as the four-letter text "null".
                        DeviceSerial = procls1.device(rmztak.this) == null ? "null" : procls1.device(rmztak.this).toString();
                        code = txtamont.getText().toString();

                        // On empty input, no request is sent. The progress dialog closes, a Toast
                        // prompts, focus returns to the field, and the button comes back. A short
                        // Snackbar takes the place of the indefinite one shown above.
                        if (code.equals("")) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception e) {

                            }
                            Toast.makeText(rmztak.this, " فضلآ ادخل رمز التأكيد ", Toast.LENGTH_SHORT).show();
                            txtamont.requestFocus();
                            btnSave.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "اكتب رمز التاكيد", Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();
                            return;
                        }
                    } catch (Exception e) {
                        // Any exception while reading the inputs abandons this screen for
                        // MainActivity; the progress dialog is closed after navigation and
                        // failures there are ignored.
                        try {
                            Intent i = new Intent(rmztak.this, MainActivity.class);
                            startActivity(i);
                            finish();
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception e1) {

                        }
                        return;
                    }

                    try {
                        // The progress dialog stays up behind this confirmation until one of its
                        // two buttons is chosen.
                        AlertDialog.Builder builder = new AlertDialog.Builder(rmztak.this);

//set title
                        builder.setTitle("يجب تأكيد العملية");

//set message
                        builder.setMessage("هل تريد ارسال الرمز");

//set icon
                        builder.setIcon(R.drawable.mj);

//set positive button
                        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();
                                // The request body is filled from the device serial, the typed
                                // code and Devicename, plus fixed constants that are sent
                                // unchanged on every request.
                                sert sertt = new sert();

                                sertt.a = DeviceSerial;
                                sertt.b = code;
                                sertt.c = "1";
                                sertt.d = "1";
                                sertt.f = "1";
                                sertt.g = "2018-12-12";
                                sertt.j = Devicename;
                                // The button stays disabled until a reply arrives. Each failure
                                // branch re-enables it, while a matching code finishes the
                                // activity instead.
                                btnSave.setEnabled(false);
                                new RSA(0);

                                // enqueue runs the call in the background; Retrofit on Android
                                // delivers onResponse or onFailure back on the main thread, so the
                                // views can be touched directly there.
                                Call<String> sert = regService.Regst(sertt);
                                try {
                                    sert.enqueue(new Callback<String>() {

                                        @Override
                                        public void onResponse(Call<String> call, final Response<String> response) {

                                            try {
                                                // A null response or a non-2xx status goes to the
                                                // else branch, which reports a failed operation
                                                // rather than a wrong code.
                                                if (response != null && response.isSuccessful()) {
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception e) {

                                                    }
                                                    try {

                                                        btnSave.setVisibility(View.VISIBLE);
                                                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                                .setAction("Action", null).show();
                                                        // Both the body and the code must parse as integers;
                                                        // a null or non-numeric body, or a code like "12a",
                                                        // throws here and reaches the catch below. Example:
                                                        // code "4521" with body "4521" opens MainActivity,
                                                        // while body "0" is always rejected by the nonzero
                                                        // test, even when the user typed "0".
                                                        int reginfo = Integer.valueOf(response.body());
                                                        if (reginfo != 0 && reginfo == Integer.valueOf(code)) {
                                                            Intent i = new Intent(rmztak.this, MainActivity.class);
                                                            startActivity(i);
                                                            finish();
                                                            Toast.makeText(rmztak.this, " شكرآ تم التأكيد  تم تأكيد الحساب ", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            Toast.makeText(rmztak.this, " فضلآ رمز التأكيد غير صحيح ", Toast.LENGTH_SHORT).show();
                                                            btnSave.setEnabled(true);
                                                        }

                                                    } catch (Exception e) {
                                                        // A parse failure is shown to the user as a wrong
                                                        // code. It re-enables the button and closes the
                                                        // progress dialog again; a repeated dismiss is
                                                        // ignored by the guard.
                                                        try {
                                                            Toast.makeText(rmztak.this, " فضلآ رمز التأكيد غير صحيح ", Toast.LENGTH_SHORT).show();
                                                            btnSave.setEnabled(true);
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        } catch (Exception e1) {

                                                        }
                                                    }

                                                } else {
                                                    try {


                                                        // Each dismiss and cancel pair is wrapped on its own
                                                        // so that a failure to close the dialog cannot stop
                                                        // the button and Toast from being restored.
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception e) {

                                                    }
                                                    btnSave.setVisibility(View.VISIBLE);
                                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                            .setAction("Action", null).show();
                                                    Toast.makeText(rmztak.this, "لم تنجح العملية", Toast.LENGTH_SHORT).show();
                                                    btnSave.setEnabled(true);
                                                }
                                            } catch (Exception e) {
                                                // This catches anything thrown by the branches above
                                                // and leaves the button visible and enabled so the
                                                // user can retry.
                                                Toast.makeText(rmztak.this, "لم تنجح العملية", Toast.LENGTH_SHORT).show();
                                                btnSave.setVisibility(View.VISIBLE);
                                                btnSave.setEnabled(true);

                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<String> call, Throwable t) {
                                            try {
                                                // Retrofit calls onFailure when the request could
                                                // not be completed or its response could not be
                                                // processed; the user is asked to check the
                                                // connection and can press again.
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception e) {

                                            }
                                            Toast.makeText(rmztak.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_SHORT).show();
                                            btnSave.setVisibility(View.VISIBLE);
                                            btnSave.setEnabled(true);
                                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                    .setAction("Action", null).show();
                                        }
                                    });

                                } catch (Exception e) {

                                }

                            }
                        });

//set neutral button
                        builder.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // The neutral button closes the progress dialog and shows the
                                // button again. Since only the positive button disables it, the
                                // button is usable at once.
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(getApplicationContext(), " فضلآ رمز التأكيد غير صحيح ", Toast.LENGTH_SHORT).show();
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();

                            }
                        });

//show alert dialog
                        builder.show();
                    } catch (Exception e) {

                        // If building or showing the confirmation fails, the progress dialog is
                        // closed and the user goes to MainActivity. Each nested catch retries the
                        // navigation with fewer steps, so a throwing Toast or Snackbar still
                        // leaves a way out.
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception e1) {

                        }

                        try {
                            Intent i = new Intent(rmztak.this, MainActivity.class);
                            startActivity(i);
                            finish();
                            Toast.makeText(rmztak.this, "0", Toast.LENGTH_SHORT).show();
                            btnSave.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();
                        } catch (Exception ef) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception e2) {

                            }
                            try {
                                Intent i = new Intent(rmztak.this, MainActivity.class);
                                startActivity(i);
                                finish();
                                Toast.makeText(rmztak.this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_SHORT).show();
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                            } catch (Exception e2) {
                                try {
                                    Intent i = new Intent(rmztak.this, MainActivity.class);
                                    startActivity(i);
                                    finish();
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e3) {

                                }
                            }
                        }
                    }

                }
            });
        }catch (Exception e){
            // Setup failed: leave for MainActivity and finish, so this screen is not shown
            // half-initialised.
            Intent in=new Intent(this,MainActivity.class);
            startActivity(in);
            finish();
            try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception e4) {

            }
        }

        }
}
