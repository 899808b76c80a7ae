/*
 * Inflates activity_erth and connects its one button to an ACTION_VIEW geo intent, checking first
 * that some installed activity can handle it.
 */
package com.bravovex.AlsareeaCkash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * "Our location" screen (login screen button bmt): the button opens the device's map app on a
 * search for the app's name.
 */
public class Erth extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erth);
        final Button btnerth = (Button) findViewById(R.id.btnerth);
        btnerth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The geo:0,0 form with a q parameter asks the map app to search for the text, not
                // show coordinates. Uri.encode keeps spaces and Arabic letters valid in the URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(getString(R.string.app_name))));
                // Without this check startActivity would throw ActivityNotFoundException. A toast
                // is shown instead.
                if (intent.resolveActivity(getPackageManager()) == null) {
                    Toast.makeText(Erth.this, "لا يوجد تطبيق خرائط", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(intent);
            }
        });
    }
}
