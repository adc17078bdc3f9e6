/*
 * ButterKnife binding for CardFragment. The constructor finds the four views by id in the inflated
 * layout; findRequiredViewAsType fails if a view is missing or has the wrong type. unbind sets the
 * same fields back to null.
 */
package com.aldelia.taxofon.ui.payment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  public CardFragment_ViewBinding(CardFragment target, View source) {
    this.target = target;

    target.mTextViewCardNumber = Utils.findRequiredViewAsType(source, R.id.text_view_card_number, "field 'mTextViewCardNumber'", TextView.class);
    target.mTextViewExpirationDate = Utils.findRequiredViewAsType(source, R.id.text_view_expiration_date, "field 'mTextViewExpirationDate'", TextView.class);
    target.mTextViewCardHolder = Utils.findRequiredViewAsType(source, R.id.text_view_card_holder, "field 'mTextViewCardHolder'", TextView.class);
    target.mRecyclerViewCardPayments = Utils.findRequiredViewAsType(source, R.id.recycler_view_card_payments, "field 'mRecyclerViewCardPayments'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardFragment target = this.target;
    // Clearing target makes unbind work once only; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewCardNumber = null;
    target.mTextViewExpirationDate = null;
    target.mTextViewCardHolder = null;
    target.mRecyclerViewCardPayments = null;
  }
}
