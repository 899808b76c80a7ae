/*
 * Turns each bagDessert into a list row whose layout depends on its type text: "1", "2" and "3"
 * each have their own item layout, and any other value shares a fourth. getView fills the type,
 * name, number and amount views of every row. For type "1" it also styles the row's button in one
 * of two states, chosen by whether the name contains a fixed marker text.
 */
package com.bravovex.AlsareeaCkash;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

class bagDesertAdapter extends ArrayAdapter<bagDessert> {
    public bagDesertAdapter(Activity context, ArrayList<bagDessert> bagDesserts) {
        // The layout resource id is unused because getView inflates its own layouts
        super(context, 0, bagDesserts);
    }

    private static final String LOG_TAG = "bagDesertAdapter";

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        bagDessert currentDessert = getItem(position);
        // String.valueOf turns a null type into the text "null", which gets the last layout below.
        String ttuuu = String.valueOf(currentDessert.getDessertTyup());

        // Pick the item layout by the dessert type, reusing an existing view when possible
        if (ttuuu.equals("1")) {
            // A recycled view is reused only when it was inflated for the same type, so mixed
            // types never show another type's layout.
            if (convertView == null || !ttuuu.equals(convertView.getTag())) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.list_itemymb, parent, false);
                convertView.setTag(ttuuu);
            }
        }
            else
            if (ttuuu.equals("2")) {
                if (convertView == null || !ttuuu.equals(convertView.getTag())) {
                    convertView = LayoutInflater.from(getContext()).inflate(
                            R.layout.list_itemmtn, parent, false);
                    convertView.setTag(ttuuu);
                }
            }
            else
            if (ttuuu.equals("3")) {
                if (convertView == null || !ttuuu.equals(convertView.getTag())) {
                    convertView = LayoutInflater.from(getContext()).inflate(
                            R.layout.list_itemspa, parent, false);
                    convertView.setTag(ttuuu);
                }
            }
            else
            {
                if (convertView == null || !ttuuu.equals(convertView.getTag())) {
                    convertView = LayoutInflater.from(getContext()).inflate(
                            R.layout.list_itemusss, parent, false);
                    convertView.setTag(ttuuu);
                }
            }

        // Each of the four layouts must contain dessertyp, dessert_name, dessert_number and
        // dessermm, because these views are used without a null check.
        TextView wwdtyu = (TextView) convertView.findViewById(R.id.dessertyp);
        wwdtyu.setText(currentDessert.getDessertTyup());
        TextView numberView = (TextView) convertView.findViewById(R.id.dessert_name);
        numberView.setText(currentDessert.getDessertName());
        String sts = numberView.getText().toString();


        // The marker is searched in the name as set on the view. When a type "1" row contains it,
        // the button gets the first label, the ic_ymnfal icon and dark red text.
        int yu = sts.indexOf("<<   الباقة فعالة   >>");
        if (yu != -1 && ttuuu.equals("1"))
        {
            try
            {
                Button btntnfith = (Button)  convertView.findViewById(R.id.btntnfith);

                btntnfith.setText("تجديد");

                Drawable img = getContext().getResources().getDrawable( R.drawable.ic_ymnfal );
                int h = img.getIntrinsicHeight();
                int w = img.getIntrinsicWidth();
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its intrinsic size first; with empty bounds the icon would not show.
                img.setBounds( 0, 0,w, h );
                btntnfith.setTextColor(Color.parseColor("#940202"));
                btntnfith.setCompoundDrawables( null, img, null, null );


            }
            catch (Exception w4){}


        }
        else if (ttuuu.equals("1"))
        {
            Button btntnfith = (Button)  convertView.findViewById(R.id.btntnfith);
            btntnfith.setText("تفعيل");

            Drawable img = getContext().getResources().getDrawable( R.drawable.ic_ymop );
            int h = img.getIntrinsicHeight();
            int w = img.getIntrinsicWidth();
            img.setBounds( 0, 0,w, h );
            btntnfith.setTextColor(btntnfith.getContext().getResources().getColor(R.color.black));
            btntnfith.setCompoundDrawables( null, img, null, null );

            numberView.setTextColor(numberView.getContext().getResources().getColor(R.color.black));

        }
        TextView numberamety = (TextView) convertView.findViewById(R.id.dessert_number);
        // Number and amount go through String.valueOf, so a null amount appears as the text
        // "null".
        numberamety.setText(String.valueOf(currentDessert.getDessertNumber()));

        TextView dessermm = (TextView) convertView.findViewById(R.id.dessermm);
        dessermm.setText(String.valueOf(currentDessert.getDessertamount()));

        return convertView;
    }

}
