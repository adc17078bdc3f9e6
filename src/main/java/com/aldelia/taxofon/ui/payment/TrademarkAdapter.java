/*
 * RecyclerView adapter that lists trademarks, with each row showing a logo loaded through Glide,
 * the name and an expiration date. Rows are inflated from item_trademark and their views are bound
 * by ButterKnife in the holder. onBindViewHolder fills each row from the list passed to the
 * constructor.
 */
package com.aldelia.taxofon.ui.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.aldelia.taxofon.data.model.socket.payment_method.Trademark;
import com.modera.takso.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TrademarkAdapter extends RecyclerView.Adapter<TrademarkAdapter.ViewHolder> {

    /**
     * The list given to the constructor is kept as is and never replaced here, and both the item
     * count and binding read it directly.
     */
    private List<Trademark> items;

    private RequestManager requestManager;

    private Locale locale;

    public TrademarkAdapter(RequestManager requestManager, List<Trademark> items, Locale locale) {
        this.items = items;
        this.requestManager = requestManager;
        this.locale = locale;
    }

    @Override
    public void onBindViewHolder(TrademarkAdapter.ViewHolder viewHolder, int position) {
        Trademark item = items.get(position);
        // Glide loads whatever getLogo returns into the row's image view without blocking the
        // bind.
        requestManager.load(item.getLogo()).into(viewHolder.mImageViewTrademarkLogo);
        viewHolder.mTextViewTrademark.setText(item.getName());
        // The pattern gives a two-digit day, the month name abbreviated in the adapter's locale
        // and a four-digit year, separated by spaces. A new formatter is built on every bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", locale);
        viewHolder.mTextViewExpDate.setText(simpleDateFormat.format(item.getExpirationDate()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_trademark, viewGroup, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view_trademark_logo)
        ImageView mImageViewTrademarkLogo;
        @BindView(R.id.text_view_trademark)
        TextView mTextViewTrademark;
        @BindView(R.id.text_view_exp_date)
        TextView mTextViewExpDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
