/*
 * Fills one row of a fixed grid of up to twelve on-screen rows from a single message and reveals
 * rows progressively. mtnBagat shows one list view and hides two others, cleans the first message
 * string, and reveals two layouts. It then uses count to choose which row's four TextViews receive
 * the text and how many row layouts stay visible. Each call writes only one row, so filling
 * several rows needs successive calls with count 1, 2, 3 and so on, each in turn. All TextView
 * fields must be bound to views before the method runs.
 */
package com.bravovex.AlsareeaCkash;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Activity whose only shown behaviour is mtnBagat; the view references it keeps are used as shared
 * state across calls.
 */
public class kabinhne extends AppCompatActivity {

    /**
     * Its background is replaced by the R.drawable.ic_logmtn drawable on every call to mtnBagat,
     * before any row is chosen. It must be non-null by then, or the call aborts into the empty
     * catch.
     */
    TextView txtref;
    /**
     * Row fields come in groups of four, with suffixes none, m, mc and mcp. The group without a
     * digit is row 1, and the group with digit n is row n+1, so row 12 uses the 11 group. The bare
     * field gets the cleaned msg1, m gets msg2, mc gets the literal "2", and mcp gets msg4.
     */
    TextView cTextMessgrdew;
    TextView cTextMessgrdewm;
    TextView cTextMessgrdewmc;
    TextView cTextMessgrdewmcp;
    /**
     * Row 2 group, written only when count is 2.
     */
    TextView cTextMessgrdew1;
    TextView cTextMessgrdew1m;
    TextView cTextMessgrdew1mc;
    TextView cTextMessgrdew1mcp;
    TextView cTextMessgrdew2;
    TextView cTextMessgrdew2m;
    TextView cTextMessgrdew2mc;
    TextView cTextMessgrdew2mcp;
    TextView cTextMessgrdew3;
    TextView cTextMessgrdew3m;
    TextView cTextMessgrdew3mc;
    TextView cTextMessgrdew3mcp;
    /**
     * Row 6 group, written only when count is 6.
     */
    TextView cTextMessgrdew4;
    TextView cTextMessgrdew4m;
    TextView cTextMessgrdew4mc;
    TextView cTextMessgrdew4mcp;
    TextView cTextMessgrdew5;
    TextView cTextMessgrdew5m;
    TextView cTextMessgrdew5mc;
    TextView cTextMessgrdew5mcp;
    TextView cTextMessgrdew6;
    TextView cTextMessgrdew6m;
    TextView cTextMessgrdew6mc;
    TextView cTextMessgrdew6mcp;
    TextView cTextMessgrdew7;
    TextView cTextMessgrdew7m;
    TextView cTextMessgrdew7mc;
    TextView cTextMessgrdew7mcp;
    TextView cTextMessgrdew8;
    TextView cTextMessgrdew8m;
    TextView cTextMessgrdew8mc;
    TextView cTextMessgrdew8mcp;
    TextView cTextMessgrdew9;
    TextView cTextMessgrdew9m;
    TextView cTextMessgrdew9mc;
    TextView cTextMessgrdew9mcp;
    TextView cTextMessgrdew10;
    TextView cTextMessgrdew10m;
    TextView cTextMessgrdew10mc;
    TextView cTextMessgrdew10mcp;
    /**
     * Row 12 group, the last one, written only when count is 12.
     */
    TextView cTextMessgrdew11;
    TextView cTextMessgrdew11m;
    TextView cTextMessgrdew11mc;
    TextView cTextMessgrdew11mcp;

