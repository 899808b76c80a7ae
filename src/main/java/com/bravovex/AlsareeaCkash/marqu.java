/*
 * Shows the marquee screen: it loads the layout, then selects TextView03 and makes it single-line,
 * because a marquee text view only scrolls while it is selected.
 */
package com.bravovex.AlsareeaCkash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class marqu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_marqu);
            TextView t =(TextView) findViewById(R.id.TextView03);
            t.setSelected(true);
            t.setSingleLine();

        } catch (Exception ed) {
        }
    }


}
