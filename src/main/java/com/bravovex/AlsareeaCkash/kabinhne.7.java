/*
 * Drives one screen that shows a table of up to twelve rows, each made of four text views. Two
 * pairs of radio buttons switch which choice is checked and highlighted. One handler reads the
 * first two digits of a number field and, depending on typppo, reveals laysp and calls one of
 * three loaders. Three fillers choose which list view and row layouts are visible and write either
 * fixed strings (wayyrsid, ymnBagatr) or caller-supplied strings (spaBagat, one row per call) into
 * the rows. Row layouts are looked up by id on every call, while the text views, list views, laysp
 * and kx5 are fields that must already be assigned before any handler runs. Every failure is
 * caught: all methods drop it silently except spaBagat, which shows it in a toast.
 */
package com.bravovex.AlsareeaCkash;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

public class kabinhne extends AppCompatActivity {
    /**
     * Holds 0 until changed, and the code shown never assigns it. onClickSelectConta acts only on
     * the values 1 and 3; for any other value that handler just hides laysp and sets its radio
     * buttons.
     */
    int typppo = 0;
    /**
     * onClickSelectConta hides this first and shows it again only when a prefix branch matches, so
     * a number with no matching prefix leaves it hidden.
     */
    LinearLayout laysp;
    /**
     * Only spaBagat uses this field, for indx 7. wayyrsid and ymnBagatr look up R.id.kx5 into a
     * local variable instead of using it.
     */
    LinearLayout kx5;
    /**
     * spaBagat with indx 1 leaves only listViewqpspa visible and hides the other three.
     */
    ListView listViewqp, listViewqpmtn, listViewqps, listViewqpspa;

    /**
     * Twelve rows numbered 0 to 11, where row 0 has no number in its name. Each row has four
     * columns: the bare name, then the m, mc and mcp suffixes. Each filler writes its own fixed
     * digit into the mc column: "4" in wayyrsid, "1" in ymnBagatr and "3" in spaBagat.
     */
    TextView cTextMessgrdew, cTextMessgrdewm, cTextMessgrdewmc,cTextMessgrdewmcp,
            cTextMessgrdew1, cTextMessgrdew1m, cTextMessgrdew1mc,cTextMessgrdew1mcp,
            cTextMessgrdew2, cTextMessgrdew2m, cTextMessgrdew2mc,cTextMessgrdew2mcp,
            cTextMessgrdew3, cTextMessgrdew3m, cTextMessgrdew3mc,cTextMessgrdew3mcp,
            cTextMessgrdew4, cTextMessgrdew4m, cTextMessgrdew4mc,cTextMessgrdew4mcp,
            cTextMessgrdew5, cTextMessgrdew5m, cTextMessgrdew5mc,cTextMessgrdew5mcp,
            cTextMessgrdew6, cTextMessgrdew6m, cTextMessgrdew6mc,cTextMessgrdew6mcp,
            cTextMessgrdew7, cTextMessgrdew7m, cTextMessgrdew7mc,cTextMessgrdew7mcp,
            cTextMessgrdew8, cTextMessgrdew8m, cTextMessgrdew8mc,cTextMessgrdew8mcp,
            cTextMessgrdew9, cTextMessgrdew9m, cTextMessgrdew9mc,cTextMessgrdew9mcp,
            cTextMessgrdew10, cTextMessgrdew10m, cTextMessgrdew10mc,cTextMessgrdew10mcp,
            cTextMessgrdew11, cTextMessgrdew11m, cTextMessgrdew11mc,cTextMessgrdew11mcp;
    /**
     * txtref gets a different drawable as its background from each filler, and spaBagat hides
     * view_desserts when indx is 1.
     */
    TextView view_desserts,txtref;

