/*
 * ButterKnife binding for RateFragment. It assigns the seven required views by id and routes the
 * not-now button to dontRateNow and the save button to saveRating through debouncing listeners.
 * References to the two clickable views are kept separately, so unbind can still remove their
 * listeners after it has nulled the fragment's fields. unbind may run only once.
 */
package com.aldelia.taxofon.ui.ride_summary;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class RateFragment_ViewBinding implements Unbinder {
  private RateFragment target;

  private View viewButtonNotNow;

  private View viewButtonSave;

  /**
   * Each lookup throws on a missing id, so a failure part way through leaves the earlier fields
   * already assigned.
   */
  public RateFragment_ViewBinding(final RateFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleRateExperience = Utils.findRequiredViewAsType(source, R.id.title_rate_experience, "field 'mTitleRateExperience'", AppCompatTextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mTextViewRateLabel = Utils.findRequiredViewAsType(source, R.id.text_view_rate_label, "field 'mTextViewRateLabel'", AppCompatTextView.class);
    target.mEditTextComment = Utils.findRequiredViewAsType(source, R.id.edit_text_comment, "field 'mEditTextComment'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.button_not_now, "field 'mButtonNotNow' and method 'dontRateNow'");
    target.mButtonNotNow = Utils.castView(view, R.id.button_not_now, "field 'mButtonNotNow'", Button.class);
    viewButtonNotNow = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call dontRateNow
    // twice; the save button below behaves the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dontRateNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "field 'mButtonSave' and method 'saveRating'");
    target.mButtonSave = Utils.castView(view, R.id.button_save, "field 'mButtonSave'", Button.class);
    viewButtonSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveRating();
      }
    });
    target.scrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scroll_view_container, "field 'scrollViewContainer'", ScrollView.class);
  }

  @Override
  public void unbind() {
    RateFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleRateExperience = null;
    target.mRatingBar = null;
    target.mTextViewRateLabel = null;
    target.mEditTextComment = null;
    target.mButtonNotNow = null;
    target.mButtonSave = null;
    target.scrollViewContainer = null;

    // The listeners are removed through the kept view references, because the matching fields on
    // the fragment are already null at this point.
    viewButtonNotNow.setOnClickListener(null);
    viewButtonNotNow = null;
    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;
  }
}
