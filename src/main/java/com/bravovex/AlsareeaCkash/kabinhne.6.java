/*
 * Switches one screen between four panel layouts and restyles its widgets from the first one or
 * two characters typed into mbo. onbtn1ys1 takes a panel key. "rsidymn", "kx8" and "listViewqp"
 * each show their own container and hide the others, and any other string shows ly1 alone. All
 * state lives in the view fields and in views fetched by id; the method only reads mbo's text and
 * writes visibility, colours, backgrounds and one radio button check. In each named branch one of
 * yr1, yb1 and ys1 gets prefix-based colours and the other two are reset to black text on white,
 * so whichever call ran last decides how the three buttons look.
 */
package com.bravovex.AlsareeaCkash;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Activity holding the view fields that onbtn1ys1 reads and writes; the fields are package-private
 * and are never assigned in this code, so they must be bound to the layout before the method is
 * called.
 */
public class kabinhne extends AppCompatActivity {
    /**
     * Number input whose text is read on every call and never written; its first character and
     * first two characters select all prefix styling.
     */
    AutoCompleteTextView mbo;
    /**
     * Each button belongs to one branch: rsidymn colours yr1, listViewqp colours yb1 and kx8
     * colours ys1. Every branch paints the other two black on white. yr1 is also hidden for
     * entries starting with 70, 0 or 1.
     */
    Button yb1,yr1,ys1;
    /**
     * Only txtref's background drawable is swapped per prefix; view_desserts is always shown or
     * hidden together with listViewqps and listViewqp.
     */
    TextView txtref,view_desserts;
    /**
     * kx8 and rsidymn are the targets of their matching keys and ly1 is the fallback panel; ly2 to
     * ly5 are only ever set to GONE in this code.
     */
    LinearLayout kx8,ly1,ly2,ly3,ly4,ly5,rsidymn;
    /**
     * listViewqp, listViewqps and view_desserts form the default list group of the listViewqp
     * branch; listViewqpmtn replaces it for prefix 73 and listViewqpspa for prefix 71, while
     * listViewq is only ever hidden.
     */
    ListView listViewq,listViewqpmtn,listViewqp,listViewqps,listViewqpspa;

