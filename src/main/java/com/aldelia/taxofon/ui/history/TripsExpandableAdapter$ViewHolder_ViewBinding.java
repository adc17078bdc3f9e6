/*
 * Binds the views of one trip row to the fields of a TripsExpandableAdapter.ViewHolder, and clears
 * them again. The constructor looks up each view by id inside the given source view and casts it
 * to the field's type. unbind nulls all thirteen fields and drops the holder reference, so it can
 * succeed only once per binding.
 */
package com.aldelia.taxofon.ui.history;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class TripsExpandableAdapter$ViewHolder_ViewBinding implements Unbinder {
/**
 * Holds the bound holder until unbind. A null value marks the bindings as already cleared.
 */
private TripsExpandableAdapter.ViewHolder target;

public TripsExpandableAdapter$ViewHolder_ViewBinding(TripsExpandableAdapter.ViewHolder target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view
        // has another type. The quoted field description is used in that error message.
        target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'mTextViewTime'", AppCompatTextView.class);
        target.mTextViewOrderDate = Utils.findRequiredViewAsType(source, R.id.text_view_order_time_label, "field 'mTextViewOrderDate'", AppCompatTextView.class);
        target.mTextViewPaymentFailedLabel = Utils.findRequiredViewAsType(source, R.id.text_view_payment_failed_label, "field 'mTextViewPaymentFailedLabel'", AppCompatTextView.class);
        // The two label fields are typed as plain TextView while the value fields use
        // AppCompatTextView. The class passed here must match the field's declared type.
        target.mTextViewPickupLabel = Utils.findRequiredViewAsType(source, R.id.text_view_pickup_label, "field 'mTextViewPickupLabel'", TextView.class);
        target.mTextViewPickup = Utils.findRequiredViewAsType(source, R.id.text_view_pickup, "field 'mTextViewPickup'", AppCompatTextView.class);
        target.mTextViewDestinationLabel = Utils.findRequiredViewAsType(source, R.id.text_view_destination_label, "field 'mTextViewDestinationLabel'", TextView.class);
        target.mTextViewDestination = Utils.findRequiredViewAsType(source, R.id.text_view_destination, "field 'mTextViewDestination'", AppCompatTextView.class);
        target.mImageViewArrow = Utils.findRequiredViewAsType(source, R.id.image_view_arrow, "field 'mImageViewArrow'", ImageView.class);
        target.mButtonUndo = Utils.findRequiredViewAsType(source, R.id.button_undo, "field 'mButtonUndo'", Button.class);
        target.mImageViewTrash = Utils.findRequiredViewAsType(source, R.id.image_view_trash, "field 'mImageViewTrash'", ImageView.class);
        // The adapter hides mViewForeground while a row's trip is pending removal, and listens for
        // row taps on it.
        target.mViewForeground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'mViewForeground'", ConstraintLayout.class);
        target.mViewBackground = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'mViewBackground'", RelativeLayout.class);
        target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'mFrameLayoutContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TripsExpandableAdapter.ViewHolder target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields ensures any later unbind call hits the check
        // above.
        this.target = null;

        // Nulling each field stops the holder from keeping the row's views reachable after
        // unbinding.
        target.mTextViewTime = null;
        target.mTextViewOrderDate = null;
        target.mTextViewPaymentFailedLabel = null;
        target.mTextViewPickupLabel = null;
        target.mTextViewPickup = null;
        target.mTextViewDestinationLabel = null;
        target.mTextViewDestination = null;
        target.mImageViewArrow = null;
        target.mButtonUndo = null;
        target.mImageViewTrash = null;
        target.mViewForeground = null;
        target.mViewBackground = null;
        target.mFrameLayoutContainer = null;
    }
}
