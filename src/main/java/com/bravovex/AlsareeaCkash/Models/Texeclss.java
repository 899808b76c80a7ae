/*
 * TextView subclass that applies the ml.ttf font from the app's assets; every constructor calls
 * init, so instances created in code and those inflated from layouts get the same font.
 */
package com.bravovex.AlsareeaCkash.Models;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

class Texeclss extends AppCompatTextView {

    public Texeclss(Context context) {
        super(context);
        init();
    }

    public Texeclss(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Texeclss(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Loads a new Typeface each time an instance is constructed.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "ml.ttf");
        setTypeface(tf);
    }

}
