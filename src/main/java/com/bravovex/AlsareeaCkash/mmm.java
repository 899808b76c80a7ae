/*
 * Shows a screen that does nothing beyond loading activity_mmm. Any exception during creation,
 * including the one thrown by the package-name check, is caught and ignored.
 */
package com.bravovex.AlsareeaCkash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class mmm extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_mmm);
            // Deliberately fails when running under a different package name
            if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
                ((String) null).getBytes();
            }
        } catch (Exception edg) {
        }
    }
}
