/*
 * Connects a ViewHolderPay to its row layout: the constructor looks up the title text and the pay
 * button by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.aldelia.taxofon.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class UnpaidPaymentMethodAdapter$ViewHolderPay_ViewBinding implements Unbinder {
  private UnpaidPaymentMethodAdapter.ViewHolderPay target;

  public UnpaidPaymentMethodAdapter$ViewHolderPay_ViewBinding(
      UnpaidPaymentMethodAdapter.ViewHolderPay target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mTextViewPaymentMethodTitle = Utils.findRequiredViewAsType(source, R.id.text_view_payment_method_title, "field 'mTextViewPaymentMethodTitle'", TextView.class);
    target.mButtonPay = Utils.findRequiredViewAsType(source, R.id.button_pay, "field 'mButtonPay'", Button.class);
  }

  @Override
  public void unbind() {
    UnpaidPaymentMethodAdapter.ViewHolderPay target = this.target;
    // unbind works once: the target is cleared before the fields, so a second call throws instead
    // of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewPaymentMethodTitle = null;
    target.mButtonPay = null;
  }
}
