package com.bravovex.AlsareeaCkash;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class DesertAdapterNot extends ArrayAdapter<DessertYNot> {


    /** Tag to be used for logs. */
    private static final String LOG_TAG = DesertAdapterNot.class.getSimpleName();

    /**
     * Constructor
     *
     * @param context of the app
     * @param desserts is the list of desserts, which is the data source of the adapter
     */
    public DesertAdapterNot(Activity context, ArrayList<DessertYNot> desserts) {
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
                    R.layout.list_mobilnoti, parent, false);
        }

        try {
            // Get the dessert object located at this position in the list
            DessertYNot currentDesert = getItem(position);

            // Find the TextView with view ID dessert_name
            TextView nameTextView = (TextView) listItemView.findViewById(R.id.dessert_name);
            // Display the dessert name of the current dessert in that TextView
            nameTextView.setText(String.valueOf(currentDesert.getDessertName())
                    .replace("January", "يناير")
                    .replace("February", "فبراير")
                    .replace("March", "مارس")
                    .replace("April", "ابريل")
                    .replace("May", "مايو")
                    .replace("June", "يونيو")
                    .replace("July", "يوليو")
                    .replace("August", "أغسطس")
                    .replace("September", "سبتمبر")
                    .replace("October", "اكتوبر")
                    .replace("November", "نوفمبر")
                    .replace("December", "ديسمبر")
                    .replace("Saturday", "السبت")
                    .replace("Sunday", "الاحد")
                    .replace("Monday", "الاثنين")
                    .replace("Tuesday", "الثلاثاء")
                    .replace("Wednesday", "الاربعاء")
                    .replace("Thursday", "الخميس")
                    .replace("Friday", "الجمعة")
                    .replace("PM", "مساء")
                    .replace("AM", "صباحآ")
            );
            ((TextView) listItemView.findViewById(R.id.dessert_number)).setText(currentDesert.getDessertNumber());


        } catch (Exception r) {
        }


        return listItemView;
    }
}
