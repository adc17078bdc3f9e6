/*
 * Fills PickerView's two text-view fields by looking up their ids in a given root view, and sets
 * them back to null on unbind.
 */
package com.aldelia.taxofon.ui.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class PickerView_ViewBinding implements Unbinder {
  private PickerView target;

  @UiThread
  public PickerView_ViewBinding(PickerView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes construction fail,
    // with the field named in the message.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", AppCompatTextView.class);
    target.mTextViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_value, "field 'mTextViewValue'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerView target = this.target;
    // The target is set to null right after the check, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewValue = null;
  }
}
