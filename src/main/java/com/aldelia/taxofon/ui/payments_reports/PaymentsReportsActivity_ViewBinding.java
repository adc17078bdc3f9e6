/*
 * Connects the activity's five views to its fields by id and type, and nulls them again on unbind.
 * There are no click bindings here. The info button's listener is set by the activity itself.
 */
package com.aldelia.taxofon.ui.payments_reports;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class PaymentsReportsActivity_ViewBinding implements Unbinder {
  private PaymentsReportsActivity target;

  /**
   * Each lookup is required, so the activity layout must contain the toolbar, the fragment
   * container, the empty text, the info button and the banner with matching types.
   */
  public PaymentsReportsActivity_ViewBinding(PaymentsReportsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.flContainerFragment = Utils.findRequiredViewAsType(source, R.id.fl_container_fragment, "field 'flContainerFragment'", FrameLayout.class);
    target.tvNoPaymentReports = Utils.findRequiredViewAsType(source, R.id.tv_no_payment_reports, "field 'tvNoPaymentReports'", TextView.class);
    target.buttonInfo = Utils.findRequiredViewAsType(source, R.id.button_info, "field 'buttonInfo'", Button.class);
    target.linearLayoutUnpaidBill = Utils.findRequiredViewAsType(source, R.id.linear_layout_unpaid_Bill, "field 'linearLayoutUnpaidBill'", LinearLayout.class);
  }

  /**
   * Nulling target first makes a second call throw before any field is touched again.
   */
  @Override
  public void unbind() {
    PaymentsReportsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbar = null;
    target.flContainerFragment = null;
    target.tvNoPaymentReports = null;
    target.buttonInfo = null;
    target.linearLayoutUnpaidBill = null;
  }
}
