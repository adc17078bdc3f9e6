/*
 * Connects a SelectCountryCodeFragment to its layout by looking up the country code ListView.
 * unbind clears that field and may run only once.
 */
package com.aldelia.taxofon.ui.account;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

/**
 * Implementation of {@link butterknife.Unbinder} for
 * {@link SelectCountryCodeFragment}.
 *
 */
public class SelectCountryCodeFragment_ViewBinding implements Unbinder {
    private SelectCountryCodeFragment target;

    public SelectCountryCodeFragment_ViewBinding(SelectCountryCodeFragment target, View source) {
        this.target = target;

        // This throws at bind time if the layout has no ListView with this id.
        target.mListViewCountryCodes = Utils.findRequiredViewAsType(source, R.id.lv_country_codes, "field 'mListViewCountryCodes'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectCountryCodeFragment target = this.target;
        // A repeated unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListViewCountryCodes = null;
    }
}
