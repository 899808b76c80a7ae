package com.bravovex.AlsareeaCkash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * "About" screen of the drawer (next to share, rate and exit): the app's name and version.
 */
public class Main9Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main9);
        ((TextView) findViewById(R.id.txtversion)).setText("الاصدار " + BuildConfig.VERSION_NAME);
    }
}
