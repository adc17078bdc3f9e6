/*
 * Finds each view the trip detail screen uses inside a root view and stores it in the matching
 * field of a TripHistoryDetailActiviy. It also wires taps on four of those views to the activity's
 * showSummaryMap, startRating, startRatingWithValues and addFeedback methods. The constructor does
 * all of the binding in one pass, and unbind undoes it by clearing the activity's fields and the
 * four clickable views kept here. The target reference doubles as the bound flag, so unbind may
 * run only once per instance.
 */
package com.aldelia.taxofon.ui.history;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

/**
 * Holds the bound activity plus a second reference to each view that got a click listener, so
 * unbind can detach those listeners after the activity's own fields are cleared.
 */
public class TripHistoryDetailActiviy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private TripHistoryDetailActiviy target;

  /**
   * Same view as the activity's mButtonOpenSummaryMap, kept untyped so unbind can still reach it
   * after that field is nulled.
   */
  private View viewButtonOpenSummaryMap;

  private View viewButtonRateExperience;

  private View viewClRateContainer;

  private View viewButtonAddFeedback;

  /**
   * Each Utils.findRequired* call throws when the id is absent from source or the view has another
   * type, and the message names the field. For example, if source lacks R.id.rating_bar, binding
   * stops at that lookup, and the fields assigned earlier keep their views while the later ones
   * stay unset.
   */
  public TripHistoryDetailActiviy_ViewBinding(final TripHistoryDetailActiviy target, View source) {
    this.target = target;

    // Reused for every clickable view: it is fetched once untyped, then both cast into the
    // activity field and saved for listener removal.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.frameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'frameLayoutContainer'", FrameLayout.class);
    // The description names both the field and the method, so a missing id reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.button_open_summary_map, "field 'mButtonOpenSummaryMap' and method 'showSummaryMap'");
    target.mButtonOpenSummaryMap = Utils.castView(view, R.id.button_open_summary_map, "field 'mButtonOpenSummaryMap'", AppCompatTextView.class);
    viewButtonOpenSummaryMap = view;
    // The listener holds the final target parameter, so each tap calls showSummaryMap on this
    // activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSummaryMap();
      }
    });
    target.mTextViewOrderTime = Utils.findRequiredViewAsType(source, R.id.text_view_order_time, "field 'mTextViewOrderTime'", SummaryItemView.class);
    target.mTextViewFrom = Utils.findRequiredViewAsType(source, R.id.text_view_from, "field 'mTextViewFrom'", SummaryItemView.class);
    target.mTextViewTimePickup = Utils.findRequiredViewAsType(source, R.id.text_view_time_pickup, "field 'mTextViewTimePickup'", SummaryItemView.class);
    target.mTextViewTo = Utils.findRequiredViewAsType(source, R.id.text_view_to, "field 'mTextViewTo'", SummaryItemView.class);
    target.mTextViewTimeFinish = Utils.findRequiredViewAsType(source, R.id.text_view_time_finish, "field 'mTextViewTimeFinish'", SummaryItemView.class);
    target.mTextViewBrand = Utils.findRequiredViewAsType(source, R.id.text_view_brand, "field 'mTextViewBrand'", SummaryItemView.class);
    target.mTextViewDriver = Utils.findRequiredViewAsType(source, R.id.text_view_driver, "field 'mTextViewDriver'", SummaryItemView.class);
    target.mTextViewPlateNumber = Utils.findRequiredViewAsType(source, R.id.text_view_plate_number, "field 'mTextViewPlateNumber'", SummaryItemView.class);
    target.mTextViewTaxi = Utils.findRequiredViewAsType(source, R.id.text_view_taxi, "field 'mTextViewTaxi'", SummaryItemView.class);
    target.mTextViewYear = Utils.findRequiredViewAsType(source, R.id.text_view_year, "field 'mTextViewYear'", SummaryItemView.class);
    target.mTextViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.text_view_payment_method, "field 'mTextViewPaymentMethod'", SummaryItemView.class);
    target.mTextViewPaymentSum = Utils.findRequiredViewAsType(source, R.id.text_view_payment_sum, "field 'mTextViewPaymentSum'", SummaryItemView.class);
    target.mTextViewFixedPriceSum = Utils.findRequiredViewAsType(source, R.id.text_view_fixed_price_sum, "field 'mTextViewFixedPriceSum'", SummaryItemView.class);
    target.mTextPaymentHeader = Utils.findRequiredViewAsType(source, R.id.payment_header, "field 'mTextPaymentHeader'", AppCompatTextView.class);
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.mPaymentDivider = Utils.findRequiredView(source, R.id.payment_divider, "field 'mPaymentDivider'");
    target.mTextViewUnpaidTitle = Utils.findRequiredViewAsType(source, R.id.text_view_unpaid_title, "field 'mTextViewUnpaidTitle'", AppCompatTextView.class);
    target.mTextViewUnpaidSum = Utils.findRequiredViewAsType(source, R.id.text_view_unpaid_sum, "field 'mTextViewUnpaidSum'", AppCompatTextView.class);
    target.mTextViewUnpaidCardUsed = Utils.findRequiredViewAsType(source, R.id.text_view_unpaid_card_used, "field 'mTextViewUnpaidCardUsed'", SummaryItemView.class);
    target.mTextViewUnpaidFailedReason = Utils.findRequiredViewAsType(source, R.id.text_view_unpaid_failed_reason, "field 'mTextViewUnpaidFailedReason'", SummaryItemView.class);
    view = Utils.findRequiredView(source, R.id.button_rate_experience, "field 'mButtonRateExperience' and method 'startRating'");
    target.mButtonRateExperience = Utils.castView(view, R.id.button_rate_experience, "field 'mButtonRateExperience'", MaterialButton.class);
    viewButtonRateExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRating();
      }
    });
    target.mTitleRateExperience = Utils.findRequiredViewAsType(source, R.id.title_rate_experience, "field 'mTitleRateExperience'", AppCompatTextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mTextViewRateLabel = Utils.findRequiredViewAsType(source, R.id.text_view_rate_label, "field 'mTextViewRateLabel'", AppCompatTextView.class);
    target.mTextViewRatingComment = Utils.findRequiredViewAsType(source, R.id.text_view_rating_comment, "field 'mTextViewRatingComment'", AppCompatTextView.class);
    // The whole rating container is clickable in its own right and calls startRatingWithValues,
    // separately from the rate button above, which calls startRating.
    view = Utils.findRequiredView(source, R.id.cl_rate_container, "field 'mClRateContainer' and method 'startRatingWithValues'");
    target.mClRateContainer = Utils.castView(view, R.id.cl_rate_container, "field 'mClRateContainer'", ConstraintLayout.class);
    viewClRateContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRatingWithValues();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_feedback, "field 'mButtonAddFeedback' and method 'addFeedback'");
    target.mButtonAddFeedback = Utils.castView(view, R.id.button_add_feedback, "field 'mButtonAddFeedback'", MaterialButton.class);
    viewButtonAddFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFeedback();
      }
    });
    target.mTitleFeedback = Utils.findRequiredViewAsType(source, R.id.title_feedback, "field 'mTitleFeedback'", AppCompatTextView.class);
    target.mTextViewFeedback = Utils.findRequiredViewAsType(source, R.id.text_view_feedback, "field 'mTextViewFeedback'", AppCompatTextView.class);
    target.mClFeedbackContainer = Utils.findRequiredViewAsType(source, R.id.cl_feedback_container, "field 'mClFeedbackContainer'", ConstraintLayout.class);
    target.mScrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scroll_view_container, "field 'mScrollViewContainer'", ScrollView.class);
    target.mButtonUnpaidInfo = Utils.findRequiredViewAsType(source, R.id.button_settings, "field 'mButtonUnpaidInfo'", Button.class);
    target.mLinearLayoutUnpaid = Utils.findRequiredViewAsType(source, R.id.linear_layout_unpaid, "field 'mLinearLayoutUnpaid'", LinearLayout.class);
    target.textViewErrorConnectingServer = Utils.findRequiredViewAsType(source, R.id.text_view_error_connecting_server, "field 'textViewErrorConnectingServer'", TextView.class);
  }

  /**
   * Copies target to a local and nulls the field before clearing anything, so a second call throws
   * IllegalStateException instead of running the clearing twice.
   */
  @Override
  public void unbind() {
    TripHistoryDetailActiviy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code that reads
    // them after unbind gets null rather than a detached view.
    target.mToolbar = null;
    target.frameLayoutContainer = null;
    target.mButtonOpenSummaryMap = null;
    target.mTextViewOrderTime = null;
    target.mTextViewFrom = null;
    target.mTextViewTimePickup = null;
    target.mTextViewTo = null;
    target.mTextViewTimeFinish = null;
    target.mTextViewBrand = null;
    target.mTextViewDriver = null;
    target.mTextViewPlateNumber = null;
    target.mTextViewTaxi = null;
    target.mTextViewYear = null;
    target.mTextViewPaymentMethod = null;
    target.mTextViewPaymentSum = null;
    target.mTextViewFixedPriceSum = null;
    target.mTextPaymentHeader = null;
    target.mPaymentDivider = null;
    target.mTextViewUnpaidTitle = null;
    target.mTextViewUnpaidSum = null;
    target.mTextViewUnpaidCardUsed = null;
    target.mTextViewUnpaidFailedReason = null;
    target.mButtonRateExperience = null;
    target.mTitleRateExperience = null;
    target.mRatingBar = null;
    target.mTextViewRateLabel = null;
    target.mTextViewRatingComment = null;
    target.mClRateContainer = null;
    target.mButtonAddFeedback = null;
    target.mTitleFeedback = null;
    target.mTextViewFeedback = null;
    target.mClFeedbackContainer = null;
    target.mScrollViewContainer = null;
    target.mButtonUnpaidInfo = null;
    target.mLinearLayoutUnpaid = null;
    target.textViewErrorConnectingServer = null;

    // Listeners are removed through the references saved in the constructor, because the matching
    // activity fields were just set to null above.
    viewButtonOpenSummaryMap.setOnClickListener(null);
    viewButtonOpenSummaryMap = null;
    viewButtonRateExperience.setOnClickListener(null);
    viewButtonRateExperience = null;
    viewClRateContainer.setOnClickListener(null);
    viewClRateContainer = null;
    viewButtonAddFeedback.setOnClickListener(null);
    viewButtonAddFeedback = null;
  }
}
