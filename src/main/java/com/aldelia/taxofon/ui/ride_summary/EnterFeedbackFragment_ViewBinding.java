/*
 * ButterKnife binding for EnterFeedbackFragment. It finds the button, the title text and the text
 * field by id in the inflated view and assigns them to the fragment's fields. It also routes
 * clicks on the send button to saveFeedback. unbind reverses all of this and may run only once.
 */
package com.aldelia.taxofon.ui.ride_summary;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.modera.takso.R;

public class EnterFeedbackFragment_ViewBinding implements Unbinder {
  private EnterFeedbackFragment target;

  private View viewButtonSend;

  public EnterFeedbackFragment_ViewBinding(final EnterFeedbackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.button_send, "field 'mButtonSend' and method 'saveFeedback'");
    target.mButtonSend = Utils.castView(view, R.id.button_send, "field 'mButtonSend'", MaterialButton.class);
    viewButtonSend = view;
    // A debouncing listener drops repeated clicks in quick succession, so a double tap does not
    // submit the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveFeedback();
      }
    });
    target.mTextViewFeedbackName = Utils.findRequiredViewAsType(source, R.id.text_view_feedback_name, "field 'mTextViewFeedbackName'", AppCompatTextView.class);
    target.mEditTextFeedbackArea = Utils.findRequiredViewAsType(source, R.id.edit_text_feedback_area, "field 'mEditTextFeedbackArea'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    EnterFeedbackFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonSend = null;
    target.mTextViewFeedbackName = null;
    target.mEditTextFeedbackArea = null;

    // The kept view reference is needed here because the fragment's button field has just been set
    // to null.
    viewButtonSend.setOnClickListener(null);
    viewButtonSend = null;
  }
}
