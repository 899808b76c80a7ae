package com.bravovex.AlsareeaCkash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Facebook screen of connec: shares the app's store link on Facebook, through the Facebook app
 * when it is installed and through Facebook's share page in the browser otherwise.
 */
public class facebook extends AppCompatActivity {

    static final String LINK = "https://play.google.com/store/apps/details?id=com.bravovex.AlsareeaCkash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook);
        final Button btnfacebook = (Button) findViewById(R.id.btnfacebook);
        btnfacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, LINK);
                intent.setPackage("com.facebook.katana");
                if (intent.resolveActivity(getPackageManager()) == null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(LINK)));
                }
                startActivity(intent);
            }
        });
    }
}
