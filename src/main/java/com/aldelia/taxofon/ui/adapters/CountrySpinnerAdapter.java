/*
 * Backs a spinner of countries in which each row pairs a flag drawable with a name, both taken
 * from array resources by position. The constructor turns the flag array into resource ids once,
 * while the names can be read again through reloadLocales. getView and getDropDownView inflate a
 * fresh row on each call, using different layouts but filling them the same way.
 */
package com.aldelia.taxofon.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.modera.takso.R;

public class CountrySpinnerAdapter extends BaseAdapter {

    private final Context context;

    private String[] localeNames;
    private int flagResIds[];

    public CountrySpinnerAdapter(Activity activity) {
        context = activity;
        TypedArray ta = activity.getResources().obtainTypedArray(R.array.flags);
        flagResIds = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            // A flag entry that is not a resource reference yields -1 here.
            flagResIds[i] = ta.getResourceId(i, -1);
        }
        // recycle hands the TypedArray back to the framework, and its values are already stored in
        // flagResIds at this point.
        ta.recycle();
        localeNames = context.getResources().getStringArray(R.array.locale);
    }

    /**
     * Re-reads the names from the current resources and tells the spinner to redraw; the flag ids
     * are not reloaded.
     */
    public void reloadLocales(){
        localeNames = context.getResources().getStringArray(R.array.locale);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return localeNames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A position past the end wraps round: with 5 names, position 7 shows entry 2.
        if (position >= getCount()) {
            position = position % getCount();
        }
        View spinnerRow = LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_item, null);

        ((ImageView) spinnerRow.findViewById(R.id.image_view_country_flag)).setImageResource(flagResIds[position]);
        ((TextView) spinnerRow.findViewById(R.id.text_view_country_name)).setText(localeNames[position]);

        return spinnerRow;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= getCount()) {
            position = position % getCount();
        }
        View spinnerRow = LayoutInflater.from(context).inflate(R.layout.spinner_item, null);

        ((ImageView) spinnerRow.findViewById(R.id.image_view_country_flag)).setImageResource(flagResIds[position]);
        ((TextView) spinnerRow.findViewById(R.id.text_view_country_name)).setText(localeNames[position]);

        return spinnerRow;
    }
}
