/*
 * Connects the three views of one payment report row to the fields of a PaymentReportViewHolder,
 * and later clears them. The constructor looks up each view by id in the row's root view and casts
 * it to the field's type. unbind() drops the holder and nulls the same three fields, and may run
 * only once per binding.
 */
package com.aldelia.taxofon.ui.payments_reports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class PaymentReportsAdapter$PaymentReportViewHolder_ViewBinding implements Unbinder {
  private PaymentReportsAdapter.PaymentReportViewHolder holder;

  /**
   * Each lookup is required, so a row layout without one of these ids, or with a view of another
   * type, fails here rather than leaving a null field behind.
   */
  public PaymentReportsAdapter$PaymentReportViewHolder_ViewBinding(
      PaymentReportsAdapter.PaymentReportViewHolder holder, View source) {
    this.holder = holder;
    holder.mTextViewReportDate = Utils.findRequiredViewAsType(source, R.id.text_view_report_date, "field 'mTextViewReportDate'", AppCompatTextView.class);
    holder.mLlContainerSinglePayment = Utils.findRequiredViewAsType(source, R.id.ll_container_single_payment, "field 'mLlContainerSinglePayment'", LinearLayout.class);
    holder.mTextViewPaymentCost = Utils.findRequiredViewAsType(source, R.id.text_view_payment_cost, "field 'mTextViewPaymentCost'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder reference doubles as the "still bound" flag: it is read into a local, checked,
    // and then cleared before the fields are reset.
    PaymentReportsAdapter.PaymentReportViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a second unbind() call reaches the null check and throws instead of
    // touching the holder again.
    this.holder = null;

    holder.mTextViewReportDate = null;
    holder.mLlContainerSinglePayment = null;
    holder.mTextViewPaymentCost = null;
  }
}
