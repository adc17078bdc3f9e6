/*
 * ButterKnife binding for the transaction row holder. It finds the date and sum text views,
 * assigns them to the holder, and unbind sets them back to null.
 */
package com.aldelia.taxofon.ui.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class TransactionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionsAdapter.ViewHolder target;

  public TransactionsAdapter$ViewHolder_ViewBinding(TransactionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewSum = Utils.findRequiredViewAsType(source, R.id.text_view_sum, "field 'mTextViewSum'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDate = null;
    target.mTextViewSum = null;
  }
}
