/*
 * Binds DessertYMnewtymn items to the same list_mobilnew row layout. The name has English month
 * names, day names and AM/PM replaced with Arabic literals. The number text is then coloured and
 * given a right-hand icon according to which of two status phrases the translated name contains,
 * with blue and ic_tmmt as the fallback. All binding after inflation is wrapped in a catch-all, so
 * an exception returns the row partly bound.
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

public class DesertAdapterYmnewtymn extends ArrayAdapter<DessertYMnewtymn> {
    private static final String LOG_TAG = DesertAdapterYmnewtymn.class.getSimpleName();

    public DesertAdapterYmnewtymn(Activity context, ArrayList<DessertYMnewtymn> desserts) {
        super(context, 0, desserts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_mobilnew, parent, false);
        }
        try {
            DessertYMnewtymn currentDessert = getItem(position);


            TextView nameTextView = (TextView) convertView.findViewById(R.id.dessert_name);
            TextView numberTextView = (TextView) convertView.findViewById(R.id.dessert_number);


            // Show English month and day names and AM/PM in Arabic
            nameTextView.setText(String.valueOf(currentDessert.getDessertName()).replace("January", "يناير").replace("February", "فبراير").replace("March", "مارس").replace("April", "ابريل")
                    .replace("May", "مايو").replace("June", "يونيو").replace("July", "يوليو").replace("August", "أغسطس").replace("September", "سبتمبر").replace("October", "اكتوبر").replace("November", "نوفمبر")
                    .replace("December", "ديسمبر").replace("Saturday", "السبت").replace("Sunday", "الاحد").replace("Monday", "الاثنين").replace("Tuesday", "الثلاثاء").replace("Wednesday", "الاربعاء")
                    .replace("Thursday", "الخميس").replace("Friday", "الجمعة").replace("PM", "مساء").replace("AM", "صباحآ"));
            // Both checks use the name as it reads after translation. Replacement is
            // case-sensitive and hits substrings, e.g. "Monday, May 3 9:00 PM" becomes "الاثنين,
            // مايو 3 9:00 مساء". valueOf gives "true" or "false", so the string comparisons below
            // act as plain boolean tests.
            String va1 = String.valueOf(nameTextView.getText().toString().contains("غير جاهز"));
            String va = String.valueOf(nameTextView.getText().toString().contains("قيد الانتظار"));

            numberTextView.setText(String.valueOf(currentDessert.getDessertNumber()));
            // Tested before the second phrase, so a name holding both is shown red with ic_nott.
            if (va1.equals("true")) {

                Drawable img = getContext().getResources().getDrawable(R.drawable.ic_nott);
                int h = img.getIntrinsicHeight();
                int w = img.getIntrinsicWidth();
                // Intrinsic bounds are required here, because setCompoundDrawables does not draw a
                // drawable that has no bounds.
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
                // Reached when neither phrase appears. Since every branch sets both the colour and
                // the icon, a reused row is fully restyled for the new item.
                Drawable img = getContext().getResources().getDrawable(R.drawable.ic_tmmt);
                int h = img.getIntrinsicHeight();
                int w = img.getIntrinsicWidth();
                numberTextView.setTextColor(Color.parseColor("#00259f"));
                img.setBounds(0, 0, w, h);
                numberTextView.setCompoundDrawables(null, null, img, null);






            }




        } catch(Exception ex)
        {

        }

        return convertView;
    }

}
