/*
 * Connects the date-selection fragment's views and click handlers, and later releases them. The
 * two date fields and the report button are found by id, cast to their field types, and given
 * click listeners that call changeStartDate, changeEndDate and getReports. The container is only
 * looked up and cast. unbind() nulls the fragment fields, removes the three listeners, and may be
 * called only once.
 */
package com.aldelia.taxofon.ui.payments_reports;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.modera.takso.R;

public class PaymentReportsDateSelectionFragment_ViewBinding implements Unbinder {
  private PaymentReportsDateSelectionFragment target;

  /**
   * The clickable views are kept here so that unbind() can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View viewStartDate;

  private View viewEndDate;

  private View viewGetReports;

  public PaymentReportsDateSelectionFragment_ViewBinding(
      final PaymentReportsDateSelectionFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps so the same view can be both stored in the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.edit_text_start_date, "field 'mEditTextStartDate' and method 'changeStartDate'");
    target.mEditTextStartDate = Utils.castView(view, R.id.edit_text_start_date, "field 'mEditTextStartDate'", TextInputEditText.class);
    viewStartDate = view;
    // Uses ButterKnife's debouncing listener, which forwards the click to the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_date, "field 'mEditTextEndDate' and method 'changeEndDate'");
    target.mEditTextEndDate = Utils.castView(view, R.id.edit_text_end_date, "field 'mEditTextEndDate'", TextInputEditText.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEndDate();
      }
    });
    target.mLlDateSelectionContainer = Utils.findRequiredViewAsType(source, R.id.ll_date_selection_container, "field 'mLlDateSelectionContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_get_reports, "field 'mButtonuttonGetReports' and method 'getReports'");
    target.mButtonuttonGetReports = Utils.castView(view, R.id.button_get_reports, "field 'mButtonuttonGetReports'", Button.class);
    viewGetReports = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getReports();
      }
    });
  }

  /**
   * Nulling target first makes a second call throw before it reaches the already-null view
   * references below.
   */
  @Override
  public void unbind() {
    PaymentReportsDateSelectionFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEditTextStartDate = null;
    target.mEditTextEndDate = null;
    target.mLlDateSelectionContainer = null;
    target.mButtonuttonGetReports = null;

    // Listeners are removed before the references are dropped, so the views no longer hold these
    // anonymous classes, which reference the fragment.
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewGetReports.setOnClickListener(null);
    viewGetReports = null;
  }
}
