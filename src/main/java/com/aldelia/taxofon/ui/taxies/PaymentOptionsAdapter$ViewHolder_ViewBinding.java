/*
 * Attaches the payment-option image view from an item layout to a view holder, and clears that
 * field again on unbind.
 */
package com.aldelia.taxofon.ui.taxies;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class PaymentOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionsAdapter.ViewHolder target;

  public PaymentOptionsAdapter$ViewHolder_ViewBinding(PaymentOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id, or if that view is not an
    // ImageView.
    target.mImageViewPaymentOption = Utils.findRequiredViewAsType(source, R.id.image_view_payment_option, "field 'mImageViewPaymentOption'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentOptionsAdapter.ViewHolder target = this.target;
    // Unbinding works only once, because the line below clears target and a second call then lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewPaymentOption = null;
  }
}
