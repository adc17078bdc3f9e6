/*
 * Lists contract payment methods, one row each with the contractor and taxi company names, and
 * turns row taps into events on an RxJava stream. setContracts swaps in a new list and redraws
 * every row. contractClicks exposes that stream, which PaymentMethodsFragment subscribes to.
 */
package com.aldelia.taxofon.ui.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ContractsAdapter extends RecyclerView.Adapter<ContractsAdapter.ViewHolder> {

    /**
     * A PublishSubject keeps no history, so a tap reaches only the subscribers present at that
     * moment.
     */
    private final PublishSubject<PaymentMethod> contractClickSubject = PublishSubject.create();
    private List<PaymentMethod> contracts = new ArrayList<>();

    @Override
    public int getItemCount() {
        return contracts.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contract, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentMethod contract = contracts.get(position);
        holder.mTextViewContractor.setText(contract.getData().getContractor());
        holder.mTextViewTaxiCompany.setText(contract.getData().getTaxiCompany());
        // The listener captures the contract bound at this position and is replaced on each
        // rebind, so a recycled row reports its current contract.
        holder.itemView.setOnClickListener(view -> contractClickSubject.onNext(contract));
    }

    public void setContracts(List<PaymentMethod> contracts) {
        // The caller's list is stored as given, so later changes to it show only after another
        // notify call.
        this.contracts = contracts;
        notifyDataSetChanged();
    }

    public Observable<PaymentMethod> contractClicks() {
        // asObservable hides the subject, so callers can subscribe but cannot emit.
        return contractClickSubject.asObservable();
    }

    /**
     * Its two text views are looked up once in the constructor and reused for every contract the
     * holder later displays.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_contractor)
        AppCompatTextView mTextViewContractor;
        @BindView(R.id.text_view_taxi_company)
        AppCompatTextView mTextViewTaxiCompany;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
