/*
 * Reads the first saved-login row before touching the sensor, then starts a fingerprint scan. On a
 * match it installs that row as SessionClass.Current and replaces this screen with
 * Main11Activitym. The CancellationSignal is kept in a field so onDestroy can stop a scan that is
 * still running. A failed match keeps the scan going, while an error ends it and shows the
 * system's text.
 */
package com.bravovex.AlsareeaCkash;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.bravovex.AlsareeaCkash.Models.Login;

/**
 * Fingerprint login (login screen button basmh): after the fingerprint is accepted, the login
 * saved on this device (table portablesting) becomes the session and the main screen opens.
 * Without a saved login or a usable sensor it only says so. Needs USE_FINGERPRINT.
 */
public class Main12Activity extends AppCompatActivity {

    CancellationSignal cancellationSignal;
    TextView txtbasmh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main12);
        txtbasmh = (TextView) findViewById(R.id.txtbasmh);

        // The row is final so the anonymous callback can capture it. It is read once, before the
        // scan starts.
        final Login saved = savedLogin();
        if (saved == null) {
            txtbasmh.setText("لا يوجد حساب محفوظ، سجل الدخول بكلمة المرور أولا");
            return;
        }
        FingerprintManagerCompat fingerprint = FingerprintManagerCompat.from(this);
        try {
            // If this check or authenticate throws, for example when the permission is missing,
            // the catch below shows the same unavailable message.
            if (!fingerprint.isHardwareDetected() || !fingerprint.hasEnrolledFingerprints()) {
                txtbasmh.setText("البصمة غير متاحة في هذا الجهاز");
                return;
            }
            txtbasmh.setText("ضع اصبعك على مستشعر البصمة");
            cancellationSignal = new CancellationSignal();
            // A null CryptoObject ties the match to no key, and flags must be 0.
            fingerprint.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    SessionClass.Current = saved;
                    // finish() removes this screen from the back stack, so Back from the main
                    // screen does not return to the scan.
                    startActivity(new Intent(Main12Activity.this, Main11Activitym.class));
                    finish();
                }

                @Override
                public void onAuthenticationFailed() {
                    txtbasmh.setText("البصمة غير مطابقة، حاول مرة اخرى");
                }

                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    txtbasmh.setText(errString);
                }
            }, null);
        } catch (Exception e) {
            txtbasmh.setText("البصمة غير متاحة في هذا الجهاز");
        }
    }

    @Override
    protected void onDestroy() {
        // The signal is null when onCreate returned before starting a scan.
        if (cancellationSignal != null)
            cancellationSignal.cancel();
        super.onDestroy();
    }

    /** The login row saved on this device, or null. */
    private Login savedLogin() {
        Login login = null;
        DatabaseHelper db = null;
        Cursor cursor = null;
        // Any error while opening or reading the database leaves login null, and finally closes
        // the cursor and helper either way.
        try {
            db = new DatabaseHelper(this);
            cursor = db.getAllDatasa();
            if (cursor != null) {
                // Only the first row is used. An empty table leaves login null, which onCreate
                // reports as no saved account.
                if (cursor.moveToFirst()) {
                    login = new Login();
                    login.UName = cursor.getString(cursor.getColumnIndex("UName"));
                    login.UPsd = cursor.getString(cursor.getColumnIndex("UPsd"));
                    login.MobileNo = cursor.getString(cursor.getColumnIndex("MobileNo"));
                    login.DeviceSerial = cursor.getString(cursor.getColumnIndex("DeviceSerial"));
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return login;
    }
}
