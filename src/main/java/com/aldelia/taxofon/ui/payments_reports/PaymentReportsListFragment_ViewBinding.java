/*
 * Connects the report list fragment's six views, from both date fields to the RecyclerView, by id
 * and type, and nulls them again on unbind. None of them gets a listener, so unbinding only clears
 * fields.
 */
package com.aldelia.taxofon.ui.payments_reports;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.modera.takso.R;

public class PaymentReportsListFragment_ViewBinding implements Unbinder {
  private PaymentReportsListFragment target;

  /**
   * Every lookup is required, so the list layout must contain all six ids with matching view
   * types, or binding fails here.
   */
  public PaymentReportsListFragment_ViewBinding(PaymentReportsListFragment target, View source) {
    this.target = target;

    target.editTextStartDate = Utils.findRequiredViewAsType(source, R.id.edit_text_start_date, "field 'editTextStartDate'", TextInputEditText.class);
    target.editTextEndDate = Utils.findRequiredViewAsType(source, R.id.edit_text_end_date, "field 'editTextEndDate'", TextInputEditText.class);
    target.llDateSelectionContainer = Utils.findRequiredViewAsType(source, R.id.ll_date_selection_container, "field 'llDateSelectionContainer'", LinearLayout.class);
    target.textViewTotalSum = Utils.findRequiredViewAsType(source, R.id.text_View_total_sum, "field 'textViewTotalSum'", AppCompatTextView.class);
    target.flContainerBottom = Utils.findRequiredViewAsType(source, R.id.fl_container_bottom, "field 'flContainerBottom'", FrameLayout.class);
    target.listReports = Utils.findRequiredViewAsType(source, R.id.list_reports, "field 'listReports'", RecyclerView.class);
  }

  /**
   * Nulling target first makes a second call throw instead of clearing an already-released
   * fragment.
   */
  @Override
  public void unbind() {
    PaymentReportsListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.editTextStartDate = null;
    target.editTextEndDate = null;
    target.llDateSelectionContainer = null;
    target.textViewTotalSum = null;
    target.flContainerBottom = null;
    target.listReports = null;
  }
}
