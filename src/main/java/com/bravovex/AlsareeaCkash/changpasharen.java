/*
 * On each press of the save button, the code shows a progress dialog and a snackbar, hides the
 * button, rejects empty text, then asks for confirmation in an alert dialog. Only the positive
 * button builds a PROSOFTTMHMLllm record from the text, a device value, the session user name and
 * a random sequence number, and enqueues it through the nbbbm service created in onCreate. The
 * button, the progress dialog and the clicked view are captured as finals and shared by the nested
 * listeners, which restore the button and dismiss the dialog when their path ends.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.nbbbm;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen where the user types a notice text, confirms it in a dialog and sends it to the server
 * through nbbbm.
 */
public class changpasharen extends AppCompatActivity {

    /**
     * Built once in onCreate and used only inside the confirm handler to create the request.
     */
    nbbbm transnService ;
    /**
     * DeviceSerial is overwritten on each non-empty press, so the confirm handler sends the value
     * read at the most recent press.
     */
    String DeviceSerial, Devicename;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_changpasharen);
            // Deliberately crash when running under a different package name
            if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
                ((String) null).getBytes();
            }
            // If this line throws, the outer catch skips the listener setup below, so the button
            // does nothing.
            transnService = RestClient.createService(nbbbm.class);
            final EditText txtamount = (EditText) findViewById(R.id.txtamount);
            final Button btnSave = (Button) findViewById(R.id.btnSave);
            btnSave.setOnClickListener(new View.OnClickListener() {
                // These fields belong to the single listener instance, so clickCount and lastText
                // carry over between presses for the life of the activity.
                int clickCount=0;
                String merchantText  = "0";
                String lastText = "0";

                @Override
                public void onClick(final View v) {
                    try {
                        // A new progress dialog is made on each press; the nested listeners
                        // capture this instance, so they dismiss the one shown for this press.
                        final ProgressDialog dialogg = new ProgressDialog( changpasharen.this);
                        dialogg.setMessage("\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u0646\u0641\u064a\u0630...");
                        dialogg.show();

                        Snackbar.make(v, "\u062c\u0627\u0631\u064a \u0627\u0644\u062a\u0646\u0641\u064a\u0630.......", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                        // Hiding the button stops a second press from starting another flow while
                        // this one runs; the later branches make it visible again.
                        btnSave.setVisibility(View.GONE);

                        // Only an exactly empty field is rejected; text made only of spaces passes
                        // to the confirmation step.
                        if (txtamount.getText().toString().equals(""))
                        {
                            Toast.makeText(changpasharen.this,"\u064a\u062c\u0628 \u0643\u062a\u0627\u0628\u0629 \u0627\u0644\u0627\u0634\u0639\u0627\u0631 \u0627\u0644\u0645\u0631\u0627\u062f \u0646\u0634\u0631\u0647", Toast.LENGTH_SHORT).show();
                            txtamount.requestFocus();
                            btnSave.setVisibility(View.VISIBLE);
                            Snackbar.make(v, "\u064a\u062c\u0628 \u0643\u062a\u0627\u0628\u0629 \u0627\u0644\u0627\u0634\u0639\u0627\u0631 \u0627\u0644\u0645\u0631\u0627\u062f \u0646\u0634\u0631\u0647", Snackbar.LENGTH_INDEFINITE)
                                    .setAction("Action", null).show();
                            txtamount.setError("\u064a\u062c\u0628 \u0643\u062a\u0627\u0628\u0629 \u0627\u0644\u0627\u0634\u0639\u0627\u0631 \u0627\u0644\u0645\u0631\u0627\u062f \u0646\u0634\u0631\u0647");
                            txtamount.requestFocus();
                            dialogg.dismiss();
                        }
                        else
                        {
                            final String noticeText =  txtamount.getText().toString();
                            // The device value is fetched twice, once for the null test and once
                            // for the conversion; a null result is stored as the literal string
                            // "null".
                            DeviceSerial = procls1.device(changpasharen.this)==null?"null":procls1.device(changpasharen.this).toString();
                            clickCount++;
                            // A missing session user name is sent as the string "null" instead of
                            // failing.
                            final String userName = String.valueOf( SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                            try
                            {
                                lastText = noticeText;
                                // The sequence is the digits "44" followed by a random number from
                                // 0 to 8999999, parsed back to an int: a draw of 1234567 gives
                                // 441234567, and a draw of 5 gives 445. The largest result,
                                // 448999999, still fits in an int.
                                int groupSeq =   (Integer.valueOf( "44"+String.valueOf(new Random().nextInt(9000000))));
                                // The anonymous positive-button listener needs a final local to
                                // capture, so the value is copied here.
                                final int groupSeq1 = groupSeq;
                                AlertDialog.Builder builder = new AlertDialog.Builder(changpasharen.this);
                                builder.setTitle("\u064a\u062c\u0628 \u062a\u0623\u0643\u064a\u062f \u0627\u0644\u0639\u0645\u0644\u064a\u0629");
                                builder.setMessage(" \u0647\u0640\u0640\u0644 \u0627\u0646\u062a \u0645\u062a\u0623\u0643\u062f \u0645\u0646 \u0646\u0634\u0631 \u0627\u0644\u0627\u0634\u0639\u0627\u0631  ");
                                builder.setIcon(R.drawable.mj);
                                // Nothing is sent unless this button is pressed; the record and
                                // the request are built here at confirm time, not when the dialog
                                // is created.
                                builder.setPositiveButton("\u0646\u0639\u0645", new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        Toast.makeText(getApplicationContext()," \u062c\u0627\u0631\u064a \u0627\u0644\u062a\u0646\u0641\u064a\u0630 \u064a\u0631\u062c\u0649 \u0627\u0644\u0625\u0646\u062a\u0638\u0627\u0631 ...", Toast.LENGTH_SHORT).show();
                                        PROSOFTTMHMLllm FileRecord1 = new PROSOFTTMHMLllm();
                                        // Only HSABT, RGMFATSQ, PIANFSQ and PROZPAINNO depend on
                                        // input; every other field gets the same constants on each
                                        // send, including a fixed date string.
                                        FileRecord1.HSABT =noticeText;
                                        FileRecord1.MGHSAB = 0.0;
                                        FileRecord1.RGMFATSQ = groupSeq1 ;
                                        FileRecord1.NFOSRQP = 12;
                                        FileRecord1.TRIHFAQ = "01-01-2019";
                                        FileRecord1.PIANFSQ =DeviceSerial ;
                                        FileRecord1.TPSQFA = 1;
                                        FileRecord1.FATP = 0;
                                        FileRecord1.SCMKZ = "0";
                                        FileRecord1.FARID = 1;
                                        FileRecord1.RMZAMLH = "\u064a\u0645\u0646\u064a";
                                        FileRecord1.SARFAMLH = 1.0;
                                        FileRecord1.MRTC = "0";
                                        FileRecord1.PROZPAINNO = userName;
                                        Call<String> caller1;
                                        try
                                        {
                                            // If this constructor or the service call throws, the
                                            // catch below shows the failure toast, restores the
                                            // button, dismisses the dialog and returns before
                                            // anything is enqueued.
                                            new RSA(0);
                                            caller1 = transnService.Transnashart(FileRecord1);
                                        }
                                        catch (Exception e) {
                                            Toast.makeText(changpasharen.this,"\u0644\u0645 \u064a\u062a\u0645 \u0646\u0634\u0631 \u0627\u0644\u0627\u0634\u0639\u0627\u0631", Toast.LENGTH_SHORT).show();
                                            btnSave.setVisibility(View.VISIBLE);
                                            dialogg.dismiss();
                                            return;
                                        }
                                        try
                                        {
                                            // enqueue runs the request asynchronously, so the
                                            // confirm handler returns at once and the progress
                                            // dialog stays up until one of the callbacks below
                                            // runs.
                                            caller1.enqueue(new Callback<String>() {
                                                @Override
                                                public void onResponse(Call<String> call, Response<String> response) {
                                                    // Both branches show the response body in a
                                                    // snackbar, and string concatenation turns a null
                                                    // body into the text "null"; only the success branch
                                                    // also shows it as a toast.
                                                    if (response == null || !response.isSuccessful()) {
                                                        dialogg.dismiss();
                                                        btnSave.setVisibility(View.VISIBLE);
                                                        Snackbar.make(v, ""+response.body(), Snackbar.LENGTH_INDEFINITE)
                                                                .setAction("Action", null).show();
                                                    } else {
                                                        dialogg.dismiss();
                                                        try {
                                                            btnSave.setVisibility(View.VISIBLE);
                                                            Snackbar.make(v, ""+response.body(), Snackbar.LENGTH_INDEFINITE)
                                                                    .setAction("Action", null).show();
                                                            Toast.makeText(changpasharen.this,""+response.body(), Toast.LENGTH_SHORT).show();
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<String> call, Throwable t) {
                                                    // Called when no HTTP response arrives at all; it
                                                    // shows the same failure message as the catch above
                                                    // and makes the form usable again.
                                                    Toast.makeText(changpasharen.this,"\u0644\u0645 \u064a\u062a\u0645 \u0646\u0634\u0631 \u0627\u0644\u0627\u0634\u0639\u0627\u0631", Toast.LENGTH_SHORT).show();
                                                    btnSave.setVisibility(View.VISIBLE);
                                                    dialogg.dismiss();
                                                }
                                            });
                                        }
                                        catch (Exception e){}
                                    }
                                });
                                // The neutral button acts as cancel: it sends nothing, shows the
                                // failure message and returns the screen to its ready state.
                                builder.setNeutralButton("\u0625\u0644\u063a\u0627\u0621", new DialogInterface.OnClickListener() {
                                    @Override   public void onClick(DialogInterface dialogInterface, int i) {
                                        Toast.makeText(getApplicationContext(), "\u0644\u0645 \u064a\u062a\u0645 \u0646\u0634\u0631 \u0627\u0644\u0627\u0634\u0639\u0627\u0631", Toast.LENGTH_SHORT).show();
                                        btnSave.setVisibility(View.VISIBLE);
                                        dialogg.dismiss();
                                    }
                                });
                                // Dismissing the dialog by back or a touch outside also restores the
                                // button and dismisses the progress dialog.
                                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override public void onCancel(DialogInterface dialogInterface) {
                                        btnSave.setVisibility(View.VISIBLE);
                                        dialogg.dismiss();
                                    }
                                });
                                // Only builds and shows the dialog; the flow continues in
                                // whichever of the three listeners fires.
                                builder.show();
                            }catch (Exception e)
                            {
                                // Reached if building or showing the confirmation dialog throws;
                                // it restores the button and dismisses the progress dialog so the
                                // user can try again.
                                Toast.makeText(changpasharen.this, "0 ", Toast.LENGTH_LONG).show();
                                btnSave.setVisibility(View.VISIBLE);
                                dialogg.dismiss();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
        catch (Exception e )
        {
            // The NullPointerException raised by the package-name check is an Exception, so it
            // lands here: the activity stays open with this toast, but without the service or the
            // button listener.
            Toast.makeText(this, "0", Toast.LENGTH_SHORT).show();

        }
    }
}
