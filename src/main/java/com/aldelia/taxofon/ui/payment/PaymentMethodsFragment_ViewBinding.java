/*
 * Connects PaymentMethodsFragment's nine view fields to its inflated layout and wires the add-card
 * button to onAddCardClicked. The constructor assigns every field and installs the click listener.
 * unbind clears the fields, removes the listener and drops the button reference, and it may run
 * only once.
 */
package com.aldelia.taxofon.ui.payment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class PaymentMethodsFragment_ViewBinding implements Unbinder {
  private PaymentMethodsFragment target;

  /**
   * Kept so that unbind can later remove the click listener from the add-card button.
   */
  private View clickListenerView;

  public PaymentMethodsFragment_ViewBinding(PaymentMethodsFragment target, View source) {
    this.target = target;

    target.mRecyclerViewCards = Utils.findRequiredViewAsType(source, R.id.recycler_view_cards, "field 'mRecyclerViewCards'", RecyclerView.class);
    target.mTextViewNoCards = Utils.findRequiredViewAsType(source, R.id.text_view_no_cards, "field 'mTextViewNoCards'", TextView.class);
    target.mTextViewCardsTitle = Utils.findRequiredViewAsType(source, R.id.text_view_cards_title, "field 'mTextViewCardsTitle'", TextView.class);
    // findRequiredView is used where the field is a plain View, so no type check is needed.
    target.mCardsTitleBg = Utils.findRequiredView(source, R.id.cards_title_bg, "field 'mCardsTitleBg'");
    target.mTextViewContractsTitle = Utils.findRequiredViewAsType(source, R.id.text_view_contracts_title, "field 'mTextViewContractsTitle'", TextView.class);
    target.mRecyclerViewContracts = Utils.findRequiredViewAsType(source, R.id.recycler_view_contracts, "field 'mRecyclerViewContracts'", RecyclerView.class);
    target.mTextViewExpirationTitle = Utils.findRequiredViewAsType(source, R.id.text_view_expiration_title, "field 'mTextViewExpirationTitle'", TextView.class);
    target.mCardsDivider = Utils.findRequiredView(source, R.id.cards_divider, "field 'mCardsDivider'");
    target.mContractsDivider = Utils.findRequiredView(source, R.id.contracts_divider, "field 'mContractsDivider'");
    // The quoted method name appears in the error thrown if the button is missing from the layout.
    clickListenerView = Utils.findRequiredView(source, R.id.button_add_card, "method 'onAddCardClicked'");
    // DebouncingOnClickListener ignores taps that come before a re-enable posted to the main
    // thread has run, so rapid repeated taps call onAddCardClicked only once.
    clickListenerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentMethodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCards = null;
    target.mTextViewNoCards = null;
    target.mTextViewCardsTitle = null;
    target.mCardsTitleBg = null;
    target.mTextViewContractsTitle = null;
    target.mRecyclerViewContracts = null;
    target.mTextViewExpirationTitle = null;
    target.mCardsDivider = null;
    target.mContractsDivider = null;

    // Removing the listener stops button taps from reaching the fragment after its view fields
    // have been cleared.
    clickListenerView.setOnClickListener(null);
    clickListenerView = null;
  }
}
