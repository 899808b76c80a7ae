/*
 * Each tap reads and checks the three fields, fills a sertdu with those values and fixed
 * placeholders, and sends it. The button stays disabled while the call is pending, and both
 * callbacks turn it back on. A 2xx reply opens rmztak and closes this form. Any other status, or a
 * failure, keeps the form with a toast so the user can try again.
 */
package com.bravovex.AlsareeaCkash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Models.sertdu;
import com.bravovex.AlsareeaCkash.Services.RegstService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Create account" of the drawer: a new account from a user name, mobile and password, sent
 * through RegstService.Regsttbu as RgistActivity sends it (no photos, main branch, this device),
 * then rmztak, where the code that the server sends confirms it.
 */
public class RgistActivityacc extends AppCompatActivity {

    RegstService regstService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgist_activityacc);
        regstService = RestClient.createService(RegstService.class);
        final EditText txtuname = (EditText) findViewById(R.id.txtunameacc);
        final EditText txtmobile = (EditText) findViewById(R.id.txtmobileacc);
        final EditText txtpassword = (EditText) findViewById(R.id.txtpasswordacc);
        final Button btncreate = (Button) findViewById(R.id.btncreateacc);

        btncreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordIndexer wi = new WordIndexer();
                String userName = txtuname.getText().toString().trim();
                // The mobile is trimmed before the digits are converted. The password is converted
                // untrimmed, so any spaces the user types stay part of it.
                String mobile = wi.arabicToDecimal(txtmobile.getText().toString().trim());
                String password = wi.arabicToDecimal(txtpassword.getText().toString());
                // The check runs on the trimmed and converted values. A name or mobile made only
                // of spaces counts as empty, but a password made only of spaces does not.
                if (userName.equals("") || mobile.equals("") || password.equals("")) {
                    Toast.makeText(RgistActivityacc.this, "فضلآ ادخل جميع البيانات", Toast.LENGTH_SHORT).show();
                    return;
                }
                sertdu serr = new sertdu();
                serr.a = procls1.device(RgistActivityacc.this);
                serr.b = userName;
                serr.c = mobile;
                // The fields from here on come from fixed values, not from the form: "0"
                // placeholders and the main-branch name in a2.
                serr.d = "0";
                serr.f = "0";
                serr.g = "0";
                serr.j = "0";
                serr.a1 = password;
                serr.a2 = "المركز الرئيسي";
                serr.a3 = "0";
                serr.a4 = "0";
                // Disabling the button before enqueue stops a second tap from sending a duplicate
                // registration while the first is still pending.
                btncreate.setEnabled(false);
                regstService.Regsttbu(serr).enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(Call<Integer> call, Response<Integer> response) {
                        btncreate.setEnabled(true);
                        // isSuccessful accepts any 2xx status. String.valueOf prints a null
                        // Integer body as "null" in the toast.
                        if (response != null && response.isSuccessful()) {
                            Toast.makeText(RgistActivityacc.this, String.valueOf(response.body()) + "تم التسجيل", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(RgistActivityacc.this, rmztak.class));
                            // finish removes this form from the back stack, so pressing back in
                            // rmztak does not return to it.
                            finish();
                        } else {
                            Toast.makeText(RgistActivityacc.this, "لم يتم انشاء الحساب", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {
                        // Retrofit reports network errors and reply-conversion errors here. The
                        // form keeps what was typed.
                        btncreate.setEnabled(true);
                        Toast.makeText(RgistActivityacc.this, "تعذر الاتصال بالخادم", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