    /**
     * Shows msg1, msg2 and msg4 in the row numbered count, where 1 is the first row and 12 the
     * last. For every count from 1 to 12 it reveals rows 1 through count and hides the rest. For a
     * count outside 1..12 only the shared steps before the branch take effect, so no row text or
     * row visibility changes. Every step runs inside one try block whose catch is empty. A null
     * field, a missing view id or a null msg1 therefore stops the work at that point without any
     * sign, and changes made before the throw remain.
     */
    public  void mtnBagat(String msg1, String msg2, String msg3, String msg4, int count) {
        try{
            // Of the three list views, only listview_dessertmtn is left visible; the other two are
            // set to GONE so the grid below is not mixed with their content.
            ListView listView_dessertmtn = ((ListView) findViewById(R.id.listview_dessertmtn));
            listView_dessertmtn.setVisibility(View.VISIBLE);
            ListView listView_dessertspa = ((ListView) findViewById(R.id.listview_dessertspa));
            listView_dessertspa.setVisibility(View.GONE);
            ListView listView_dessert = ((ListView) findViewById(R.id.listview_dessert));
            listView_dessert.setVisibility(View.GONE);
            // Each "*" and each of the two Arabic spellings is replaced by two spaces, not
            // removed. For example, "*5*" becomes "  5  ", five characters long, so any leading
            // and trailing spaces stay in the shown text. A null msg1 throws here, and then none
            // of the layout changes below are made.
            String msgx3b = msg1.replace("*", "  ").replace("فئة", "  ").replace("فئه", "  ");
            // The two container layouts layyyyhcc and chslflin are made visible on every call,
            // whatever count is.
            LinearLayout layyyhcc = (LinearLayout) findViewById(R.id.layyyyhcc);
            layyyhcc.setVisibility(View.VISIBLE);
            LinearLayout chslflin = (LinearLayout) findViewById(R.id.chslflin);
            chslflin.setVisibility(View.VISIBLE);
            // The background is reapplied on every call even when it is already set.
            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logmtn));
            // The sixteen layouts are looked up again on each call rather than cached in fields.
            // They are listed in the order in which they become visible as count grows.
            LinearLayout kx7 = (LinearLayout) findViewById(R.id.kx7);
            LinearLayout kainhex = (LinearLayout) findViewById(R.id.kainhex);
            LinearLayout kabinhex3 = (LinearLayout) findViewById(R.id.kabinhex3);
            LinearLayout kabinhex6 = (LinearLayout) findViewById(R.id.kabinhex6);
            LinearLayout kx6 = (LinearLayout) findViewById(R.id.kx6);
            LinearLayout kabinhe = (LinearLayout) findViewById(R.id.kabinhe);
            LinearLayout kabinhe3 = (LinearLayout) findViewById(R.id.kabinhe3);
            LinearLayout kabinhe6 = (LinearLayout) findViewById(R.id.kabinhe6);
            LinearLayout kx5 = (LinearLayout) findViewById(R.id.kx5);
            LinearLayout kabine = (LinearLayout) findViewById(R.id.kabine);
            LinearLayout kabine3 = (LinearLayout) findViewById(R.id.kabine3);
            LinearLayout kabine6 = (LinearLayout) findViewById(R.id.kabine6);
            LinearLayout kx9 = (LinearLayout) findViewById(R.id.kx9);
            LinearLayout kabine9 = (LinearLayout) findViewById(R.id.kabine9);
            LinearLayout kabine39 = (LinearLayout) findViewById(R.id.kabine39);
            LinearLayout kabine69 = (LinearLayout) findViewById(R.id.kabine69);
            // Each branch shows the same first two layouts and writes one row. It then sets all
            // fourteen other layouts explicitly to VISIBLE or GONE, so a lower count after a
            // higher one hides rows again. The texts in hidden rows are not cleared, though.
            if (count == 1) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);

                cTextMessgrdew.setText(msgx3b);
                cTextMessgrdewm.setText(msg2);
                // The mc view of every row gets the constant "2"; msg3 never reaches the screen.
                cTextMessgrdewmc.setText("2" );
                cTextMessgrdewmcp.setText(msg4);

                // With count 1 only kx7 and kainhex stay visible, which is row 1 alone.
                kabinhex3.setVisibility(View.GONE);
                kabinhex6.setVisibility(View.GONE);
                kx6.setVisibility(View.GONE);
                kabinhe.setVisibility(View.GONE);
                kabinhe3.setVisibility(View.GONE);
                kabinhe6.setVisibility(View.GONE);
                kx5.setVisibility(View.GONE);
                kabine.setVisibility(View.GONE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 2) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);

                cTextMessgrdew1.setText(msgx3b);
                cTextMessgrdew1m.setText(msg2);
                cTextMessgrdew1mc.setText("2" );
                cTextMessgrdew1mcp.setText(msg4);

                // kabinhex3 is row 2; revealing it is the only layout difference from the count 1
                // branch.
                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.GONE);
                kx6.setVisibility(View.GONE);
                kabinhe.setVisibility(View.GONE);
                kabinhe3.setVisibility(View.GONE);
                kabinhe6.setVisibility(View.GONE);
                kx5.setVisibility(View.GONE);
                kabine.setVisibility(View.GONE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 3) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                cTextMessgrdew2.setText(msgx3b);
                cTextMessgrdew2m.setText(msg2);
                cTextMessgrdew2mc.setText("2" );
                cTextMessgrdew2mcp.setText(msg4);

                // Adds kabinhex6 as row 3, which completes the set shown together with kx7.
                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.GONE);
                kabinhe.setVisibility(View.GONE);
                kabinhe3.setVisibility(View.GONE);
                kabinhe6.setVisibility(View.GONE);
                kx5.setVisibility(View.GONE);
                kabine.setVisibility(View.GONE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 4) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                cTextMessgrdew3.setText(msgx3b);
                cTextMessgrdew3m.setText(msg2);
                cTextMessgrdew3mc.setText("2" );
                cTextMessgrdew3mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                // kx6 and kabinhe turn visible together at count 4. The layouts rise in threes,
                // each led by a kx layout: kx6 comes with kabinhe, kx5 with kabine and kx9 with
                // kabine9.
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.GONE);
                kabinhe6.setVisibility(View.GONE);
                kx5.setVisibility(View.GONE);
                kabine.setVisibility(View.GONE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 5) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                cTextMessgrdew4.setText(msgx3b);
                cTextMessgrdew4m.setText(msg2);
                cTextMessgrdew4mc.setText("2" );
                cTextMessgrdew4mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                // Count 5 adds kabinhe3. Layouts down to here are VISIBLE and those below stay
                // GONE.
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.GONE);
                kx5.setVisibility(View.GONE);
                kabine.setVisibility(View.GONE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 6) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                cTextMessgrdew5.setText(msgx3b);
                cTextMessgrdew5m.setText(msg2);
                cTextMessgrdew5mc.setText("2" );
                cTextMessgrdew5mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                // Count 6 adds kabinhe6, finishing the group that began with kx6 at count 4.
                kabinhe6.setVisibility(View.VISIBLE);
                kx5.setVisibility(View.GONE);
                kabine.setVisibility(View.GONE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 7) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);

                cTextMessgrdew6.setText(msgx3b);
                cTextMessgrdew6m.setText(msg2);
                cTextMessgrdew6mc.setText("2" );
                cTextMessgrdew6mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.VISIBLE);
                // As at count 4, a new kx layout, kx5, appears together with its first row,
                // kabine.
                kx5.setVisibility(View.VISIBLE);
                kabine.setVisibility(View.VISIBLE);
                kabine3.setVisibility(View.GONE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 8) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                cTextMessgrdew7.setText(msgx3b);
                cTextMessgrdew7m.setText(msg2);
                cTextMessgrdew7mc.setText("2" );
                cTextMessgrdew7mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.VISIBLE);
                kx5.setVisibility(View.VISIBLE);
                kabine.setVisibility(View.VISIBLE);
                // Count 8 adds kabine3, and the last six layouts stay hidden.
                kabine3.setVisibility(View.VISIBLE);
                kabine6.setVisibility(View.GONE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 9) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                cTextMessgrdew8.setText(msgx3b);
                cTextMessgrdew8m.setText(msg2);
                cTextMessgrdew8mc.setText("2" );
                cTextMessgrdew8mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.VISIBLE);
                kx5.setVisibility(View.VISIBLE);
                kabine.setVisibility(View.VISIBLE);
                kabine3.setVisibility(View.VISIBLE);
                // Count 9 adds kabine6, finishing the kx5 group; kx9 and its rows stay hidden.
                kabine6.setVisibility(View.VISIBLE);
                kx9.setVisibility(View.GONE);
                kabine9.setVisibility(View.GONE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 10) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);

                cTextMessgrdew9.setText(msgx3b);
                cTextMessgrdew9m.setText(msg2);
                cTextMessgrdew9mc.setText("2" );
                cTextMessgrdew9mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.VISIBLE);
                kx5.setVisibility(View.VISIBLE);
                kabine.setVisibility(View.VISIBLE);
                kabine3.setVisibility(View.VISIBLE);
                kabine6.setVisibility(View.VISIBLE);
                // Count 10 opens the last group: kx9 and kabine9 both become visible.
                kx9.setVisibility(View.VISIBLE);
                kabine9.setVisibility(View.VISIBLE);
                kabine39.setVisibility(View.GONE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 11) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);

                cTextMessgrdew10.setText(msgx3b);
                cTextMessgrdew10m.setText(msg2);
                cTextMessgrdew10mc.setText("2" );
                cTextMessgrdew10mcp.setText(msg4);

                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.VISIBLE);
                kx5.setVisibility(View.VISIBLE);
                kabine.setVisibility(View.VISIBLE);
                kabine3.setVisibility(View.VISIBLE);
                kabine6.setVisibility(View.VISIBLE);
                kx9.setVisibility(View.VISIBLE);
                kabine9.setVisibility(View.VISIBLE);
                // Count 11 reveals kabine39 and leaves only kabine69 hidden.
                kabine39.setVisibility(View.VISIBLE);
                kabine69.setVisibility(View.GONE);
            }
            else if (count == 12) {
                kx7.setVisibility(View.VISIBLE);
                kainhex.setVisibility(View.VISIBLE);


                // The last branch writes row 12 through the 11-numbered fields.
                cTextMessgrdew11.setText(msgx3b);
                cTextMessgrdew11m.setText(msg2);
                cTextMessgrdew11mc.setText("2" );
                cTextMessgrdew11mcp.setText(msg4);

                // At count 12 all sixteen layouts are VISIBLE. A count above 12 matches no branch
                // and leaves whatever the previous call set.
                kabinhex3.setVisibility(View.VISIBLE);
                kabinhex6.setVisibility(View.VISIBLE);
                kx6.setVisibility(View.VISIBLE);
                kabinhe.setVisibility(View.VISIBLE);
                kabinhe3.setVisibility(View.VISIBLE);
                kabinhe6.setVisibility(View.VISIBLE);
                kx5.setVisibility(View.VISIBLE);
                kabine.setVisibility(View.VISIBLE);
                kabine3.setVisibility(View.VISIBLE);
                kabine6.setVisibility(View.VISIBLE);
                kx9.setVisibility(View.VISIBLE);
                kabine9.setVisibility(View.VISIBLE);
                kabine39.setVisibility(View.VISIBLE);
                kabine69.setVisibility(View.VISIBLE);
            }}
        catch (Exception ex){

        }
    }
}
