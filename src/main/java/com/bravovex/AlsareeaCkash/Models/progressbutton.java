/*
 * Switches a button-like view from busy to finished: the constructor finds four child views inside
 * the given view, buttonActivated shows the progress bar and a wait label, and buttonFinshed hides
 * it, recolors the layout and shows a done label.
 */
package com.bravovex.AlsareeaCkash.Models;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravovex.AlsareeaCkash.R;

public class progressbutton {

    private ConstraintLayout laypot;
    private CardView cardview;
    private ProgressBar progressBar;
    private TextView textView;
    Animation fade_in;
    /**
     * If the view lacks any of these ids, that field stays null and the later calls throw.
     */
    public progressbutton(Context context, View view){
        cardview = view.findViewById(R.id.cardvie);
        laypot = view.findViewById(R.id.constr);
        progressBar = view.findViewById(R.id.progress);
        textView = view.findViewById(R.id.txtv1);
    }
    public void buttonActivated(){
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("pleas..");

    }
    public void buttonFinshed(){
        laypot.setBackgroundColor(cardview.getResources().getColor(R.color.sabaph));
        progressBar.setVisibility(View.GONE);
        textView.setText("Done.");

    }
}
