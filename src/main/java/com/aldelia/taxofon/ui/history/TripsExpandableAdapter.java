/*
 * Shows trips in a RecyclerView and handles delayed deletion with undo. scheduleRemoval marks a
 * trip as pending, which makes onBindViewHolder hide that row's foreground and wire its undo
 * button. It also posts a task that removes the trip two seconds later. Only one trip can be
 * pending, so scheduling a second one removes the first at once. Removed trips are emitted on
 * removeSubject, and taps made while nothing is pending are emitted on clickSubject; callers read
 * these through observeRemovals and observeClicks. getItemCount also tells emptyStateListener
 * whether the list is empty.
 */
package com.aldelia.taxofon.ui.history;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.model.http.response.trips.Trip;
import com.aldelia.taxofon.util.BooleanCallback;
import com.aldelia.taxofon.util.DateFormatUtils;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.subjects.PublishSubject;

public class TripsExpandableAdapter extends RecyclerView.Adapter<TripsExpandableAdapter.ViewHolder> {

    private RecyclerView recyclerView;
    private int backgroundColor;
    private List<Trip> items;
    /**
     * The single trip awaiting removal, or null when none is pending.
     */
    private Trip pendingItem;
    /**
     * The delayed task posted for pendingItem, kept so that undo can cancel it.
     */
    private Runnable pendingRemoval;
    private int pendingPosition = -1;
    /**
     * A no-argument Handler uses the constructing thread's looper, so the delayed removal runs on
     * that thread.
     */
    private Handler handler = new Handler();
    /**
     * Emits every trip taken out of items: both a pending trip displaced in scheduleRemoval and a
     * trip removed when its timer fires.
     */
    PublishSubject<Trip> removeSubject = PublishSubject.create();
    PublishSubject<Trip> clickSubject = PublishSubject.create();
    private Context context;
    private final AnalyticsTracker analytics;
    /**
     * Also settable through setEmptyStateListener. When null, no empty-state reports are made.
     */
    public BooleanCallback emptyStateListener;

