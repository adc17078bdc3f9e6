/*
 * ButterKnife binding for UnpaidFragment. The constructor finds each annotated view in the
 * inflated layout, assigns it to the fragment field and wires three click handlers. Those handlers
 * use DebouncingOnClickListener, which ignores further clicks until the main thread re-enables it,
 * so a quick double tap fires once. unbind clears every field, removes the click listeners and
 * drops the target. A second unbind throws IllegalStateException.
 */
package com.aldelia.taxofon.ui.unpaid;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.taxofon.ui.views.SummaryItemView;
import com.modera.takso.R;

public class UnpaidFragment_ViewBinding implements Unbinder {

    private UnpaidFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View viewReadMore;
    private View viewAddNewCard;
    private View viewRequestBankTransfer;

    public UnpaidFragment_ViewBinding(UnpaidFragment target, View source) {
        this.target = target;

        target.mTextViewOrderTime = Utils.findRequiredViewAsType(source, R.id.text_view_order_time, "field 'mTextViewOrderTime'", SummaryItemView.class);
        target.mTextViewPickupAddress = Utils.findRequiredViewAsType(source, R.id.text_view_pickup_address, "field 'mTextViewPickupAddress'", SummaryItemView.class);
        target.mTextViewDestination = Utils.findRequiredViewAsType(source, R.id.text_view_destination, "field 'mTextViewDestination'", SummaryItemView.class);
        target.mTextViewUnpaidSum = Utils.findRequiredViewAsType(source, R.id.text_view_unpaid_sum, "field 'mTextViewUnpaidSum'", AppCompatTextView.class);
        target.mTextViewUnpaidCardUsed = Utils.findRequiredViewAsType(source, R.id.text_view_unpaid_card_used, "field 'mTextViewUnpaidCardUsed'", SummaryItemView.class);
        target.mTextViewUnpaidFailedReason = Utils.findRequiredViewAsType(source, R.id.text_view_unpaid_failed_reason, "field 'mTextViewUnpaidFailedReason'", SummaryItemView.class);
        target.mRecyclerViewPaymentMethods = Utils.findRequiredViewAsType(source, R.id.recycler_payment_methods, "field 'mRecyclerViewPaymentMethods'", RecyclerView.class);
        target.mTextViewUnpaidTitle = Utils.findRequiredViewAsType(source, R.id.text_view_unpaid_title, "field 'mTextViewUnpaidTitle'", AppCompatTextView.class);
        target.mTextViewUnpaidLabel = Utils.findRequiredViewAsType(source, R.id.text_view_unpaid_label, "field 'mTextViewUnpaidLabel'", AppCompatTextView.class);
        // findRequiredView and castView are used separately because this view is both a field and
        // a click target. The raw view gets the listener and the cast view goes into the field.
        viewReadMore = Utils.findRequiredView(source, R.id.text_view_unpaid_read_more, "field 'mTextViewUnpaidReadMore' and method 'actionReadMore'");
        target.mTextViewUnpaidReadMore = Utils.castView(viewReadMore, R.id.text_view_unpaid_read_more, "field 'mTextViewUnpaidReadMore'", AppCompatTextView.class);
        viewReadMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionReadMore();
            }
        });
        target.mRlContainerUnpaid = Utils.findRequiredViewAsType(source, R.id.rl_container_unpaid, "field 'mRlContainerUnpaid'", RelativeLayout.class);
        viewAddNewCard = Utils.findRequiredView(source, R.id.button_add_new_card, "field 'mButtonAddNewCard' and method 'onAddNewCardClicked'");
        target.mButtonAddNewCard = Utils.castView(viewAddNewCard, R.id.button_add_new_card, "field 'mButtonAddNewCard'", Button.class);
        viewAddNewCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddNewCardClicked();
            }
        });
        target.mClRequestDetails = Utils.findRequiredViewAsType(source, R.id.cl_request_details, "field 'mClRequestDetails'", ConstraintLayout.class);
        target.mTextViewTaxiBrand = Utils.findRequiredViewAsType(source, R.id.text_view_taxi_brand, "field 'mTextViewTaxiBrand'", SummaryItemView.class);
        // The bank-transfer button has no field; it is looked up only to attach the requestDetails
        // click.
        viewRequestBankTransfer = Utils.findRequiredView(source, R.id.button_request_bank_transfer, "method 'requestDetails'");
        viewRequestBankTransfer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.requestDetails();
            }
        });

    }


    @Override
    public void unbind() {
        UnpaidFragment target = this.target;
        // A null target means unbind already ran, and calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewOrderTime = null;
        target.mTextViewPickupAddress = null;
        target.mTextViewDestination = null;
        target.mTextViewUnpaidSum = null;
        target.mTextViewUnpaidCardUsed = null;
        target.mTextViewUnpaidFailedReason = null;
        target.mRecyclerViewPaymentMethods = null;
        target.mTextViewUnpaidTitle = null;
        target.mTextViewUnpaidLabel = null;
        target.mTextViewUnpaidReadMore = null;
        target.mRlContainerUnpaid = null;
        target.mButtonAddNewCard = null;
        target.mClRequestDetails = null;
        target.mTextViewTaxiBrand = null;

        // Removing the listeners stops taps on views that are still alive from calling into a
        // fragment whose fields are now null.
        viewReadMore.setOnClickListener(null);
        viewReadMore = null;
        viewAddNewCard.setOnClickListener(null);
        viewAddNewCard = null;
        viewRequestBankTransfer.setOnClickListener(null);
        viewRequestBankTransfer = null;
    }
}
