/*
 * Shows one unpaid bill read from the fragment arguments: trip details, amount, last card used, an
 * optional failure code, and the payment methods the user can choose. Taps and method choices go
 * to the host through OnUnpaidActionListener, which is captured in onAttach and cleared in
 * onDetach. The host can push a new bill with updateUnpaidBill or switch to the paid look with
 * showPaidState. Both write to bound views, so they need the view to exist, which is between
 * onCreateView and onDestroyView.
 */
package com.aldelia.taxofon.ui.unpaid;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldelia.taxofon.data.model.http.response.get_unpaid_bill.UnpaidBill;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.aldelia.taxofon.ui.adapters.UnpaidPaymentMethodAdapter;
import com.aldelia.taxofon.ui.views.SummaryItemView;
import com.aldelia.taxofon.util.DateFormatUtils;
import com.modera.takso.R;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class UnpaidFragment extends Fragment {

    private Unbinder unbinder;
    /**
     * Read from the arguments in onCreate and replaced by updateUnpaidBill. onCreateView binds
     * whatever is stored here, so a recreated view shows the latest bill.
     */
    private UnpaidBill unpaidBill;

    /**
     * A new adapter is built on every bind.
     */
    UnpaidPaymentMethodAdapter paymentMethodAdapter;

    private OnUnpaidActionListener listener;

    @BindView(R.id.text_view_order_time)
    SummaryItemView mTextViewOrderTime;
    @BindView(R.id.text_view_pickup_address)
    SummaryItemView mTextViewPickupAddress;
    @BindView(R.id.text_view_destination)
    SummaryItemView mTextViewDestination;
    @BindView(R.id.text_view_unpaid_sum)
    AppCompatTextView mTextViewUnpaidSum;
    @BindView(R.id.text_view_unpaid_card_used)
    SummaryItemView mTextViewUnpaidCardUsed;
    @BindView(R.id.text_view_unpaid_failed_reason)
    SummaryItemView mTextViewUnpaidFailedReason;
    @BindView(R.id.recycler_payment_methods)
    RecyclerView mRecyclerViewPaymentMethods;
    @BindView(R.id.text_view_unpaid_title)
    AppCompatTextView mTextViewUnpaidTitle;
    @BindView(R.id.text_view_unpaid_label)
    AppCompatTextView mTextViewUnpaidLabel;
    @BindView(R.id.text_view_unpaid_read_more)
    AppCompatTextView mTextViewUnpaidReadMore;
    @BindView(R.id.rl_container_unpaid)
    RelativeLayout mRlContainerUnpaid;
    @BindView(R.id.button_add_new_card)
    Button mButtonAddNewCard;
    @BindView(R.id.cl_request_details)
    ConstraintLayout mClRequestDetails;
    @BindView(R.id.text_view_taxi_brand)
    SummaryItemView mTextViewTaxiBrand;

    /**
     * Observable.from with no scheduler runs the whole chain synchronously inside subscribe, so
     * the adapter is set before unsubscribe runs. For example, methods [expired card, "pos", valid
     * card] leave only the valid card in the list.
     */
    private void bindUnpaidBill(UnpaidBill unpaidBill) {
        // Only non-expired, non-POS payment methods are offered
        Observable.from(unpaidBill.getPaymentMethods())
                .filter((PaymentMethod paymentMethod) -> !paymentMethod.isExpired())
                .filter((PaymentMethod paymentMethod) -> !paymentMethod.getType().equalsIgnoreCase("pos"))
                .toList()
                .subscribe((Action1<List>) rxPaymentMethods -> {
                    paymentMethodAdapter = new UnpaidPaymentMethodAdapter(rxPaymentMethods);
                    // reverseLayout is true, so the list is laid out from the bottom up.
                    mRecyclerViewPaymentMethods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
                    mRecyclerViewPaymentMethods.setAdapter(paymentMethodAdapter);

                    paymentMethodAdapter.observeClicks()
                            .subscribe((PaymentMethod paymentMethod) -> {
                                if (listener != null) {
                                    // The handler passes the bill captured by this bind together
                                    // with the chosen method's id.
                                    listener.onPaymentMethodSelected(unpaidBill, paymentMethod.getId());
                                }
                            });

                })
                .unsubscribe();
        // The creation time is converted from the ISO date-time format to the time-date format
        // with dots.
        mTextViewOrderTime.setValue(DateFormatUtils.convert(unpaidBill.getTimes().getCreated(), DateFormatUtils.DATE_TIME_ISO, DateFormatUtils.TIME_DATE_DOT));
        mTextViewPickupAddress.setValue(unpaidBill.getPickup().getAddress());
        // With no destination or no address, the field is left alone and keeps the previous bind's
        // value or the layout default.
        if (unpaidBill.getDestination() != null) {
            if (unpaidBill.getDestination().getAddress() != null) {
                mTextViewDestination.setValue(unpaidBill.getDestination().getAddress());
            }
        }
        mTextViewTaxiBrand.setValue(unpaidBill.getTaxi().getBrand());
        if (unpaidBill.getBillData() != null) {
            // String.format uses the default locale, so an amount of 12.5 with currency EUR shows
            // as "12.50 EUR", or "12,50 EUR" under a comma locale. Without bill data, neither the
            // sum nor the card is set.
            mTextViewUnpaidSum.setText(String.format("%.2f %s", unpaidBill.getBillData().getAmount(), unpaidBill.getBillData().getCurrency()));
            mTextViewUnpaidCardUsed.setValue(String.format("**** **** **** %s", unpaidBill.getBillData().getCardUsed()));
        }

        // The failure code shows only when bill data exists and its code is non-empty. INVISIBLE
        // hides the label and reason but keeps their space in the layout.
        if (unpaidBill.getBillData() != null && !TextUtils.isEmpty(unpaidBill.getBillData().getCode())) {
            mTextViewUnpaidFailedReason.setValue(getString(R.string.failed_code, unpaidBill.getBillData().getCode()));
            mTextViewUnpaidLabel.setVisibility(View.VISIBLE);
            mTextViewUnpaidFailedReason.setVisibility(View.VISIBLE);
        } else {
            mTextViewUnpaidLabel.setVisibility(View.INVISIBLE);
            mTextViewUnpaidFailedReason.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The bill is parcelled into the arguments under the key that onCreate reads, so it survives
     * fragment recreation.
     */
    public static UnpaidFragment newInstance(UnpaidBill unpaidBill) {
        UnpaidFragment fragment = new UnpaidFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_unpaid_bill", unpaidBill);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.text_view_unpaid_read_more)
    public void actionReadMore() {
        listener.onReadMore();
    }

    @OnClick(R.id.button_add_new_card)
    public void onAddNewCardClicked() {
        if (listener != null) {
            listener.onAddNewCard();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener makes attach fail with a RuntimeException.
        if (context instanceof OnUnpaidActionListener) {
            listener = (OnUnpaidActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            unpaidBill = getArguments().getParcelable("arg_unpaid_bill");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unpaid, container, false);
        unbinder = ButterKnife.bind(this, view);
        bindUnpaidBill(unpaidBill);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, the null checks in the click handlers drop further callbacks.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reset on every resume. A failure, such as a null action bar or a host that
        // is not an AppCompatActivity, is logged instead of thrown.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.title_unpaid_bill);
        } catch (Exception e) {
            Log.e("Unpaid", e.getMessage(), e);
        }
    }

    @OnClick(R.id.button_request_bank_transfer)
    public void requestDetails() {
        if (listener != null) {
            listener.onBankTransferRequested();
        }
    }

    /**
     * Hides the payment list, the add-card button and the request-details block, and turns the sum
     * white.
     */
    public void showPaidState() {
        mRecyclerViewPaymentMethods.setVisibility(View.GONE);
        mButtonAddNewCard.setVisibility(View.GONE);
        mTextViewUnpaidSum.setTextColor(getActivity().getResources().getColor(R.color.taxofon_white));
        mTextViewUnpaidTitle.setText(getString(R.string.title_payment));
        mClRequestDetails.setVisibility(View.GONE);
    }


    /**
     * The bill is stored first, so a later onCreateView rebinds this bill rather than the one from
     * the arguments.
     */
    public void updateUnpaidBill(UnpaidBill unpaidBill) {
        this.unpaidBill = unpaidBill;
        bindUnpaidBill(unpaidBill);
    }

    /**
     * The host activity must implement this interface, and onAttach enforces it.
     */
    public interface OnUnpaidActionListener {
        void onReadMore();

        void onAddNewCard();

        void onPaymentMethodSelected(UnpaidBill unpaidBill, int id);

        void onBankTransferRequested();
    }

}
