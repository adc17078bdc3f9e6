/*
 * Assigns the contractor and taxi company text views of one contract row to its
 * ContractsAdapter.ViewHolder and clears them again on unbind; a second unbind throws.
 */
package com.aldelia.taxofon.ui.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class ContractsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContractsAdapter.ViewHolder target;

  public ContractsAdapter$ViewHolder_ViewBinding(ContractsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups require AppCompatTextView views under these ids in the row layout, or the
    // constructor throws.
    target.mTextViewContractor = Utils.findRequiredViewAsType(source, R.id.text_view_contractor, "field 'mTextViewContractor'", AppCompatTextView.class);
    target.mTextViewTaxiCompany = Utils.findRequiredViewAsType(source, R.id.text_view_taxi_company, "field 'mTextViewTaxiCompany'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ContractsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewContractor = null;
    target.mTextViewTaxiCompany = null;
  }
}
