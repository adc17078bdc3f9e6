/*
 * Lists payment methods in a RecyclerView and reports which one the user chose to pay with. Rows
 * are built by two holder classes chosen by view type, and pay-button clicks are pushed into a
 * shared subject that callers read through observeClicks.
 */
package com.aldelia.taxofon.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.modera.takso.R;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class UnpaidPaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each position reports this value from getItemViewType, and onCreateViewHolder and
     * onBindViewHolder both compare against it, so they must agree or the holder cast in
     * onBindViewHolder fails.
     */
    private static int viewTypePay = 0;
    /**
     * A PublishSubject delivers each click only to those already subscribed; clicks made before
     * anyone subscribes are not replayed.
     */
    private final PublishSubject<PaymentMethod> clickSubject = PublishSubject.create();
    List<PaymentMethod> items;

    public UnpaidPaymentMethodAdapter(List<PaymentMethod> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypePay;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentMethod item = items.get(position);
        int viewType = getItemViewType(position);
        if (viewType == viewTypePay) {
            ((ViewHolderPay) holder).bind(item);
        } else {
            ((ViewHolderProcess) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == viewTypePay) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_option_with_pay, parent, false);
            holder = new ViewHolderPay(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_option_with_process, parent, false);
            holder = new ViewHolderProcess(view);
        }
        return holder;
    }

    public Observable<PaymentMethod> observeClicks() {
        // asObservable hides the subject, so callers can listen but cannot emit items themselves.
        return this.clickSubject.asObservable();
    }

    class ViewHolderProcess extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_payment_method_title)
        TextView mTextViewPaymentMethodTitle;
        @BindView(R.id.button_process)
        Button mButtonProcess;

        public ViewHolderProcess(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final PaymentMethod item) {
            mTextViewPaymentMethodTitle.setText(item.getTitle());
        }
    }

    class ViewHolderPay extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_payment_method_title)
        TextView mTextViewPaymentMethodTitle;
        @BindView(R.id.button_pay)
        Button mButtonPay;

        public ViewHolderPay(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final PaymentMethod item) {
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            mButtonPay.setOnClickListener(v -> clickSubject.onNext(item));
            // With card data present, last digits 1234 display as **** **** **** 1234; otherwise
            // the method's title is shown.
            if (item.getData() != null && item.getData().getLast4Digits() != null) {
                mTextViewPaymentMethodTitle.setText(String.format("**** **** **** %s", item.getData().getLast4Digits()));
            } else {
                mTextViewPaymentMethodTitle.setText(item.getTitle());
            }
        }
    }


}
