/*
 * Connects a TripAdapter$TripViewHolder to its row view. The constructor looks up each id under
 * the source view and writes the typed view into the matching holder field, and unbind reverses
 * this by clearing those fields. A reference to the holder is kept only between those two calls.
 */
package com.aldelia.taxofon.ui.history;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class TripAdapter$TripViewHolder_ViewBinding implements Unbinder {
  private TripAdapter$TripViewHolder holder;

  public TripAdapter$TripViewHolder_ViewBinding(TripAdapter$TripViewHolder tripViewHolder, View source) {
    this.holder = tripViewHolder;
    // findRequiredViewAsType fails if the id is missing under source or the view has a different
    // type. The quoted field name appears in that error message.
    tripViewHolder.mTextViewPickup = Utils.findRequiredViewAsType(source, R.id.text_view_pickup, "field 'mTextViewPickup'", TextView.class);
    tripViewHolder.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_order_time_label, "field 'mTextViewDate'", TextView.class);
    tripViewHolder.mTextViewDestination = Utils.findRequiredViewAsType(source, R.id.text_view_destination, "field 'mTextViewDestination'", TextView.class);
    tripViewHolder.mButtonUndo = Utils.findRequiredViewAsType(source, R.id.button_undo, "field 'mButtonUndo'", Button.class);
    tripViewHolder.mImageViewTrash = Utils.findRequiredViewAsType(source, R.id.image_view_trash, "field 'mImageViewTrash'", ImageView.class);
    tripViewHolder.mContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_container, "field 'mContainer'", FrameLayout.class);
    tripViewHolder.mTextViewDestinationLabel = Utils.findRequiredViewAsType(source, R.id.text_view_destination_label, "field 'mTextViewDestinationLabel'", TextView.class);
    tripViewHolder.mTextViewPickupLabel = Utils.findRequiredViewAsType(source, R.id.text_view_pickup_label, "field 'mTextViewPickupLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    TripAdapter$TripViewHolder tripViewHolder = this.holder;
    // A second unbind throws, because the first one sets holder to null. Setting the fields to
    // null afterwards drops the holder's references to the row's views.
    if (tripViewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    tripViewHolder.mTextViewPickup = null;
    tripViewHolder.mTextViewDate = null;
    tripViewHolder.mTextViewDestination = null;
    tripViewHolder.mButtonUndo = null;
    tripViewHolder.mImageViewTrash = null;
    tripViewHolder.mContainer = null;
    tripViewHolder.mTextViewDestinationLabel = null;
    tripViewHolder.mTextViewPickupLabel = null;
  }
}
