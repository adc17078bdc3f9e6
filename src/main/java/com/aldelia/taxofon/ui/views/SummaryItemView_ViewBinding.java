/*
 * Assigns SummaryItemView's key and value text views from a root view, and releases them on
 * unbind.
 */
package com.aldelia.taxofon.ui.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class SummaryItemView_ViewBinding implements Unbinder {
  private SummaryItemView target;

  @UiThread
  public SummaryItemView_ViewBinding(SummaryItemView target, View source) {
    this.target = target;

    // Construction fails if either id is missing or holds a view of another type, with the field
    // named in the message.
    target.textViewKey = Utils.findRequiredViewAsType(source, R.id.text_view_key, "field 'textViewKey'", AppCompatTextView.class);
    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_value, "field 'textViewValue'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields are set to null makes any later unbind call throw.
    this.target = null;

    target.textViewKey = null;
    target.textViewValue = null;
  }
}
