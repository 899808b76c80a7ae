/*
 * Shows the activity_bnm layout and nothing more; apart from the package-name check, onCreate
 * keeps no state and wires no views.
 */
package com.bravovex.AlsareeaCkash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class bnm extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bnm);

        // Deliberately crash when running under a different package name
        if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
            String version = null;
            byte[] k = version.getBytes();
        }

    }
}
