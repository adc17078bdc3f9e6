/*
 * RecyclerView adapter for saved cards. Each row shows "**** " followed by the card number, a logo
 * loaded through Glide's RequestManager, and a month/year expiry; for an expired card both texts
 * are disabled. A row tap pushes its card into a PublishSubject exposed through
 * getClickObservable.
 */
package com.aldelia.taxofon.ui.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.aldelia.taxofon.data.model.Card;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.ViewHolder> {

    /**
     * A PublishSubject does not replay, so only subscribers present at the moment of a tap receive
     * that card.
     */
    private final PublishSubject<Card> clickSubject = PublishSubject.create();
    RequestManager requestManager;
    private List<Card> cards = new ArrayList<>();

    public CardsAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Only the list reference is swapped and no notify call is made, so rows change only when the
     * RecyclerView rebinds them. A null list would make getItemCount throw.
     */
    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Card card = cards.get(position);
        holder.mTextViewRedactedCardNumber.setText(String.format("**** %s", card.getCardNumber()));
        requestManager
                .load(card.getLogo())
                .into(holder.mImageViewCardLogo);
        // The listener is set again on every bind, so a recycled holder always emits the card at
        // its current position.
        holder.itemView.setOnClickListener(v -> {
            clickSubject.onNext(card);
        });
        holder.mTextViewExpDate.setText(String.format("%s/%s", String.valueOf(card.getExpMonth()), String.valueOf(card.getExpYear())));
        // Disabled state is used to mark expired cards; its look comes from the row's styling.
        holder.mTextViewExpDate.setEnabled(!card.isExpired());
        holder.mTextViewRedactedCardNumber.setEnabled(!card.isExpired());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);

        return new ViewHolder(itemView);
    }

    public Observable<Card> getClickObservable() {
        return clickSubject.asObservable();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_redacted_card_number)
        TextView mTextViewRedactedCardNumber;

        @BindView(R.id.image_view_card_logo)
        ImageView mImageViewCardLogo;

        @BindView(R.id.text_view_exp_date)
        TextView mTextViewExpDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
