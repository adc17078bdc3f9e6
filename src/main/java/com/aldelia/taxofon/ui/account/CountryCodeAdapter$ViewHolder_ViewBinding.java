/*
 * Binds a CountryCodeAdapter row holder to its row view by storing the row's two radio buttons,
 * code and name, in the holder. Unbind clears them and the saved target, and a second unbind
 * throws IllegalStateException.
 */
package com.aldelia.taxofon.ui.account;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class CountryCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CountryCodeAdapter.ViewHolder target;

    public CountryCodeAdapter$ViewHolder_ViewBinding(CountryCodeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both lookups throw at bind time if the row layout lacks the id or the view is not a
        // RadioButton.
        target.mRadioButtonCode = Utils.findRequiredViewAsType(source, R.id.rb_country_code, "field 'mRadioButtonCode'", RadioButton.class);
        target.mRadioButtonName = Utils.findRequiredViewAsType(source, R.id.rb_country_name, "field 'mRadioButtonName'", RadioButton.class);
    }

    @Override
    public void unbind() {
        CountryCodeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioButtonCode = null;
        target.mRadioButtonName = null;
    }
}
