/*
 * Fills one list_mobil row per DessertYM item with its name, number and icon, inflating the layout
 * only when the list offers no recycled row. Each call rebinds all three views, so a reused row
 * never keeps another item's values.
 */
package com.bravovex.AlsareeaCkash;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class DesertAdapterYm extends ArrayAdapter<DessertYM> {
    private static final String LOG_TAG = DesertAdapterYm.class.getSimpleName();

    public DesertAdapterYm(Activity context, ArrayList<DessertYM> desserts) {
        super(context, 0, desserts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_mobil, parent, false);

        }
        DessertYM currentDessert = getItem(position);


        TextView nameTextView = (TextView) convertView.findViewById(R.id.dessert_name);
        nameTextView.setText(currentDessert.getDessertName());

        TextView numberTextView = (TextView) convertView.findViewById(R.id.dessert_number);
        // The int number is converted to text first. Passing an int straight to setText would be
        // read as a string resource id.
        numberTextView.setText(String.valueOf(currentDessert.getDessertNumber()));
        Button mapp = (Button) convertView.findViewById(R.id.btwm);
        Button mapgm = (Button) convertView.findViewById(R.id.bmt);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.list_item_icon);

        imageView.setImageResource(currentDessert.getImageResourceId());

        return convertView;
    }
}
