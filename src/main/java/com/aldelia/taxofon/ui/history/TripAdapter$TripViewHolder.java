/*
 * Holds the views of one trip row in a RecyclerView list. The fields stay package-private so that
 * TripAdapter$TripViewHolder_ViewBinding, in the same package, can assign them from the row's
 * layout ids and set them back to null on unbind. The holder itself only declares them.
 */
package com.aldelia.taxofon.ui.history;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.modera.takso.R;

public class TripAdapter$TripViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_view_pickup)
    TextView mTextViewPickup;
    @BindView(R.id.text_view_order_time_label)
    TextView mTextViewDate;
    @BindView(R.id.text_view_destination)
    TextView mTextViewDestination;
    @BindView(R.id.button_undo)
    Button mButtonUndo;
    @BindView(R.id.image_view_trash)
    ImageView mImageViewTrash;
    @BindView(R.id.relative_layout_container)
    FrameLayout mContainer;
    @BindView(R.id.text_view_destination_label)
    TextView mTextViewDestinationLabel;
    @BindView(R.id.text_view_pickup_label)
    TextView mTextViewPickupLabel;

    protected TripAdapter$TripViewHolder() {
        super(null);
    }
}
