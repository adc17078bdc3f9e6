/*
 * Binds the activity's views by id and wires four click targets to its handler methods, keeping
 * each clicked view so that unbind can detach it. The constructor looks up each view in source,
 * failing when one is missing or has the wrong type, and assigns it to the target's fields. unbind
 * clears those fields and listeners once and throws on a second call. Together the two methods tie
 * the activity's field references and click handling to a single bind and a single unbind.
 */
package com.aldelia.taxofon.ui.ride_summary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.taxofon.ui.views.SummaryItemView;
import com.google.android.material.button.MaterialButton;
import com.modera.takso.R;

public class RideSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there detects a repeated call.
   */
  private RideSummaryActivity target;

  /**
   * Views that carry click listeners, kept so that unbind can remove the listeners; the other
   * bound views need no listener cleanup.
   */
  private View rateContainerView;
  private View feedbackButtonView;
  private View closeButtonView;
  private View summaryMapButtonView;

  public RideSummaryActivity_ViewBinding(RideSummaryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time rather than on first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewBrand = Utils.findRequiredViewAsType(source, R.id.text_view_brand, "field 'mTextViewBrand'", SummaryItemView.class);
    target.mTextViewTaxi = Utils.findRequiredViewAsType(source, R.id.text_view_taxi, "field 'mTextViewTaxi'", SummaryItemView.class);
    target.mTextViewDriver = Utils.findRequiredViewAsType(source, R.id.text_view_driver, "field 'mTextViewDriver'", SummaryItemView.class);
    target.mTextViewOrderTime = Utils.findRequiredViewAsType(source, R.id.text_view_order_time, "field 'mTextViewOrderTime'", SummaryItemView.class);
    target.mTextViewYear = Utils.findRequiredViewAsType(source, R.id.text_view_year, "field 'mTextViewYear'", SummaryItemView.class);
    target.mTextViewFrom = Utils.findRequiredViewAsType(source, R.id.text_view_from, "field 'mTextViewFrom'", SummaryItemView.class);
    target.mTextViewTo = Utils.findRequiredViewAsType(source, R.id.text_view_to, "field 'mTextViewTo'", SummaryItemView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewPlateNumber = Utils.findRequiredViewAsType(source, R.id.text_view_plate_number, "field 'mTextViewPlateNumber'", SummaryItemView.class);
    target.mTextViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.text_view_payment_method, "field 'mTextViewPaymentMethod'", SummaryItemView.class);
    target.mTextViewPaymentSum = Utils.findRequiredViewAsType(source, R.id.text_view_payment_sum, "field 'mTextViewPaymentSum'", SummaryItemView.class);
    target.mTextViewFixedPriceSum = Utils.findRequiredViewAsType(source, R.id.text_view_fixed_price_sum, "field 'mTextViewFixedPriceSum'", SummaryItemView.class);
    target.mTextViewPickup = Utils.findRequiredViewAsType(source, R.id.text_view_time_pickup, "field 'mTextViewPickup'", SummaryItemView.class);
    target.mTextViewFinish = Utils.findRequiredViewAsType(source, R.id.text_view_time_finish, "field 'mTextViewFinish'", SummaryItemView.class);
    target.mScrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scroll_view_container, "field 'mScrollViewContainer'", ScrollView.class);
    target.frameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'frameLayoutContainer'", FrameLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.textViewRateLabel = Utils.findRequiredViewAsType(source, R.id.text_view_rate_label, "field 'textViewRateLabel'", AppCompatTextView.class);
    target.mTextViewRatingComment = Utils.findRequiredViewAsType(source, R.id.text_view_Rating_comment, "field 'mTextViewRatingComment'", AppCompatTextView.class);
    // The rate container is both a field and a click target, so it is looked up once, cast to
    // ConstraintLayout, and given a listener that calls startRatingWithValues.
    view = Utils.findRequiredView(source, R.id.cl_rate_container, "field 'clRateContainer' and method 'startRatingWithValues'");
    target.clRateContainer = Utils.castView(view, R.id.cl_rate_container, "field 'clRateContainer'", ConstraintLayout.class);
    rateContainerView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables, so a double tap
    // does not push two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRatingWithValues();
      }
    });
    // Dividers are bound as plain View, so no cast is needed.
    target.rateDivider = Utils.findRequiredView(source, R.id.rate_divider, "field 'rateDivider'");
    target.feedbackDivider = Utils.findRequiredView(source, R.id.feedback_divider, "field 'feedbackDivider'");
    // The add-feedback button is likewise a field and a click target; its listener calls
    // addFeedback.
    view = Utils.findRequiredView(source, R.id.button_add_feedback, "field 'buttonAddFeedback' and method 'addFeedback'");
    target.buttonAddFeedback = Utils.castView(view, R.id.button_add_feedback, "field 'buttonAddFeedback'", MaterialButton.class);
    feedbackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFeedback();
      }
    });
    target.textViewFeedback = Utils.findRequiredViewAsType(source, R.id.text_view_feedback, "field 'textViewFeedback'", AppCompatTextView.class);
    target.clFeedbackContainer = Utils.findRequiredViewAsType(source, R.id.cl_feedback_container, "field 'clFeedbackContainer'", ConstraintLayout.class);
    // The close and map buttons are only click targets and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.button_close_taxofon_now, "method 'closeActivity'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_open_summary_map, "method 'openSummaryMap'");
    summaryMapButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSummaryMap();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the fields can still be cleared after the reference is set to
    // null.
    RideSummaryActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the layout views.
    target.mToolbar = null;
    target.mTextViewBrand = null;
    target.mTextViewTaxi = null;
    target.mTextViewDriver = null;
    target.mTextViewOrderTime = null;
    target.mTextViewYear = null;
    target.mTextViewFrom = null;
    target.mTextViewTo = null;
    target.mTextViewTitle = null;
    target.mTextViewPlateNumber = null;
    target.mTextViewPaymentMethod = null;
    target.mTextViewPaymentSum = null;
    target.mTextViewFixedPriceSum = null;
    target.mTextViewPickup = null;
    target.mTextViewFinish = null;
    target.mScrollViewContainer = null;
    target.frameLayoutContainer = null;
    target.mRatingBar = null;
    target.textViewRateLabel = null;
    target.mTextViewRatingComment = null;
    target.clRateContainer = null;
    target.rateDivider = null;
    target.feedbackDivider = null;
    target.buttonAddFeedback = null;
    target.textViewFeedback = null;
    target.clFeedbackContainer = null;

    // Detaching the listeners means the views no longer reach the activity through the click
    // handlers.
    rateContainerView.setOnClickListener(null);
    rateContainerView = null;
    feedbackButtonView.setOnClickListener(null);
    feedbackButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    summaryMapButtonView.setOnClickListener(null);
    summaryMapButtonView = null;
  }
}
