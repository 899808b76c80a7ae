/*
 * Binds DessertYMnewt items to list_mobilnew rows. In the name, English month names, day names and
 * AM/PM are swapped for Arabic literals. The number text then gets a colour and a right-hand icon
 * chosen by which status phrase the translated name contains: red with ic_nott, green with waiti,
 * or blue with ic_tmmt. Everything after inflation runs inside a catch-all, so an exception
 * returns the row bound only up to that point.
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

public class DesertAdapterYmnewt extends ArrayAdapter<DessertYMnewt> {
    private static final String LOG_TAG = DesertAdapterYmnewt.class.getSimpleName();

    public DesertAdapterYmnewt(Activity context, ArrayList<DessertYMnewt> desserts) {
        super(context, 0, desserts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_mobilnew, parent, false);
        }
        try {
            DessertYMnewt currentDessert = getItem(position);


            TextView nameTextView = (TextView) convertView.findViewById(R.id.dessert_name);
            TextView numberTextView = (TextView) convertView.findViewById(R.id.dessert_number);


            // Show English month and day names and AM/PM in Arabic
            nameTextView.setText(String.valueOf(currentDessert.getDessertName()).replace("January", "يناير").replace("February", "فبراير").replace("March", "مارس").replace("April", "ابريل")
                    .replace("May", "مايو").replace("June", "يونيو").replace("July", "يوليو").replace("August", "أغسطس").replace("September", "سبتمبر").replace("October", "اكتوبر").replace("November", "نوفمبر")
                    .replace("December", "ديسمبر").replace("Saturday", "السبت").replace("Sunday", "الاحد").replace("Monday", "الاثنين").replace("Tuesday", "الثلاثاء").replace("Wednesday", "الاربعاء")
                    .replace("Thursday", "الخميس").replace("Friday", "الجمعة").replace("PM", "مساء").replace("AM", "صباحآ"));
            // The status checks read the name back from the view after translation. Replacement is
            // case-sensitive and matches inside longer words, e.g. "Friday, June 7 10:15 AM"
            // becomes "الجمعة, يونيو 7 10:15 صباحآ". String.valueOf of the boolean yields "true"
            // or "false", so comparing with "true" below is just the boolean test.
            String va1 = String.valueOf(nameTextView.getText().toString().contains("غير جاهز"));
            String va = String.valueOf(nameTextView.getText().toString().contains("قيد الانتظار"));
                numberTextView.setText(String.valueOf(currentDessert.getDessertNumber()));
                // This phrase is tested first, so a name containing both phrases gets the red
                // style.
                if (va1.equals("true")) {

                    Drawable img = getContext().getResources().getDrawable(R.drawable.ic_nott);
                    int h = img.getIntrinsicHeight();
                    int w = img.getIntrinsicWidth();
                    // setCompoundDrawables draws nothing without bounds, so the icon's intrinsic
                    // size is applied before it is attached.
                    img.setBounds(0, 0, w, h);

                    numberTextView.setTextColor(Color.parseColor("#940202"));

                    numberTextView.setCompoundDrawables(null, null, img, null);


                }
                else if (va.equals("true")) {


                    Drawable img = getContext().getResources().getDrawable(R.drawable.waiti);

                    int h = img.getIntrinsicHeight();
                    int w = img.getIntrinsicWidth();
                    img.setBounds(0, 0, w, h);

                    numberTextView.setTextColor(Color.parseColor("#00F913"));

                    numberTextView.setCompoundDrawables(null, null, img, null);


                }
                else
                {
                    // Any name with neither phrase lands here. Every branch sets both the colour
                    // and the icon, so a recycled row never keeps the previous item's status look.
                    Drawable img = getContext().getResources().getDrawable(R.drawable.ic_tmmt);
                    int h = img.getIntrinsicHeight();
                    int w = img.getIntrinsicWidth();
                    numberTextView.setTextColor(Color.parseColor("#00259f"));
                    img.setBounds(0, 0, w, h);
                    numberTextView.setCompoundDrawables(null, null, img, null);
                }
        }
        catch(Exception ex)
        {

        }

        return convertView;
    }

}
