/*
 * Attaches one favourites row's title TextView and container FrameLayout to its ViewHolder's
 * fields. It throws through ButterKnife's Utils if either id is missing or has the wrong type, and
 * clears both fields again in unbind().
 */
package com.aldelia.taxofon.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class PickUpDestinationFavouritesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PickUpDestinationFavouritesAdapter.ViewHolder target;

    public PickUpDestinationFavouritesAdapter$ViewHolder_ViewBinding(PickUpDestinationFavouritesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
        target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'mFrameLayoutContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PickUpDestinationFavouritesAdapter.ViewHolder target = this.target;
        // A second unbind() throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewTitle = null;
        target.mFrameLayoutContainer = null;
    }
}
