/*
 * ButterKnife binding for FeedbackListFragment. It assigns the RecyclerView and the empty-list
 * text view by id. It wires no click handlers, so unbind only clears those two fields.
 */
package com.aldelia.taxofon.ui.ride_summary;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class FeedbackListFragment_ViewBinding implements Unbinder {
  private FeedbackListFragment target;

  /**
   * Each lookup throws if its id is missing from the inflated layout.
   */
  public FeedbackListFragment_ViewBinding(FeedbackListFragment target, View source) {
    this.target = target;

    target.listFeedbackSubjects = Utils.findRequiredViewAsType(source, R.id.list_feedback_subjects, "field 'listFeedbackSubjects'", RecyclerView.class);
    target.mTextViewErrorEmptyFeedbackList = Utils.findRequiredViewAsType(source, R.id.text_view_error_empty_feedback_list, "field 'mTextViewErrorEmptyFeedbackList'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FeedbackListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFeedbackSubjects = null;
    target.mTextViewErrorEmptyFeedbackList = null;
  }
}