    /**
     * Checks yb1intrnt and unchecks yr1hatf. It also sets the colours by hand: the chosen button
     * gets the wayyy background with white text and the other gets white with black, so exactly
     * one of the pair looks selected. If a lookup, colour change or QuiryH throws, the exception
     * is dropped with no message.
     */
    public void onClickSelectContaarth(View v) {
        try {
            RadioButton buser = (RadioButton) findViewById(R.id.yb1intrnt);
            RadioButton buserr = (RadioButton) findViewById(R.id.yr1hatf);
            buser.setChecked(true);
            buserr.setChecked(false);
            buser.setBackgroundColor(buser.getContext().getResources().getColor(R.color.wayyy));
            buser.setTextColor(buser.getContext().getResources().getColor(R.color.white));
            buserr.setBackgroundColor(buser.getContext().getResources().getColor(R.color.white));
            buserr.setTextColor(buser.getContext().getResources().getColor(R.color.black));
            // Called only after both buttons have their new checked state and colours, so any
            // state QuiryH reads from them reflects this tap.
            QuiryH();
        }catch (Exception e1) {
        }
    }
    /**
     * Mirror of onClickSelectContaarth: yr1hatf becomes checked and highlighted, and yb1intrnt is
     * unchecked and shown white with black text, before QuiryH runs.
     */
    public void onClickSelectContaarthh(View v) {
        try {
            RadioButton buser = (RadioButton) findViewById(R.id.yb1intrnt);
            RadioButton buserr = (RadioButton) findViewById(R.id.yr1hatf);
            buser.setChecked(false);
            buserr.setChecked(true);
            buserr.setBackgroundColor(buser.getContext().getResources().getColor(R.color.wayyy));
            buserr.setTextColor(buser.getContext().getResources().getColor(R.color.white));
            buser.setBackgroundColor(buser.getContext().getResources().getColor(R.color.white));
            buser.setTextColor(buser.getContext().getResources().getColor(R.color.black));
            QuiryH();
        }catch (Exception e1) {
        }
    }

    /**
     * Handler for the rbtn/rbtnts pair. It always checks rbtnts and unchecks rbtn, then decides
     * from typppo and the number's prefix which loader to call.
     */
    public void onClickSelectConta(View v) {
        try {
            laysp.setVisibility(View.GONE);

            RadioButton buser = (RadioButton) findViewById(R.id.rbtn);
            RadioButton buserr = (RadioButton) findViewById(R.id.rbtnts);
            buser.setChecked(false);
            buserr.setChecked(true);

          // The first two digits of the number pick the operator's package list
          String caseens = ((AutoCompleteTextView)findViewById(R.id.mbo)).getText().toString();
          // Keeps substring(0, 2) from throwing on empty or one-character input; such input skips
          // every prefix branch, though the typppo 3 call below still runs.
          if (caseens.length()>=2) {
              // Example: typppo 1 and "731234567" give prefix "73", so laysp is shown, Resumtnt(0)
              // runs, then onbtn1ys1("listViewqp"). Prefix "71" takes the next branch with
              // Resuspaf(0) instead.
              if (typppo == 1 && caseens.substring(0, 2).equals("73")) {
                  // Each branch has its own try, so a failure inside a loader is dropped there and
                  // the typppo 3 check below still runs.
                  try {
                      laysp.setVisibility(View.VISIBLE);
                      Resumtnt(0);
                      onbtn1ys1("listViewqp");
                  } catch (Exception e1) {
                  }
              } else if (typppo == 1 && caseens.substring(0, 2).equals("71")) {
                  try {
                      laysp.setVisibility(View.VISIBLE);
                      Resuspaf(0);
                      onbtn1ys1("listViewqp");
                  } catch (Exception e1) {
                  }
              } else if (typppo == 1 && (caseens.substring(0, 2).equals("77") || caseens.substring(0, 2).equals("78") || caseens.substring(0, 2).equals("97"))) {
                  try {
                      laysp.setVisibility(View.VISIBLE);
                      Resusymn(0);
                      onbtn1ys1("listViewqp");
                  } catch (Exception e1) {
                  }

              } else if (typppo == 3 && (caseens.substring(0, 2).equals("77") || caseens.substring(0, 2).equals("78") || caseens.substring(0, 2).equals("97"))) {
                  try {
                      laysp.setVisibility(View.VISIBLE);
                      Resusymn(0);
                      onbtn1ys1("kx8");
                  } catch (Exception e1) {
                  }
              }
          }
          // Runs whatever the number holds. With typppo 3 and "771234567", the branch above
          // already called onbtn1ys1("kx8"), so this makes a second call with the same argument.
          if (typppo == 3) {
              onbtn1ys1("kx8");
          }


        } catch (Exception e1) {
        }
    }
    /**
     * Hides all three list views, shows layyyyhcc and chslflin, and swaps the iomrgm and txtref
     * backgrounds. It then shows the first six row layouts, hides the other ten, and writes fixed
     * text into rows 0 to 3. The body never reads the parameters, so the result is the same on
     * every call.
     */
    public void wayyrsid(String cc,String cc1,String cc2,String cc3,int indx) {
        try {
            ((ListView) findViewById(R.id.listview_dessertmtn)).setVisibility(View.GONE);
            ((ListView) findViewById(R.id.listview_dessertspa)).setVisibility(View.GONE);
            ((ListView) findViewById(R.id.listview_dessert)).setVisibility(View.GONE);
            LinearLayout linearLayoutt = (LinearLayout)findViewById(R.id.layyyyhcc);
            linearLayoutt.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = (LinearLayout)findViewById(R.id.chslflin);
            linearLayout.setVisibility(View.VISIBLE);
            ImageView op=(ImageView)findViewById(R.id.iomrgm);
            op.setBackground(op.getContext().getResources().getDrawable(R.drawable.ic_contact_thapt));
            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logway));


