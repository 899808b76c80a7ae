package com.bravovex.AlsareeaCkash;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class DesertAdapter extends ArrayAdapter<Dessert> {

    private static final String LOG_TAG = DesertAdapter.class.getSimpleName();

    /**
     * Constructor
     *
     * @param context of the app
     * @param desserts is the list of desserts, which is the data source of the adapter
     */
    public DesertAdapter(Activity context, ArrayList<Dessert> desserts) {
        super(context, 0, desserts);
    }

    /**
     * Returns a list item view that displays information about the dessert at the given position
     * in the list of desserts.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Check if the existing view is being reused, otherwise inflate the view
        View listItemView = convertView;
        if (listItemView == null) {
            listItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item, parent, false);
        }

        // Get the desert object located at this position in the list
        Dessert currentDesert = getItem(position);

        // Find the TextView with view ID dessert_name
        TextView nameTextView = (TextView) listItemView.findViewById(R.id.dessert_name);
        // Display the dessert name of the current dessert in that TextView
        nameTextView.setText(currentDesert.getDessertName());


        // Find the TextView with view ID dessert_number
        TextView numberTextView = (TextView) listItemView.findViewById(R.id.dessert_number);
        // Display the version of the current dessert in that TextView
        numberTextView.setText(String.valueOf(currentDesert.getDessertNumber()));

        // Find the ImageView with view ID list_item_icon
        ImageView iconView = (ImageView) listItemView.findViewById(R.id.list_item_icon);
        // Display the image  of the current dessert in that ImageView
        iconView.setImageResource(currentDesert.getImageResourceId());


        // Return the whole list item layout so that it can be shown in the ListView.
        return listItemView;
    }
}
