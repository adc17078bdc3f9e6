/*
 * Backs a list of country calling codes that has one selected row. getView shows each entry as two
 * radio buttons, the calling code prefixed with "+" and the country name, and checks both only on
 * the selected position. setSelectedPosition moves the selection and asks the list to redraw.
 */
package com.aldelia.taxofon.ui.account;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.data.model.http.response.country_codes.CountryCode;
import com.modera.takso.R;

import java.util.List;

public class CountryCodeAdapter extends BaseAdapter {
    private List<CountryCode> countries;

    /**
     * Starts at 0, so the first country shows as selected until setSelectedPosition is called.
     */
    int selectedPosition = 0;

    public CountryCodeAdapter(List<CountryCode> countries) {
        this.countries = countries;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public CountryCode getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not identities of the countries.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag, so there is no new inflate or view
        // lookup for it.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_country_code, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For example, a calling code of 123 renders as "+123".
        holder.mRadioButtonCode.setText("+" + getItem(position).callingCode);
        holder.mRadioButtonName.setText(getItem(position).getCountryName());

        // Both branches set the checked state explicitly. A recycled row may still carry the check
        // from the position it showed before.
        if (selectedPosition == position) {
            holder.mRadioButtonCode.setChecked(true);
            holder.mRadioButtonName.setChecked(true);
        } else {
            holder.mRadioButtonCode.setChecked(false);
            holder.mRadioButtonName.setChecked(false);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.rb_country_code)
        RadioButton mRadioButtonCode;
        @BindView(R.id.rb_country_name)
        RadioButton mRadioButtonName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