    // Shows the selected panel and styles it after the operator prefix of the number typed in mbo.
    public void onbtn1ys1(String selectedPanel) {

        // Any exception below is caught here and ends the call with no message, including the
        // NullPointerException from a null selectedPanel; views already changed before the throw
        // stay in their new state.
        try {
        // Keys are matched with equals, so spelling and case must be exact; "RSIDYMN" falls
        // through to the final else and shows ly1.
        if (selectedPanel.equals("rsidymn")){
            // Shows rsidymn and hides every other panel and list field, so this is the only
            // container left visible.
            rsidymn.setVisibility(View.VISIBLE);
            ly3.setVisibility(View.GONE);
            ly1.setVisibility(View.GONE);
            ly4.setVisibility(View.GONE);
            listViewq.setVisibility(View.GONE);
            ly5.setVisibility(View.GONE);
            ly2.setVisibility(View.GONE);
            kx8.setVisibility(View.GONE);

            listViewqpmtn.setVisibility(View.GONE);
            listViewqp.setVisibility(View.GONE);
            listViewqps.setVisibility(View.GONE);
            view_desserts.setVisibility(View.GONE);
            listViewqpspa.setVisibility(View.GONE);

            // An empty entry skips all prefix styling, so yr1 and n1 keep whatever visibility and
            // colours an earlier call left them.
            String str1 = mbo.getText().toString();
            if(!str1.equals("")) {

                try {

                    // Cannot throw, because str1 is known to be non-empty here; str is the first
                    // character, used only for the "0"/"1" test.
                    String str = str1.substring(0, 1);
                    // A one-character entry such as "7" skips the prefix block completely in this
                    // branch, leaving yr1 as it was.
                    if(str1.length()>=2) {
                        String str2 = str1.substring(0, 2);

                        // This check runs first, so any entry starting with 0, 1 or 70 hides yr1
                        // and never reaches the colouring. For example, "0771" hides yr1 because
                        // its first character is 0.
                        if (str2.equals("70") || str.equals("0") || str.equals("1")) {
                            yr1.setVisibility(View.GONE);
                        } else if (str2.equals("77") || str2.equals("78") || str2.equals("71") || str2.equals("73") || str2.equals("97")) {
                            // Only these five prefixes show yr1. Any other two-character start,
                            // such as "55", leaves yr1's visibility and colours untouched.
                            yr1.setVisibility(View.VISIBLE);
                            // n1 is looked up by id on every call. It always gets the same
                            // background as yr1, but its text is white in every case.
                            Button n1 = (Button) findViewById(R.id.tsdidrsid);

                            // Prefix 71 uses the backs2 colour, with black text on yr1.
                            if (str2.equals("71")) {
                                n1.setBackgroundColor(n1.getContext().getResources().getColor(R.color.backs2));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.backs2));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));
                            } else if (str2.equals("73")) {
                                // Prefix 73 uses a drawable instead of a flat colour;
                                // setBackground replaces any colour an earlier call set on these
                                // buttons.
                                n1.setBackground(n1.getContext().getResources().getDrawable(R.drawable.bttyccvm));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackground(yr1.getContext().getResources().getDrawable(R.drawable.bttyccvm));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));
                            } else {
                                // 77, 78 and 97 share one flat colour resource with white text on
                                // both buttons.
                                n1.setBackgroundColor(n1.getContext().getResources().getColor(R.color.ymnmobil));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.ymnmobil));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.white));
                            }


                        }
                    }
                }catch (Exception e){
                    // Only this branch reports a failure, as a short toast with the exception
                    // text; the kx8 and listViewqp branches drop the exception silently.
                    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                }

            }


            // Runs after the prefix block, even for empty input, so yb1 and ys1 always end black
            // on white when rsidymn is chosen, while yr1 keeps its prefix colours.
            yb1.setTextColor(yb1.getContext().getResources().getColor(R.color.black));
            ys1.setTextColor(ys1.getContext().getResources().getColor(R.color.black));
            yb1.setBackgroundColor(yb1.getContext().getResources().getColor(R.color.white));
            ys1.setBackgroundColor(ys1.getContext().getResources().getColor(R.color.white));


        }else if(selectedPanel.equals("kx8")){
            // This branch hides the other lists and panels but never touches ly4 or kx8 at this
            // point, so both keep their previous visibility until the prefix logic below runs.
            listViewqpspa.setVisibility(View.GONE);
            listViewqpmtn.setVisibility(View.GONE);
            listViewqp.setVisibility(View.GONE);
            listViewqps.setVisibility(View.GONE);
            view_desserts.setVisibility(View.GONE);
            rsidymn.setVisibility(View.GONE);
            ly3.setVisibility(View.GONE);
            ly1.setVisibility(View.GONE);

            // With empty input kx8 is never set here, so it stays as an earlier call left it, and
            // only the hides at the end of this branch still apply.
            String str1 = mbo.getText().toString();

            if(!str1.equals("")) {

                try {

                String str = str1.substring(0, 1);
                    // kx8 is shown before any prefix is checked; the unknown-prefix path and the
                    // one-character path below hide it again.
                    kx8.setVisibility(View.VISIBLE);

                    // Entries of a single character go to the else at the end of this block, which
                    // reacts only to a leading 0 or 1.
                    if(str1.length()>=2) {
                        String str2 = str1.substring(0, 2);


                        // Same yr1 rule as in the rsidymn branch. The colours set on yr1 here are
                        // overwritten by the reset near the end of this branch, so only yr1's
                        // visibility and n1's colours take effect.
                        if (str2.equals("70") || str.equals("0") || str.equals("1")) {
                            yr1.setVisibility(View.GONE);
                        } else if (str2.equals("73") || str2.equals("77") || str2.equals("78") || str2.equals("71") || str2.equals("97")) {
                            // n1 keeps the colours set below because the later reset touches only
                            // yr1 and yb1.
                            yr1.setVisibility(View.VISIBLE);
                            Button n1 = (Button) findViewById(R.id.tsdidrsid);

                            if (str2.equals("71")) {
                                n1.setBackgroundColor(n1.getContext().getResources().getColor(R.color.backs2));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.backs2));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));
                            } else if (str2.equals("73")) {
                                n1.setBackground(n1.getContext().getResources().getDrawable(R.drawable.bttyccvm));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackground(yr1.getContext().getResources().getDrawable(R.drawable.bttyccvm));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));
                            } else {
                                n1.setBackgroundColor(n1.getContext().getResources().getColor(R.color.ymnmobil));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.ymnmobil));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.white));
                            }

                        }

                        // This second pass over the same prefix picks the layouts and drawables,
                        // independent of the yr1 check above. A "70" entry therefore hides yr1
                        // there and also gets its own layout here.
                        if (str2.equals("73")) {


                            ((LinearLayout) findViewById(R.id.laythadsl)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.layyyyh)).setVisibility(View.VISIBLE);
                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.VISIBLE);

                            // iomrgm and txtref get per-prefix images. The twelve text views below
                            // all take one shared drawable, and each other prefix sets its own
                            // drawable on the same twelve ids.
                            ImageView imgVipl = (ImageView) findViewById(R.id.iomrgm);
                            imgVipl.setBackground(imgVipl.getContext().getResources().getDrawable(R.drawable.ic_contactmtnnnnt));


                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.VISIBLE);
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logmtn));

                            // ys1 is the button this branch highlights; for 73 it gets a flat
                            // colour with black text, while n1 and yr1 got a drawable above.
                            ys1.setBackgroundColor(ys1.getContext().getResources().getColor(R.color.mtn));
                            ys1.setTextColor(ys1.getContext().getResources().getColor(R.color.black));


                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl4c = (TextView) findViewById(R.id.kabine79);
                            txtVipl4c.setBackground(txtVipl4c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl5c = (TextView) findViewById(R.id.kabine49);
                            txtVipl5c.setBackground(txtVipl5c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl6c = (TextView) findViewById(R.id.kabine19);
                            txtVipl6c.setBackground(txtVipl6c.getContext().getResources().getDrawable(R.drawable.bttyccvm));
                        }else if (str2.equals("71")) {
                            ((LinearLayout) findViewById(R.id.laythadsl)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.layyyyh)).setVisibility(View.VISIBLE);
                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.GONE);
                            // For 71, chslflin is hidden while layyyyh and layyyyhcc are shown,
                            // whereas 73 shows all three.
                            ImageView imgVip1q2 = (ImageView) findViewById(R.id.iomrgm);
                            imgVip1q2.setBackground(imgVip1q2.getContext().getResources().getDrawable(R.drawable.ic_contactspppppn));
                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.VISIBLE);
                            // Same backs2 colour that prefix 71 gives n1 above.
                            ys1.setBackgroundColor(ys1.getContext().getResources().getColor(R.color.backs2));
                            ys1.setTextColor(ys1.getContext().getResources().getColor(R.color.black));
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logsabafon));
                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl4c = (TextView) findViewById(R.id.kabine79);
                            txtVipl4c.setBackground(txtVipl4c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl5c = (TextView) findViewById(R.id.kabine49);
                            txtVipl5c.setBackground(txtVipl5c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl6c = (TextView) findViewById(R.id.kabine19);
                            txtVipl6c.setBackground(txtVipl6c.getContext().getResources().getDrawable(R.drawable.bttyccvs));


                        } else if (str2.equals("70")) {

                            ((LinearLayout) findViewById(R.id.laythadsl)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.GONE);
                            // For 70, layyyyh is hidden as well, leaving layyyyhcc as the only one
                            // of these layouts shown. ys1 is not set in this case, so it keeps the
                            // colours from the previous call.
                            ImageView imgVipl = (ImageView) findViewById(R.id.iomrgm);
                            imgVipl.setBackground(imgVipl.getContext().getResources().getDrawable(R.drawable.ic_contact_thapt));

                            ((LinearLayout) findViewById(R.id.layyyyh)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.VISIBLE);
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logway));


                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl4c = (TextView) findViewById(R.id.kabine79);
                            txtVipl4c.setBackground(txtVipl4c.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl5c = (TextView) findViewById(R.id.kabine49);
                            txtVipl5c.setBackground(txtVipl5c.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                            TextView txtVipl6c = (TextView) findViewById(R.id.kabine19);
                            txtVipl6c.setBackground(txtVipl6c.getContext().getResources().getDrawable(R.drawable.bttyccvwy));

                        }else if (str2.equals("77") || str2.equals("97")||str2.equals("78")) {
                            ((LinearLayout) findViewById(R.id.laythadsl)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.layyyyh)).setVisibility(View.VISIBLE);
                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.VISIBLE);
                            // 77, 97 and 78 show layyyyh and chslflin but hide layyyyhcc, the
                            // opposite choice from 71 for chslflin and layyyyhcc.
                            ImageView imgVipl = (ImageView) findViewById(R.id.iomrgm);
                            imgVipl.setBackground(imgVipl.getContext().getResources().getDrawable(R.drawable.ic_contactymn));
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logmobile));


                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.GONE);


                            // Same colour resource and white text that these prefixes give n1
                            // above.
                            ys1.setBackgroundColor(ys1.getContext().getResources().getColor(R.color.ymnmobil));
                            ys1.setTextColor(ys1.getContext().getResources().getColor(R.color.white));


                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl4c = (TextView) findViewById(R.id.kabine79);
                            txtVipl4c.setBackground(txtVipl4c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl5c = (TextView) findViewById(R.id.kabine49);
                            txtVipl5c.setBackground(txtVipl5c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl6c = (TextView) findViewById(R.id.kabine19);
                            txtVipl6c.setBackground(txtVipl6c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                        } else {

                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.GONE);
                            // Any other two-character prefix hides kx8 again although it was shown
                            // above. For example, "55" ends with kx8, layyyyhcc and chslflin
                            // hidden and nothing else changed.
                            kx8.setVisibility(View.GONE);
                            // Only entries starting with 0 or 1 get further changes. For example,
                            // "0123" hides yr1 earlier, then here checks yb1intrnt, hides layyyyh,
                            // shows laythadsl and sets m15 on txtref.
                            if (str.equals("0") || str.equals("1")) {


                                RadioButton myButton = (RadioButton) findViewById(R.id.yb1intrnt);
                                myButton.setChecked(true);
                                ImageView imgVip1q22 = (ImageView) findViewById(R.id.iomrgm);
                                imgVip1q22.setBackground(imgVip1q22.getContext().getResources().getDrawable(R.drawable.ic_contact_thapt));

                                ((LinearLayout) findViewById(R.id.layyyyh)).setVisibility(View.GONE);
                                ((LinearLayout) findViewById(R.id.laythadsl)).setVisibility(View.VISIBLE);
                                // txtref gets m15 only on this path and its one-character twin
                                // below; every other path sets a prefix-specific image.
                                txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.m15));

                            }

                        }

                    }else {
                        ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.GONE);
                        ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.GONE);
                        // Same handling as the unknown-prefix case above: "1" checks yb1intrnt and
                        // shows laythadsl, while "7" only hides kx8, layyyyhcc and chslflin.
                        kx8.setVisibility(View.GONE);
                        if (str.equals("0") || str.equals("1")) {
                        RadioButton myButton = (RadioButton) findViewById(R.id.yb1intrnt);
                        myButton.setChecked(true);
                        ImageView imgVip1q22 = (ImageView) findViewById(R.id.iomrgm);
                        imgVip1q22.setBackground(imgVip1q22.getContext().getResources().getDrawable(R.drawable.ic_contact_thapt));

                        ((LinearLayout) findViewById(R.id.layyyyh)).setVisibility(View.GONE);
                        ((LinearLayout) findViewById(R.id.laythadsl)).setVisibility(View.VISIBLE);
                        txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.m15));

                        }
                    }
                }catch (Exception e){

                }

            }

            // These hides run on every kx8 call after the prefix work, whether the input was empty
            // or the try failed partway.
            listViewq.setVisibility(View.GONE);
            ly5.setVisibility(View.GONE);
            ly2.setVisibility(View.GONE);


            // Resets yr1 and yb1 to black on white. Because this comes after the prefix block,
            // yr1's prefix colours never survive in this branch, leaving ys1 as the only coloured
            // button.
            yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));
            yb1.setTextColor(yb1.getContext().getResources().getColor(R.color.black));
            yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.white));
            yb1.setBackgroundColor(yb1.getContext().getResources().getColor(R.color.white));

            listViewqp.setVisibility(View.GONE);
            listViewqps.setVisibility(View.GONE);
            view_desserts.setVisibility(View.GONE);

        }else if(selectedPanel.equals("listViewqp")) {
            // Hides the same set as the rsidymn branch plus rsidymn itself. listViewqpmtn and
            // listViewqpspa are not hidden here, so they stay as an earlier call left them unless
            // a prefix below sets them.
            rsidymn.setVisibility(View.GONE);
            ly3.setVisibility(View.GONE);
            ly1.setVisibility(View.GONE);
            ly4.setVisibility(View.GONE);
            listViewq.setVisibility(View.GONE);
            ly5.setVisibility(View.GONE);
            ly2.setVisibility(View.GONE);
            kx8.setVisibility(View.GONE);

            // The default list group is shown first; prefix 73 or 71 below swaps it for one
            // alternate list.
            view_desserts.setVisibility(View.VISIBLE);
            listViewqps.setVisibility(View.VISIBLE);
            listViewqp.setVisibility(View.VISIBLE);

            // Empty input leaves the default group visible and applies no prefix styling at all.
            String str1 = mbo.getText().toString();

            if(!str1.equals("")) {

                try {
                    String str = str1.substring(0, 1);

                    // In this branch a one-character entry does nothing further, unlike kx8, which
                    // still handles a lone 0 or 1.
                    if(str1.length()>=2) {
                        String str2 = str1.substring(0, 2);
                        // Same yr1 visibility rule as the other branches. Here, though, 73 falls
                        // into the else and gets the flat colour used for 77, 78 and 97 instead of
                        // a drawable; the reset at the end of the branch overwrites yr1's colours
                        // anyway.
                        if (str2.equals("70") || str.equals("0") || str.equals("1")) {
                            yr1.setVisibility(View.GONE);
                        } else if (str2.equals("73") || str2.equals("77") || str2.equals("78") || str2.equals("97") || str2.equals("71")) {
                            yr1.setVisibility(View.VISIBLE);
                            // n1's colours set here persist, because the end-of-branch reset
                            // touches only yr1 and ys1.
                            Button n1 = (Button) findViewById(R.id.tsdidrsid);
                            if (str2.equals("71")) {
                                n1.setBackgroundColor(n1.getContext().getResources().getColor(R.color.backs2));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));
                                yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.backs2));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));

                            } else {
                                n1.setBackgroundColor(n1.getContext().getResources().getColor(R.color.ymnmobil));
                                n1.setTextColor(n1.getContext().getResources().getColor(R.color.white));

                                yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.ymnmobil));
                                yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.white));

                            }

                        }


                        if (str2.equals("73")) {

                            // 73 hides all three default group views and shows listViewqpmtn in
                            // their place.
                            listViewqp.setVisibility(View.GONE);
                            view_desserts.setVisibility(View.GONE);
                            listViewqps.setVisibility(View.GONE);
                            listViewqpmtn.setVisibility(View.VISIBLE);
                            listViewqpspa.setVisibility(View.GONE);

                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.VISIBLE);
                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.VISIBLE);
                            // Same txtref and iomrgm images as the kx8 branch uses for 73.
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logmtn));
                            ImageView imgVip = (ImageView) findViewById(R.id.iomrgm);
                            imgVip.setBackground(imgVip.getContext().getResources().getDrawable(R.drawable.ic_contactmtnnnnt));

                            // yb1 is the button this branch highlights, coloured per prefix with
                            // the same resources kx8 uses on ys1.
                            yb1.setBackgroundColor(yb1.getContext().getResources().getColor(R.color.mtn));
                            yb1.setTextColor(yb1.getContext().getResources().getColor(R.color.black));
                            // Only nine text views are restyled in this branch; kabine79, kabine49
                            // and kabine19 keep the background from whichever kx8 call last set
                            // them.
                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccvm));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccvm));
                        } else
                            if (str2.equals("71")) {

                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.GONE);
                            // 71 swaps the default group for listViewqpspa and hides
                            // listViewqpmtn, so a 73 view left by an earlier call is replaced.
                            listViewqp.setVisibility(View.GONE);
                            view_desserts.setVisibility(View.GONE);
                            listViewqps.setVisibility(View.GONE);
                            listViewqpmtn.setVisibility(View.GONE);
                            listViewqpspa.setVisibility(View.VISIBLE);

                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.VISIBLE);
                            // Same txtref and iomrgm images as the kx8 branch uses for 71.
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logsabafon));
                            ImageView imgVip = (ImageView) findViewById(R.id.iomrgm);
                            imgVip.setBackground(imgVip.getContext().getResources().getDrawable(R.drawable.ic_contactspppppn));
                            yb1.setBackgroundColor(yb1.getContext().getResources().getColor(R.color.backs2));
                            yb1.setTextColor(yb1.getContext().getResources().getColor(R.color.black));
                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccvs));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccvs));
                        } else

                                if (str2.equals("77") || str2.equals("97") || str2.equals("78")) {

                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.VISIBLE);

                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.GONE);

                            // Same txtref image as the kx8 branch uses for these prefixes.
                            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logmobile));

                            // Hiding both alternate lists and re-showing the default group undoes
                            // a 73 or 71 state left by an earlier call.
                            listViewqpspa.setVisibility(View.GONE);

                            ImageView imgVipgg = (ImageView) findViewById(R.id.iomrgm);
                            imgVipgg.setBackground(imgVipgg.getContext().getResources().getDrawable(R.drawable.ic_contactymn));

                            listViewqpmtn.setVisibility(View.GONE);
                            view_desserts.setVisibility(View.VISIBLE);
                            listViewqps.setVisibility(View.VISIBLE);
                            listViewqp.setVisibility(View.VISIBLE);

                            // Same colour resource and white text these prefixes give n1 above.
                            yb1.setBackgroundColor(yb1.getContext().getResources().getColor(R.color.ymnmobil));
                            yb1.setTextColor(yb1.getContext().getResources().getColor(R.color.white));
                            TextView txtVipl1xmc = (TextView) findViewById(R.id.kabinhex1);
                            txtVipl1xmc.setBackground(txtVipl1xmc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl2xmc = (TextView) findViewById(R.id.kabinhex4);
                            txtVipl2xmc.setBackground(txtVipl2xmc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl3xmc = (TextView) findViewById(R.id.kabinhex7);
                            txtVipl3xmc.setBackground(txtVipl3xmc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl1mc = (TextView) findViewById(R.id.kabinhe1);
                            txtVipl1mc.setBackground(txtVipl1mc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl2mc = (TextView) findViewById(R.id.kabinhe4);
                            txtVipl2mc.setBackground(txtVipl2mc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl3mc = (TextView) findViewById(R.id.kabinhe7);
                            txtVipl3mc.setBackground(txtVipl3mc.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl1c = (TextView) findViewById(R.id.kabine1);
                            txtVipl1c.setBackground(txtVipl1c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl2c = (TextView) findViewById(R.id.kabine4);
                            txtVipl2c.setBackground(txtVipl2c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                            TextView txtVipl3c = (TextView) findViewById(R.id.kabine7);
                            txtVipl3c.setBackground(txtVipl3c.getContext().getResources().getDrawable(R.drawable.bttyccv));

                        } else {

                            ((LinearLayout) findViewById(R.id.layyyyhcc)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.chslflin)).setVisibility(View.VISIBLE);

                            // Any other prefix shows chslflin, hides layyyyhcc and keeps the
                            // default group from the start of the branch. Only a leading 0 or 1
                            // goes further. For example, "7055" hides yr1 and changes nothing else
                            // here, while "0123" also checks yb1intrnt.
                            if (str.equals("0") || str.equals("1")) {
                                RadioButton myButton2 = (RadioButton) findViewById(R.id.yb1intrnt);
                                myButton2.setChecked(true);
                                // Unlike kx8, this path does not swap laythadsl or layyyyh or
                                // touch iomrgm.
                                txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.m15));

                            }

                        }


                    }
                }catch (Exception e){

                }

            }

            // Resets yr1 and ys1 after the prefix block, leaving yb1 as the only coloured button
            // and discarding the prefix colours set on yr1 above.
            yr1.setTextColor(yr1.getContext().getResources().getColor(R.color.black));
            ys1.setTextColor(ys1.getContext().getResources().getColor(R.color.black));


            yr1.setBackgroundColor(yr1.getContext().getResources().getColor(R.color.white));
            ys1.setBackgroundColor(ys1.getContext().getResources().getColor(R.color.white));


        }else{
            // Fallback for every other key, including misspelled ones. It shows ly1 and hides the
            // fields listed. listViewqpmtn, listViewqpspa, the layouts found by id and the three
            // buttons are left exactly as the previous call set them.
            listViewqp.setVisibility(View.GONE);
            listViewqps.setVisibility(View.GONE);
            view_desserts.setVisibility(View.GONE);
            rsidymn.setVisibility(View.GONE);
            ly3.setVisibility(View.GONE);
            // ly1 is made visible only by this fallback; each named branch hides it.
            ly1.setVisibility(View.VISIBLE);
            ly4.setVisibility(View.GONE);
            listViewq.setVisibility(View.GONE);
            ly5.setVisibility(View.GONE);
            ly2.setVisibility(View.GONE);
            kx8.setVisibility(View.GONE);

        }

    } catch (Exception e) {

        }
 }

}
