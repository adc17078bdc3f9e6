/*
 * Butter Knife binding that finds the fragment container, toolbar and toolbar title in a
 * RegistrationActivity's view tree and stores them in its fields, then clears them again on
 * unbind.
 */
package com.aldelia.taxofon.ui.registration;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity activity;

  public RegistrationActivity_ViewBinding(RegistrationActivity activity, View view) {
    this.activity = activity;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type.
    activity.mFragmentContainer = Utils.findRequiredViewAsType(view, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mToolbarTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RegistrationActivity activity = this.activity;
    // The activity reference is cleared first, so a second unbind call throws instead of running
    // twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mFragmentContainer = null;
    activity.mToolbar = null;
    activity.mToolbarTitle = null;
  }
}