            // Sixteen layouts are looked up on every call. This method shows the first six (kx7
            // through kabinhe) and hides the rest.
            LinearLayout layout = (LinearLayout) findViewById(R.id.kx7);
            LinearLayout layout1 = (LinearLayout) findViewById(R.id.kainhex);
            LinearLayout layout2 = (LinearLayout) findViewById(R.id.kabinhex3);
            LinearLayout layout3 = (LinearLayout) findViewById(R.id.kabinhex6);
            LinearLayout layout4 = (LinearLayout) findViewById(R.id.kx6);
            LinearLayout layout5 = (LinearLayout) findViewById(R.id.kabinhe);
            LinearLayout layout6 = (LinearLayout) findViewById(R.id.kabinhe3);
            LinearLayout layout7 = (LinearLayout) findViewById(R.id.kabinhe6);
            LinearLayout layout8 = (LinearLayout) findViewById(R.id.kx5);
            LinearLayout layout9 = (LinearLayout) findViewById(R.id.kabine);
            LinearLayout layout10 = (LinearLayout) findViewById(R.id.kabine3);
            LinearLayout layout11 = (LinearLayout) findViewById(R.id.kabine6);
            LinearLayout layout12 = (LinearLayout) findViewById(R.id.kx9);
            LinearLayout layout13 = (LinearLayout) findViewById(R.id.kabine9);
            LinearLayout layout14 = (LinearLayout) findViewById(R.id.kabine39);
            LinearLayout layout15 = (LinearLayout) findViewById(R.id.kabine69);
            layout.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.VISIBLE);
            layout5.setVisibility(View.VISIBLE);
            // Hiding everything from kabinhe3 on also hides layouts that an earlier ymnBagatr or
            // spaBagat call left visible.
            layout6.setVisibility(View.GONE);
            layout7.setVisibility(View.GONE);
            layout8.setVisibility(View.GONE);
            layout9.setVisibility(View.GONE);
            layout10.setVisibility(View.GONE);
            layout11.setVisibility(View.GONE);
            layout12.setVisibility(View.GONE);
            layout13.setVisibility(View.GONE);
            layout14.setVisibility(View.GONE);
            layout15.setVisibility(View.GONE);


            // Each of rows 0 to 3 gets two different numbers and mc "4". For example, row 1 gets
            // 500 and 610.
            cTextMessgrdew.setText("180");
            cTextMessgrdewm.setText("250");
            cTextMessgrdewmc.setText("4");
            cTextMessgrdew1.setText("500");
            cTextMessgrdew1m.setText("610");
            cTextMessgrdew1mc.setText("4");
            cTextMessgrdew2.setText("900");
            cTextMessgrdew2m.setText("1200");
            cTextMessgrdew2mc.setText("4");
            cTextMessgrdew3.setText("2000");
            cTextMessgrdew3m.setText("2400");
            cTextMessgrdew3mc.setText("4");


            // For rows 0 to 3, mcp repeats the row's m value: row 2 has m "1200" and mcp "1200".
            // Text views in rows 4 to 11 are not written and keep whatever text they held before.
            cTextMessgrdewmcp.setText("250");
            cTextMessgrdew1mcp.setText("610");
            cTextMessgrdew2mcp.setText("1200");
            cTextMessgrdew3mcp.setText("2400");

        } catch (Exception e1) {
        }
    }
    /**
     * Shows only listview_dessert, hides layyyyhcc, keeps chslflin visible and sets txtref to the
     * ic_logmobile drawable. It then makes the first twelve row layouts visible, hides the last
     * four, and fills all twelve rows with fixed values. As in wayyrsid, the parameters are not
     * read.
     */
    public void ymnBagatr( String cc,String cc1,String cc2,String cc3,int indx) {
        try{
            ((ListView)findViewById(R.id.listview_dessertmtn)).setVisibility(View.GONE);
            ((ListView)findViewById(R.id.listview_dessertspa)).setVisibility(View.GONE);
            ((ListView)findViewById(R.id.listview_dessert)).setVisibility(View.VISIBLE);
            LinearLayout linearLayoutt = (LinearLayout)findViewById(R.id.layyyyhcc);
            linearLayoutt.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout)findViewById(R.id.chslflin);
            linearLayout.setVisibility(View.VISIBLE);
            txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logmobile));


            LinearLayout layout = (LinearLayout) findViewById(R.id.kx7);
            LinearLayout layout1 = (LinearLayout) findViewById(R.id.kainhex);
            LinearLayout layout2 = (LinearLayout) findViewById(R.id.kabinhex3);
            LinearLayout layout3 = (LinearLayout) findViewById(R.id.kabinhex6);
            LinearLayout layout4 = (LinearLayout) findViewById(R.id.kx6);
            LinearLayout layout5 = (LinearLayout) findViewById(R.id.kabinhe);
            LinearLayout layout6 = (LinearLayout) findViewById(R.id.kabinhe3);
            LinearLayout layout7 = (LinearLayout) findViewById(R.id.kabinhe6);
            LinearLayout layout8 = (LinearLayout) findViewById(R.id.kx5);
            LinearLayout layout9 = (LinearLayout) findViewById(R.id.kabine);
            LinearLayout layout10 = (LinearLayout) findViewById(R.id.kabine3);
            LinearLayout layout11 = (LinearLayout) findViewById(R.id.kabine6);
            LinearLayout layout12 = (LinearLayout) findViewById(R.id.kx9);
            LinearLayout layout13 = (LinearLayout) findViewById(R.id.kabine9);
            LinearLayout layout14 = (LinearLayout) findViewById(R.id.kabine39);
            LinearLayout layout15 = (LinearLayout) findViewById(R.id.kabine69);
            // kx7 through kabine6 are shown and kx9 with its three kabine*9 layouts are hidden;
            // this is a wider set than the six layouts wayyrsid leaves visible.
            layout.setVisibility(View.VISIBLE);
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout4.setVisibility(View.VISIBLE);
            layout5.setVisibility(View.VISIBLE);
            layout6.setVisibility(View.VISIBLE);
            layout7.setVisibility(View.VISIBLE);
            layout8.setVisibility(View.VISIBLE);
            layout9.setVisibility(View.VISIBLE);
            layout10.setVisibility(View.VISIBLE);
            layout11.setVisibility(View.VISIBLE);
            layout12.setVisibility(View.GONE);
            layout13.setVisibility(View.GONE);
            layout14.setVisibility(View.GONE);
            layout15.setVisibility(View.GONE);


            // In this filler each row's bare, m and mcp columns hold the same number and mc is
            // "1". For example, row 0 is 200, 200, 1, 200.
            cTextMessgrdew.setText("200");
            cTextMessgrdewm.setText("200");
            cTextMessgrdewmc.setText("1");
            cTextMessgrdew1.setText("500");
            cTextMessgrdew1m.setText("500");
            cTextMessgrdew1mc.setText("1");


            // The mcp column is written for all twelve rows before the other columns of rows 2 to
            // 11. Each setText targets a separate view, so reordering these lines changes nothing
            // on screen.
            cTextMessgrdewmcp.setText("200");
            cTextMessgrdew1mcp.setText("500");
            cTextMessgrdew2mcp.setText("1000");
            cTextMessgrdew3mcp.setText("800");
            cTextMessgrdew4mcp.setText("1200");
            cTextMessgrdew5mcp.setText("1500");
            cTextMessgrdew6mcp.setText("2600");
            cTextMessgrdew7mcp.setText("3000");
            cTextMessgrdew8mcp.setText("5000");
            cTextMessgrdew9mcp.setText("6000");
            cTextMessgrdew10mcp.setText("7500");
            cTextMessgrdew11mcp.setText("10000");
            // Values are set row by row as listed, not sorted: row 2 gets 1000 and row 3 gets 800.
            cTextMessgrdew2.setText("1000");
            cTextMessgrdew2m.setText("1000");
            cTextMessgrdew2mc.setText("1");
            cTextMessgrdew3.setText("800");
            cTextMessgrdew3m.setText("800");
            cTextMessgrdew3mc.setText("1");
            cTextMessgrdew4.setText("1200");
            cTextMessgrdew4m.setText("1200");
            cTextMessgrdew4mc.setText("1");
            cTextMessgrdew5.setText("1500");
            cTextMessgrdew5m.setText("1500");
            cTextMessgrdew5mc.setText("1");
            cTextMessgrdew6.setText("2600");
            cTextMessgrdew6m.setText("2600");
            cTextMessgrdew6mc.setText("1");
            cTextMessgrdew7.setText("3000");
            cTextMessgrdew7m.setText("3000");
            cTextMessgrdew7mc.setText("1");
            cTextMessgrdew8.setText("5000");
            cTextMessgrdew8m.setText("5000");
            cTextMessgrdew8mc.setText("1");
            cTextMessgrdew9.setText("6000");
            cTextMessgrdew9m.setText("6000");
            cTextMessgrdew9mc.setText("1");
            cTextMessgrdew10.setText("7500");
            cTextMessgrdew10m.setText("7500");
            cTextMessgrdew10mc.setText("1");
            cTextMessgrdew11.setText("10000");
            cTextMessgrdew11m.setText("10000");
            cTextMessgrdew11mc.setText("1");
        } catch (Exception e1) {
        }
    }
    // Fills the row at position indx (1 to 12) and shows the rows that belong to it
    public void spaBagat( String cc,String cc1,String cc2,String cc3,int indx) {
        // The local names here do not match those in the other two fillers. layout8 is kabine, not
        // kx5; the kx5 field is used for indx 7 instead; and layout15 and layout16 are layyyyhcc
        // and chslflin.
        try{
            LinearLayout layout15 = (LinearLayout) findViewById(R.id.layyyyhcc);
            LinearLayout layout16 = (LinearLayout) findViewById(R.id.chslflin);
            LinearLayout layout = (LinearLayout) findViewById(R.id.kx7);
            LinearLayout layout1 = (LinearLayout) findViewById(R.id.kainhex);
            LinearLayout layout2 = (LinearLayout) findViewById(R.id.kabinhex3);
            LinearLayout layout3 = (LinearLayout) findViewById(R.id.kabinhex6);
            LinearLayout layout4 = (LinearLayout) findViewById(R.id.kx6);
            LinearLayout layout5 = (LinearLayout) findViewById(R.id.kabinhe);
            LinearLayout layout6 = (LinearLayout) findViewById(R.id.kabinhe3);
            LinearLayout layout7 = (LinearLayout) findViewById(R.id.kabinhe6);
            LinearLayout layout8 = (LinearLayout) findViewById(R.id.kabine);
            LinearLayout layout9 = (LinearLayout) findViewById(R.id.kabine3);
            LinearLayout layout10 = (LinearLayout) findViewById(R.id.kabine6);
            LinearLayout layout11 = (LinearLayout) findViewById(R.id.kx9);
            LinearLayout layout12 = (LinearLayout) findViewById(R.id.kabine9);
            LinearLayout layout13 = (LinearLayout) findViewById(R.id.kabine39);
            LinearLayout layout14 = (LinearLayout) findViewById(R.id.kabine69);
            // Each asterisk, and each of the two spellings of an Arabic word, is replaced by two
            // spaces and nothing is trimmed. Example: cc = "فئة*100" becomes "    100", which is
            // four spaces and then 100. The same cleaned text is used for whichever row indx
            // picks.
            String abt1 =cc.replace("*","  ").replace("فئة","  ").replace("فئه","  ");
            // Only indx 1 switches the screen into this mode. It leaves listViewqpspa as the only
            // visible list, hides view_desserts, shows layyyyhcc, hides chslflin, and sets the
            // txtref drawable. Later indices only fill their row and reveal its layout, so they
            // depend on an indx 1 call to have set up the screen.
            if (indx==1) {
                listViewqpmtn.setVisibility(View.GONE);
                listViewqpspa.setVisibility(View.VISIBLE);
                listViewqp.setVisibility(View.GONE);
                listViewqps.setVisibility(View.GONE);
                view_desserts.setVisibility(View.GONE);
                layout15.setVisibility(View.VISIBLE);
                layout16.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                cTextMessgrdew.setText(abt1);
                cTextMessgrdewm.setText(cc1);
                // Every row written by this method gets mc "3". The bare column takes the cleaned
                // cc, m takes cc1 unchanged and mcp takes cc3 unchanged.
                cTextMessgrdewmc.setText("3");
                cTextMessgrdewmcp.setText(cc3);

                txtref.setBackground(txtref.getContext().getResources().getDrawable(R.drawable.ic_logsabafon));

            }else if (indx==2) {
                cTextMessgrdew1.setText(abt1);
                cTextMessgrdew1m.setText(cc1);
                cTextMessgrdew1mc.setText("3");
                cTextMessgrdew1mcp.setText(cc3);
                layout2.setVisibility(View.VISIBLE);
            }else if (indx==3) {
                cTextMessgrdew2.setText(abt1);
                cTextMessgrdew2m.setText(cc1);
                cTextMessgrdew2mc.setText("3");
                cTextMessgrdew2mcp.setText(cc3);
                layout3.setVisibility(View.VISIBLE);
            }else if (indx==4) {
                cTextMessgrdew3.setText(abt1);
                cTextMessgrdew3m.setText(cc1);
                cTextMessgrdew3mc.setText("3");
                cTextMessgrdew3mcp.setText(cc3);
                // indx 4 and indx 10 each reveal two layouts (kx6 with kabinhe, and kx9 with
                // kabine9), and indx 7 reveals the kx5 field together with kabine. Every other
                // index reveals one layout.
                layout4.setVisibility(View.VISIBLE);
                layout5.setVisibility(View.VISIBLE);
            }else if (indx==5) {
                // Branches 2 to 11 only make layouts visible and never hide any, so layouts left
                // visible by an earlier wayyrsid or ymnBagatr call stay on screen. An indx outside
                // 1 to 12 matches no branch, so nothing is written or shown.
                cTextMessgrdew4.setText(abt1);
                cTextMessgrdew4m.setText(cc1);
                cTextMessgrdew4mc.setText("3");
                cTextMessgrdew4mcp.setText(cc3);
                layout6.setVisibility(View.VISIBLE);
            }else if (indx==6) {
                cTextMessgrdew5.setText(abt1);
                cTextMessgrdew5m.setText(cc1);
                cTextMessgrdew5mc.setText("3");
                cTextMessgrdew5mcp.setText(cc3);
                layout7.setVisibility(View.VISIBLE);
            }else if (indx==7) {
                cTextMessgrdew6.setText(abt1);
                cTextMessgrdew6m.setText(cc1);
                cTextMessgrdew6mc.setText("3");
                cTextMessgrdew6mcp.setText(cc3);
                kx5.setVisibility(View.VISIBLE);
                layout8.setVisibility(View.VISIBLE);
            }else if (indx==8) {
                cTextMessgrdew7.setText(abt1);
                cTextMessgrdew7m.setText(cc1);
                cTextMessgrdew7mc.setText("3");
                cTextMessgrdew7mcp.setText(cc3);
                layout9.setVisibility(View.VISIBLE);
            }else if (indx==9) {
                cTextMessgrdew8.setText(abt1);
                cTextMessgrdew8m.setText(cc1);
                cTextMessgrdew8mc.setText("3");
                cTextMessgrdew8mcp.setText(cc3);
                layout10.setVisibility(View.VISIBLE);
            }else if (indx==10) {
                cTextMessgrdew9.setText(abt1);
                cTextMessgrdew9m.setText(cc1);
                cTextMessgrdew9mc.setText("3");
                cTextMessgrdew9mcp.setText(cc3);
                layout11.setVisibility(View.VISIBLE);
                layout12.setVisibility(View.VISIBLE);
            }else if (indx==11) {
                cTextMessgrdew10.setText(abt1);
                cTextMessgrdew10m.setText(cc1);
                cTextMessgrdew10mc.setText("3");
                cTextMessgrdew10mcp.setText(cc3);
                layout13.setVisibility(View.VISIBLE);
            }else if (indx==12) {
                cTextMessgrdew11.setText(abt1);
                cTextMessgrdew11m.setText(cc1);
                cTextMessgrdew11mc.setText("3");
                cTextMessgrdew11mcp.setText(cc3);
                layout14.setVisibility(View.GONE);
            }
        } catch (Exception e2) {
            // Unlike every other handler here, this method shows a failure to the user, as the
            // exception's message in a long toast.
            Toast.makeText(this, e2.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
