/*
 * Shows one payment-option logo per list item in a RecyclerView. onCreateViewHolder inflates the
 * item layout, and the ViewHolder binds its image view through ButterKnife. onBindViewHolder then
 * loads that item's logo with the given Glide RequestManager. It also makes a tap on the logo open
 * a tooltip holding the option's title. The adapter keeps the caller's list by reference, so
 * getItemCount follows later changes to that same list.
 */
package com.aldelia.taxofon.ui.taxies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.aldelia.taxofon.data.model.http.response.find_taxi.PaymentOption;
import com.modera.takso.R;

import it.sephiroth.android.library.xtooltip.ClosePolicy;
import it.sephiroth.android.library.xtooltip.Tooltip;

import java.util.List;

public class PaymentOptionsAdapter extends RecyclerView.Adapter<PaymentOptionsAdapter.ViewHolder> {

    /**
     * The caller's list is kept as it is, not copied; getItemCount returns its size.
     */
    private List<PaymentOption> paymentOptions;
    private RequestManager requestManager;
    private Context context;

    public PaymentOptionsAdapter(List<PaymentOption> paymentOptions, RequestManager requestManager, Context context) {
        this.paymentOptions = paymentOptions;
        this.requestManager = requestManager;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        requestManager.load(paymentOptions.get(position).getLogo())
                .into(holder.mImageViewPaymentOption);
        // Tapping the icon shows the payment option's description in a tooltip
        holder.mImageViewPaymentOption.setOnClickListener(v -> {
            Tooltip.Builder builder = new Tooltip.Builder(context);
            // The tooltip is anchored to the tapped view with zero x and y offsets.
            builder.anchor(v, 0, 0, false);
            ClosePolicy.Builder aBuilder = new ClosePolicy.Builder();
            // With both inside and outside set, a touch on the tooltip or anywhere else closes it.
            aBuilder.inside(true);
            aBuilder.outside(true);
            builder.closePolicy(aBuilder.build());
            // The tooltip hides itself after 3000 ms and has no fade animation.
            builder.showDuration(3000L);
            builder.fadeDuration(0L);
            builder.text(paymentOptions.get(position).getTitle());
            builder.maxWidth(500);
            builder.arrow(true);
            builder.styleId(Integer.valueOf(R.style.TooltipLayout));
            builder.overlay(true);
            Tooltip toolTip = builder.create();
            // The tooltip opens above the icon.
            toolTip.show(v, Tooltip.Gravity.TOP, true);
        });

    }

    @Override
    public int getItemCount() {
        return paymentOptions.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent gives the item its layout params, and attachToRoot is false because
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_option, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view_payment_option)
        ImageView mImageViewPaymentOption;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