    public TripsExpandableAdapter(RecyclerView recyclerView,
                                  int backgroundColor, RequestManager requestManager, Locale locale, Context context, AnalyticsTracker analytics) {
        this.recyclerView = recyclerView;
        this.backgroundColor = backgroundColor;
        this.items = new ArrayList<>();
        this.context = context;
        this.analytics = analytics;
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this often, so the listener gets true or false on every call, not
        // only when emptiness changes.
        int size = items.size();
        if(emptyStateListener != null) {
            if(size > 0){
                emptyStateListener.onResult(false);
            } else{
                emptyStateListener.onResult(true);
            }
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void scheduleRemoval(int position) {
        // The trip is read before any removal, so it stays the swiped trip even if its index
        // shifts below.
        final Trip item = items.get(position);
        boolean movedUp = false;
        // An already pending trip is removed and published immediately. Its earlier timer task
        // stays posted, but when it fires, removeItem no longer finds that trip in items.
        if (pendingItem != null && items.contains(pendingItem)) {
            int pos = items.indexOf(pendingItem);
            items.remove(pendingItem);
            removeSubject.onNext(pendingItem);
            // If the earlier pending row sat above the new one, removing it moves the new row up
            // by one.
            movedUp = pos < position;

            pendingItem = null;
            pendingRemoval = null;

            notifyItemRemoved(pos);
        }
        int posToRemove;
        // Example: with a trip pending at 2 and a new swipe at 5, the trip at 2 is removed,
        // movedUp is true and row 4 is rebound.
        if (movedUp) {
            posToRemove = position-1;
        } else {
            posToRemove = position;
        }
        Log.e("PendingRemoval", String.format("Position = %d, Position to Remove = %d", position, posToRemove));
        pendingItem = item;
        // Rebinding that row makes onBindViewHolder draw it in the pending state.
        notifyItemChanged(posToRemove);

        pendingRemoval = () -> removeItem(item);
        // After 2000 ms, removeItem takes the trip out unless undo has cancelled this task first.
        handler.postDelayed(pendingRemoval, 2000);
    }

    /**
     * Returns the live list, not a copy, so a caller's changes bypass the adapter's notifications.
     */
    public List<Trip> getItems() {
        return this.items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_trip_expandable, parent, false);
        return new ViewHolder(v);
    }

    public void setEmptyStateListener(BooleanCallback booleanCallback) {
        this.emptyStateListener = booleanCallback;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
        Trip trip = items.get(position);

        // The tag carries the bound trip, so the holder's onClick can tell which trip the row
        // shows.
        holder.mTextViewPaymentFailedLabel.setTag(trip);

        // A trip with a failed payment is never drawn in the pending state, even while it is
        // pendingItem.
        if (pendingItem != null && pendingItem.equals(trip) && !trip.hasFailedPayment()) {
            holder.mViewForeground.setVisibility(View.INVISIBLE);
            holder.mButtonUndo.setOnClickListener( view -> {
                analytics.logEvent("Undo delete trip");
                // Undo acts only while the position captured at bind time still holds the pending
                // trip. It then clears the pending trip, cancels the timer and rebinds the row to
                // its normal content.
                if (isPendingRemoval(position)) {
                    pendingItem = null;
                    if(pendingRemoval != null)
                        handler.removeCallbacks(pendingRemoval);
                    int itemToChangeIndex = items.indexOf(trip);
                    notifyItemChanged(itemToChangeIndex);
                }
            });
        } else {
            holder.mViewForeground.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(backgroundColor);

            holder.mTextViewTime.setVisibility(View.VISIBLE);
            holder.mTextViewPickupLabel.setVisibility(View.VISIBLE);
            holder.mTextViewPickup.setVisibility(View.VISIBLE);
            holder.mTextViewDestinationLabel.setVisibility(View.VISIBLE);
            holder.mTextViewDestination.setVisibility(View.VISIBLE);
            holder.mImageViewArrow.setVisibility(View.VISIBLE);

            // The time and the date both come from the trip's creation time.
            holder.mTextViewTime.setText(DateFormatUtils.formatTime(trip.getTimes().getCreated()));
            holder.mTextViewOrderDate.setText(DateFormatUtils.formatDate(trip.getTimes().getCreated()));
            holder.mTextViewPickup.setText(trip.getPickup().getAddress());
            // A trip with no destination shows a dash.
            String destination = trip.getDestination() == null ? "-":trip.getDestination().getAddress();

            holder.mTextViewDestination.setText(destination);

            // Failed payments turn the texts red and show the failed-payment label. The other
            // branch sets black and gray on the time, pickup and destination views and hides the
            // label, since a recycled holder keeps what the previous trip set.
            if (trip.hasFailedPayment()) {
                int red = ResourcesCompat.getColor(context.getResources(), R.color.taxofon_red, null);
                holder.mTextViewTime.setTextColor(red);
                holder.mTextViewOrderDate.setTextColor(red);
                holder.mTextViewPickupLabel.setTextColor(red);
                holder.mTextViewPickup.setTextColor(red);
                holder.mTextViewDestinationLabel.setTextColor(red);
                holder.mTextViewDestination.setTextColor(red);
                holder.mTextViewPaymentFailedLabel.setVisibility(View.VISIBLE);
            } else {
                int netural = ResourcesCompat.getColor(context.getResources(), R.color.taxofon_black, null);
                int gray = ResourcesCompat.getColor(context.getResources(), R.color.taxi_details_label_color, null);
                holder.mTextViewTime.setTextColor(netural);
                holder.mTextViewPickupLabel.setTextColor(gray);
                holder.mTextViewPickup.setTextColor(netural);
                holder.mTextViewDestination.setTextColor(netural);
                holder.mTextViewDestinationLabel.setTextColor(gray);
                holder.mTextViewPaymentFailedLabel.setVisibility(View.GONE);
            }

        }
    }

    public void onItemDismissed(int position) {
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind in the constructor. Taps on the
     * foreground layer go to onClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.text_view_time)
        AppCompatTextView mTextViewTime;
        @BindView(R.id.text_view_order_time_label)
        AppCompatTextView mTextViewOrderDate;
        @BindView(R.id.text_view_payment_failed_label)
        AppCompatTextView mTextViewPaymentFailedLabel;
        @BindView(R.id.text_view_pickup_label)
        TextView mTextViewPickupLabel;
        @BindView(R.id.text_view_pickup)
        AppCompatTextView mTextViewPickup;
        @BindView(R.id.text_view_destination_label)
        TextView mTextViewDestinationLabel;
        @BindView(R.id.text_view_destination)
        AppCompatTextView mTextViewDestination;
        @BindView(R.id.image_view_arrow)
        ImageView mImageViewArrow;
        @BindView(R.id.button_undo)
        Button mButtonUndo;
        @BindView(R.id.image_view_trash)
        ImageView mImageViewTrash;
        @BindView(R.id.view_foreground)
        ConstraintLayout mViewForeground;
        @BindView(R.id.view_background)
        RelativeLayout mViewBackground;
        @BindView(R.id.frame_layout_container)
        FrameLayout mFrameLayoutContainer;
        /**
         * Adapter position given by the last bind call.
         */
        private int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            mViewForeground.setOnClickListener(this);
        }

        public void bind(int pos) {
            position = pos;
            mViewForeground.setSelected(false);
        }

        @Override
        public void onClick(View v) {
            ViewHolder vw = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(pendingPosition);

            // Row taps are dropped while any trip is pending removal. Otherwise the trip stored in
            // the label's tag is emitted to click observers.
            if (pendingItem == null) {
                clickSubject.onNext((Trip) mTextViewPaymentFailedLabel.getTag());
            }
            if (position == pendingPosition) {
                pendingPosition = -1;
            }

        }

    }

    /**
     * Runs from the delayed task. It clears pendingItem if that is this trip. If the trip is still
     * in items, it removes it, notifies the list and publishes it. A trip that scheduleRemoval
     * already took out is therefore not published twice.
     */
    private void removeItem(Trip trip) {
        if (pendingItem != null && pendingItem.equals(trip))
            pendingItem = null;
        if (items.contains(trip)) {
            int pos = items.indexOf(trip);
            items.remove(pos);
            notifyItemRemoved(pos);
            notifyDataSetChanged();
            removeSubject.onNext(trip);
            pendingPosition = -1;
        }
    }

    /**
     * Subscribers get only the removals made after they subscribe, because a PublishSubject does
     * not replay earlier items.
     */
    Observable<Trip> observeRemovals() {
        return removeSubject.asObservable();
    }

    public void addItems(List<Trip> trips) {
        items.addAll(trips);
        // Example: with 20 items present and 10 added, the size becomes 30 and rows 20 to 29 are
        // reported as inserted.
        notifyItemRangeInserted(items.size() - trips.size(), trips.size());
    }

    public boolean isPendingRemoval(int position) {
        // True only when the trip at position is the same object as pendingItem.
        return pendingItem != null && pendingItem == items.get(position);
    }

    Observable<Trip> observeClicks() {
        return clickSubject.asObservable();
    }
}
