/*
 * Holds the list of favourites that the RecyclerView draws, one row each. setItems replaces the
 * list, and addItem and removeItem edit it with a notification for each row. getItemClicks exposes
 * the subject as a plain Observable, so callers cannot push into it.
 */
package com.aldelia.taxofon.ui.favourites;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.model.Favourite;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The user's favourites, one row each with its name and address. A row tap hands that row's
 * Favourite to clickSubject.
 */
public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextViewTitle;
        TextView mTextViewAddress;

        public ViewHolder(View view) {
            super(view);
            mTextViewTitle = view.findViewById(R.id.text_view_title);
            mTextViewAddress = view.findViewById(R.id.text_view_address);
        }
    }

    private final PublishSubject<Favourite> clickSubject;
    private final AnalyticsTracker analytics;

    List<Favourite> items;

    public FavouritesAdapter(Activity context, AnalyticsTracker analytics) {
        this.analytics = analytics;
        this.clickSubject = PublishSubject.create();
        // Starts empty, so getItemCount is 0 until items arrive.
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final Favourite item = items.get(position);

        // The listener captures this row's Favourite at bind time and every rebind replaces it, so
        // a recycled view reports its current item and logs the click first.
        viewHolder.itemView.setOnClickListener(v -> {
            analytics.logEvent("Favourite click");
            clickSubject.onNext(item);
        });

        viewHolder.mTextViewTitle.setText(item.getTitle());
        viewHolder.mTextViewAddress.setText(item.getAddress());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite, parent, false);
        return new ViewHolder(view);
    }

    public void setItems(List<Favourite> items) {
        // Keeps the caller's list itself, not a copy, so addItem and removeItem later modify that
        // same list; the list must be mutable for those calls to work.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItem(Favourite favourite) {
        items.add(favourite);
        // The new item is last, so its position is size - 1; for example, three items after adding
        // gives position 2.
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(Favourite favourite) {
        // indexOf compares with Favourite.equals; a favourite that isn't found (-1) is ignored.
        int position = items.indexOf(favourite);
        if (position != -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public List<Favourite> getItems() {
        return items;
    }

    public Observable<Favourite> getItemClicks() {
        return clickSubject.asObservable();
    }
}
