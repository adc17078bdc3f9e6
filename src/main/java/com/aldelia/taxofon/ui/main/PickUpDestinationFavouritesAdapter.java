/*
 * Shows a list of Favourite entries as rows and reports taps as a stream. setItems replaces the
 * list, onCreateViewHolder inflates a row and binds its views, onBindViewHolder fills the title
 * and wires the tap, and getItemClicks exposes the taps. Taps are pushed into a PublishSubject, so
 * only subscribers present at the time of a tap receive it.
 */
package com.aldelia.taxofon.ui.main;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.data.model.Favourite;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PickUpDestinationFavouritesAdapter extends RecyclerView.Adapter<PickUpDestinationFavouritesAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_title)
        TextView mTextViewTitle;
        @BindView(R.id.frame_layout_container)
        FrameLayout mFrameLayoutContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private final PublishSubject<Favourite> clickSubject;

    /**
     * Starts as an empty list, so the adapter reports zero rows until setItems is called.
     */
    List<Favourite> items;

    public PickUpDestinationFavouritesAdapter(Activity context) {
        new Handler();
        new HashMap<>();
        this.clickSubject = PublishSubject.create();
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(PickUpDestinationFavouritesAdapter.ViewHolder viewHolder, int position) {
        final Favourite item = items.get(position);

        final Favourite currentItem = items.get(position);

        // The listener is replaced on every bind because holders are recycled. It captures the
        // Favourite at this position at bind time.
        viewHolder.itemView.setOnClickListener(v -> {
            clickSubject.onNext(currentItem);
        });

        viewHolder.mTextViewTitle.setVisibility(View.VISIBLE);
        // With a non-empty title such as Home, the text is Home, then " - ", then the address. A
        // null or empty title shows only the address.
        viewHolder.mTextViewTitle.setText(item.getTitle() != null && !item.getTitle().isEmpty() ? item.getTitle() + " - " + item.getAddress() : item.getAddress());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflate the custom layout
        View todoView = inflater.inflate(R.layout.item_pickup_destination_favourite, parent, false);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(todoView);
        return viewHolder;
    }

    /**
     * Stores the given list by reference. It must not be null, since getItemCount calls size() on
     * it.
     */
    public void setItems(List<Favourite> items) {
        this.items = items;
    }

    public Observable<Favourite> getItemClicks() {
        // asObservable hides the subject, so callers can subscribe to clicks but cannot push their
        // own.
        return clickSubject.asObservable();
    }
}
