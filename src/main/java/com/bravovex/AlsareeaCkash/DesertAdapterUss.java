/*
 * Binds Dessertusse items to list rows. It picks one of four row layouts from the item's type
 * value ("1", "2", "3" or "5") and fills the type, name, number and amount text views.
 * getItemViewType maps those types to view-type slots 0–3, so the list only hands back a recycled
 * row that was inflated from the same layout. That is why getView inflates only when convertView
 * is null. For type "1" rows it also restyles a button, depending on whether the name contains a
 * fixed marker string.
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

class DesertAdapterUss extends ArrayAdapter<Dessertusse> {
    private static final String LOG_TAG = Dessertusse.class.getSimpleName();

    public DesertAdapterUss(Activity context, ArrayList<Dessertusse> desserts) {
        super(context, 0, desserts);
    }

    @Override
    public int getViewTypeCount() {
        // Four distinct row layouts, matching the four slots 0–3 that getItemViewType returns.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is compared in its text form, so a numeric type 5 becomes "5" and maps to slot
        // 3. Any other value gets IGNORE_ITEM_VIEW_TYPE, which keeps such rows out of recycling.
        switch (String.valueOf(getItem(position).getDessertTyup())) {
            case "1": return 0;
            case "2": return 1;
            case "3": return 2;
            case "5": return 3;
            default: return IGNORE_ITEM_VIEW_TYPE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        Dessertusse currentDessertusse = getItem(position);
        // Uses the same text form as getItemViewType, so the layout inflated here agrees with the
        // view-type slot the list used to pick convertView.
        String x = String.valueOf(currentDessertusse.getDessertTyup());
        // Each item type has its own row layout
        if (x.equals("1") )

        {
            // Declared view types make a recycled convertView come from the same layout as this
            // item's type.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.list_itemymb, parent, false);
            }
        }
        else if  (x.equals("2") ) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.list_itemmtn, parent, false);
            }
        }
        else if  (x.equals("3") ) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.list_itemspa, parent, false);
            }
        }
        else if
                (x.equals("5")  ) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.list_itemusss, parent, false);
            }
        }
        TextView yy = convertView.findViewById(R.id.dessertyp);
        yy.setText(currentDessertusse.getDessertTyup());

        TextView nameTextView = (TextView) convertView.findViewById(R.id.dessert_name);
        nameTextView.setText(currentDessertusse.getDessertName());

        // The marker test reads the name back from the view after it was set. Only type "1" rows
        // go into either branch, since only their layout is styled through the btntnfith button.
        if
        ((nameTextView.getText().toString().indexOf("<<   \u0627\u0644\u0628\u0627\u0642\u0629 \u0641\u0639\u0627\u0644\u0629   >>") != -1) && x.equals("1")  ) {
            // Any exception while restyling is swallowed, and the row keeps whatever button state
            // it had.
            try {
                Button mapp = convertView.findViewById(R.id.btntnfith);
                mapp.setText("تجديد");

                Drawable img = getContext().getResources().getDrawable(R.drawable.ic_ymnfal);
                int h = img.getIntrinsicHeight();
                int w = img.getIntrinsicWidth();
                // setCompoundDrawables draws nothing for a drawable without bounds, so the icon's
                // own intrinsic size is applied first.
                img.setBounds(0, 0, w, h);
                mapp.setTextColor(Color.parseColor("#940202"));
                mapp.setCompoundDrawables(null, img, null, null);
            } catch (Exception e) {
            }
        }
        else if(x.equals("1") )
                {
                    Button mapp = convertView.findViewById(R.id.btntnfith);
                    mapp.setText("تفعيل");

                    Drawable img = getContext().getResources().getDrawable(R.drawable.ic_ymop);
                    int h = img.getIntrinsicHeight();
                    int w = img.getIntrinsicWidth();
                    img.setBounds(0, 0, w, h);
                    mapp.setTextColor(mapp.getContext().getResources().getColor(R.color.black));
                    mapp.setCompoundDrawables(null, img, null, null);
                    nameTextView.setTextColor(nameTextView.getContext().getResources().getColor(R.color.black));

                }


        TextView numberTextView = (TextView) convertView.findViewById(R.id.dessert_number);
        // The number and amount are turned into text with String.valueOf before display.
        numberTextView.setText(String.valueOf(currentDessertusse.getDessertNumber()));


        TextView numbermm = (TextView) convertView.findViewById(R.id.dessermm);
        numbermm.setText(String.valueOf(currentDessertusse.getDessertamount()));

        return convertView;
    }
}
