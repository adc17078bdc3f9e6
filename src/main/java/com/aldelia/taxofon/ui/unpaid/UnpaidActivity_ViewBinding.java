/*
 * ButterKnife binding for UnpaidActivity. The constructor finds the toolbar and the fragment
 * container in the source view and assigns them to the activity; a missing view or a wrong type
 * throws. unbind clears both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.aldelia.taxofon.ui.unpaid;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class UnpaidActivity_ViewBinding implements Unbinder {
    private UnpaidActivity target;

    public UnpaidActivity_ViewBinding(UnpaidActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        UnpaidActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mFragmentContainer = null;
    }
}
