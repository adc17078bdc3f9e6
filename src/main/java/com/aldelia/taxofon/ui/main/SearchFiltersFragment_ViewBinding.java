/*
 * Fills the fragment's filters container field from the given view tree. It fails with an
 * exception if the id is missing or the view is not a LinearLayout, and nulls the field again in
 * unbind().
 */
package com.aldelia.taxofon.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class SearchFiltersFragment_ViewBinding implements Unbinder {
    private SearchFiltersFragment target;

    public SearchFiltersFragment_ViewBinding(SearchFiltersFragment target, View source) {
        this.target = target;

        target.mLinearLayoutFiltersContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_filters_container, "field 'mLinearLayoutFiltersContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchFiltersFragment target = this.target;
        // Calling unbind() twice throws, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayoutFiltersContainer = null;
    }
}
