/*
 * Connects ContractFragment's four view fields to views in its inflated layout and later detaches
 * them. The constructor looks each id up in the source view and assigns the result to the
 * fragment. unbind reverses this and may run only once.
 */
package com.aldelia.taxofon.ui.payment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class ContractFragment_ViewBinding implements Unbinder {
  private ContractFragment target;

  public ContractFragment_ViewBinding(ContractFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.mTextViewMyCompany = Utils.findRequiredViewAsType(source, R.id.text_view_my_company, "field 'mTextViewMyCompany'", TextView.class);
    target.mTextViewTaxiCompany = Utils.findRequiredViewAsType(source, R.id.text_view_taxi_company, "field 'mTextViewTaxiCompany'", TextView.class);
    target.mRecyclerViewTrademarks = Utils.findRequiredViewAsType(source, R.id.recycler_view_trademarks, "field 'mRecyclerViewTrademarks'", RecyclerView.class);
    target.mRecyclerViewContractPayments = Utils.findRequiredViewAsType(source, R.id.recycler_view_contract_transactions, "field 'mRecyclerViewContractPayments'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContractFragment target = this.target;
    // Clearing target before the fields makes a second unbind call fail with IllegalStateException
    // instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMyCompany = null;
    target.mTextViewTaxiCompany = null;
    target.mRecyclerViewTrademarks = null;
    target.mRecyclerViewContractPayments = null;
  }
}
