/*
 * Displays the activity_shrot layout, then compares the running package name with a fixed one and
 * throws NullPointerException from onCreate when they differ.
 */
package com.bravovex.AlsareeaCkash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class shrot extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shrot);
        // Deliberately crash when running under another package name
        if(!(getPackageName().compareTo("com.bravovex.AlsareeaCkash")==0))
        {
            String s=null;
            byte[] bytes=s.getBytes();
        }

    }
}
