/*
 * ButterKnife binding for ValidateEmailFragment. It finds the check-profile text view, stores it
 * in the fragment and attaches a click listener that calls actionCheckProfile. unbind reverses
 * both steps.
 */
package com.aldelia.taxofon.ui.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class ValidateEmailFragment_ViewBinding implements Unbinder {
  private ValidateEmailFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View checkProfileView;

  public ValidateEmailFragment_ViewBinding(final ValidateEmailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_check_profile, "field 'tvCheckProfile' and method 'actionCheckProfile'");
    target.tvCheckProfile = Utils.castView(view, R.id.tv_check_profile, "field 'tvCheckProfile'", AppCompatTextView.class);
    checkProfileView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a quick double tap calls actionCheckProfile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionCheckProfile();
      }
    });
  }

  @Override
  public void unbind() {
    ValidateEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckProfile = null;

    checkProfileView.setOnClickListener(null);
    checkProfileView = null;
  }
}
