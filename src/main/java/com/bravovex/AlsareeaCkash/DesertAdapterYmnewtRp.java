/*
 * Binds DessertYMnewtRp items to list_report rows. English month and day names and AM/PM in the
 * name are replaced with Arabic literals, and then the number text is styled by a single status
 * phrase. Names containing it get red text and a right-hand icon. All others get blue text and an
 * icon drawn above the text. Binding after inflation runs in a catch-all, so a thrown exception
 * returns the row as bound so far.
 */
package com.bravovex.AlsareeaCkash;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class DesertAdapterYmnewtRp extends ArrayAdapter<DessertYMnewtRp> {
    private static final String LOG_TAG = DesertAdapterYmnewtRp.class.getSimpleName();

    public DesertAdapterYmnewtRp(Activity context, ArrayList<DessertYMnewtRp> desserts) {
        super(context, 0, desserts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_report, parent, false);
        }
        try {
            DessertYMnewtRp currentDessert = getItem(position);


            TextView nameTextView = (TextView) convertView.findViewById(R.id.dessert_name);
            TextView numberTextView = (TextView) convertView.findViewById(R.id.dessert_number);


            // Show English month and day names and AM/PM in Arabic
            nameTextView.setText(String.valueOf(currentDessert.getDessertName()).replace("January", "يناير").replace("February", "فبراير").replace("March", "مارس").replace("April", "ابريل")
                    .replace("May", "مايو").replace("June", "يونيو").replace("July", "يوليو").replace("August", "أغسطس").replace("September", "سبتمبر").replace("October", "اكتوبر").replace("November", "نوفمبر")
                    .replace("December", "ديسمبر").replace("Saturday", "السبت").replace("Sunday", "الاحد").replace("Monday", "الاثنين").replace("Tuesday", "الثلاثاء").replace("Wednesday", "الاربعاء")
                    .replace("Thursday", "الخميس").replace("Friday", "الجمعة").replace("PM", "مساء").replace("AM", "صباحآ"));
            // The check runs on the translated text read back from the view. valueOf turns the
            // boolean into "true" or "false", so the comparison below is the boolean test itself.
            String va1 = String.valueOf(nameTextView.getText().toString().contains("غير جاهز"));

                numberTextView.setText(String.valueOf(currentDessert.getDessertNumber()));
                // Only this one phrase is tested, so there are just two outcomes.
                if (va1.equals("true")) {

                    Drawable img = getContext().getResources().getDrawable(R.drawable.messenger_button_white_bg_round);
                    int h = img.getIntrinsicHeight();
                    int w = img.getIntrinsicWidth();
                    // Bounds come from the icon's own size, since setCompoundDrawables draws
                    // nothing for an unbounded drawable.
                    img.setBounds(0, 0, w, h);

                    numberTextView.setTextColor(Color.parseColor("#940202"));

                    numberTextView.setCompoundDrawables(null, null, img, null);


                }

                else
                {
                    Drawable img = getContext().getResources().getDrawable(R.drawable.ic_person_pin_circle_black_24dp);
                    int h = img.getIntrinsicHeight();
                    int w = img.getIntrinsicWidth();
                    numberTextView.setTextColor(Color.parseColor("#00259f"));
                    img.setBounds(0, 0, w, h);
                    numberTextView.setCompoundDrawables(null, null, img, null);

                    Drawable myImgg = getContext().getResources().getDrawable(R.drawable.mj);
                    int xh = img.getIntrinsicHeight();
                    int xw = img.getIntrinsicWidth();
                    numberTextView.setTextColor(Color.parseColor("#00259f"));
                    // mj is sized from the first icon's intrinsic width and height, not its own,
                    // with its top edge at 6. For example, a 48×48 first icon gives bounds (0, 6,
                    // 48, 48), which is 42 pixels tall.
                    myImgg.setBounds(0, 6, xw, xh);
                    // setCompoundDrawables replaces all four slots at once, so this call drops the
                    // right-hand icon set just above and leaves only mj, drawn on top.
                    numberTextView.setCompoundDrawables(null, myImgg, null, null);




                }


            }


        catch(Exception ex)
        {

        }

        return convertView;
    }

}
