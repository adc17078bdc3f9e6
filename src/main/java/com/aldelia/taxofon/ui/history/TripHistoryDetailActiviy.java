/*
 * Shows the details of one finished trip passed in through the Intent: addresses, times, car and
 * driver, payment or failed payment, fixed price, and the rider's rating and feedback. Tapping the
 * map, rate or feedback controls hides the scroll view and puts a fragment on the back stack
 * inside the frame container. Those fragments call back through the listener interfaces, and
 * rating or feedback submissions go to TripDetailPresenter. The TripDetailView callbacks
 * onRatingSaved and onFeedbackSent replace the stored Trip and rebind their section. Once the back
 * stack is empty, that Trip is returned as the activity result under ARG_TRIP.
 */
package com.aldelia.taxofon.ui.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldelia.taxofon.data.model.http.response.rating_feedback.Feedback;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.Rating;
import com.aldelia.taxofon.data.model.http.response.trips.Trip;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.ride_summary.EnterFeedbackFragment;
import com.aldelia.taxofon.ui.ride_summary.FeedbackListFragment;
import com.aldelia.taxofon.ui.ride_summary.RateFragment;
import com.aldelia.taxofon.ui.ride_summary.SummaryMapFragment;
import com.aldelia.taxofon.ui.unpaid.UnpaidActivity;
import com.aldelia.taxofon.ui.views.SummaryItemView;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.DateFormatUtils;
import com.aldelia.taxofon.util.DialogFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TripHistoryDetailActiviy extends BaseActivity implements TripDetailView, SummaryMapFragment.RideSummaryListener, RateFragment.RateListener, FeedbackListFragment.FeedbackSelectListener, EnterFeedbackFragment.FeedbackSubmitListener {

    /**
     * Extra keys shared by createIntent, onCreate and the result intent that onBackPressed builds.
     */
    private static final String ARG_FEEDBACK_FILTERS_LIST = "ARG_FEEDBACK_FILTERS_LIST";
    private static final String ARG_TRIP = "ARG_TRIP";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.text_view_from)
    SummaryItemView mTextViewFrom;
    @BindView(R.id.text_view_to)
    SummaryItemView mTextViewTo;
    @BindView(R.id.text_view_order_time)
    SummaryItemView mTextViewOrderTime;
    @BindView(R.id.text_view_time_pickup)
    SummaryItemView mTextViewTimePickup;
    @BindView(R.id.text_view_time_finish)
    SummaryItemView mTextViewTimeFinish;
    @BindView(R.id.text_view_fixed_price_sum)
    SummaryItemView mTextViewFixedPriceSum;
    @BindView(R.id.text_view_plate_number)
    SummaryItemView mTextViewPlateNumber;
    @BindView(R.id.text_view_brand)
    SummaryItemView mTextViewBrand;
    @BindView(R.id.text_view_driver)
    SummaryItemView mTextViewDriver;
    @BindView(R.id.text_view_year)
    SummaryItemView mTextViewYear;
    @BindView(R.id.text_view_taxi)
    SummaryItemView mTextViewTaxi;
    @BindView(R.id.text_view_payment_method)
    SummaryItemView mTextViewPaymentMethod;
    @BindView(R.id.text_view_payment_sum)
    SummaryItemView mTextViewPaymentSum;
    @BindView(R.id.text_view_unpaid_title)
    AppCompatTextView mTextViewUnpaidTitle;
    @BindView(R.id.text_view_unpaid_sum)
    AppCompatTextView mTextViewUnpaidSum;
    @BindView(R.id.text_view_unpaid_card_used)
    SummaryItemView mTextViewUnpaidCardUsed;
    @BindView(R.id.text_view_unpaid_failed_reason)
    SummaryItemView mTextViewUnpaidFailedReason;
    @BindView(R.id.linear_layout_unpaid)
    LinearLayout mLinearLayoutUnpaid;
    @BindView(R.id.button_settings)
    Button mButtonUnpaidInfo;
    @BindView(R.id.text_view_feedback)
    AppCompatTextView mTextViewFeedback;
    @BindView(R.id.title_feedback)
    AppCompatTextView mTitleFeedback;
    @BindView(R.id.text_view_rating_comment)
    AppCompatTextView mTextViewRatingComment;
    @BindView(R.id.title_rate_experience)
    AppCompatTextView mTitleRateExperience;
    @BindView(R.id.text_view_rate_label)
    AppCompatTextView mTextViewRateLabel;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.button_open_summary_map)
    AppCompatTextView mButtonOpenSummaryMap;
    /**
     * onCreate uses this field right after getActivityComponent().inject(this); it is not bound by
     * ButterKnife and is never assigned in this class.
     */
    TripDetailPresenter presenter;
    @BindView(R.id.button_rate_experience)
    MaterialButton mButtonRateExperience;
    @BindView(R.id.cl_rate_container)
    ConstraintLayout mClRateContainer;
    @BindView(R.id.button_add_feedback)
    MaterialButton mButtonAddFeedback;
    @BindView(R.id.cl_feedback_container)
    ConstraintLayout mClFeedbackContainer;
    @BindView(R.id.scroll_view_container)
    ScrollView mScrollViewContainer;
    @BindView(R.id.frame_layout_container)
    FrameLayout frameLayoutContainer;
    @BindView(R.id.text_view_error_connecting_server)
    TextView textViewErrorConnectingServer;
    @BindView(R.id.payment_header)
    AppCompatTextView mTextPaymentHeader;
    @BindView(R.id.payment_divider)
    View mPaymentDivider;
    private LoadingDialog loadingDialog;
    /**
     * Stay null when the trip has no pickup or dropout, and are passed to SummaryMapFragment as
     * they are.
     */
    private LatLng originLatLng;
    private LatLng destinationLatLng;
    /**
     * Recomputed by every bindRating and bindFeedback call and forwarded to SummaryMapFragment, so
     * the map screen sees the latest rating and feedback state.
     */
    private boolean hasRating;
    private boolean hasFeedback;
    /**
     * Starts as the Intent's trip and is replaced by onRatingSaved and onFeedbackSent;
     * onBackPressed returns whatever is held here.
     */
    private Trip trip;
    private List<FeedbackFilter> feedbackFilters;

    public static Intent createIntent(Context context, Trip trip,
                                      List<FeedbackFilter> feedbackFilters) {
        Intent intent = new Intent(context, TripHistoryDetailActiviy.class);
        intent.putExtra(ARG_TRIP, trip);
        // Copied into an ArrayList because putParcelableArrayListExtra takes only that type; a
        // null feedbackFilters throws at this copy.
        intent.putParcelableArrayListExtra(ARG_FEEDBACK_FILTERS_LIST, new ArrayList<>(feedbackFilters));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_history_detail_activiy);
        // Views are bound before the presenter is attached and before bindTrip fills them.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);

        // The extras must carry ARG_TRIP. Without it, getExtras() or the trip calls just below
        // fail, so createIntent is the way in.
        trip = getIntent().getExtras().getParcelable(ARG_TRIP);

        if (trip.getPickup() != null) {
            originLatLng = new LatLng(trip.getPickup().getLatitude(), trip.getPickup().getLongitude());
        }
        if (trip.getDropout() != null) {
            destinationLatLng = new LatLng(trip.getDropout().getLatitude(), trip.getDropout().getLongitude());
        }

        feedbackFilters = getIntent().getParcelableArrayListExtra(ARG_FEEDBACK_FILTERS_LIST);
        mRatingBar.setNumStars(5);

        // Besides filling the views, bindTrip sets hasRating and hasFeedback, which showSummaryMap
        // reads later.
        bindTrip(trip);
        setupToolbar();
    }


    @OnClick(R.id.button_open_summary_map)
    public void showSummaryMap() {
        mScrollViewContainer.setVisibility(View.GONE);
        frameLayoutContainer.setVisibility(View.VISIBLE);

        // The fragment is added rather than replaced and tagged with its class name. The flags
        // passed in come from the latest bindRating and bindFeedback.
        SummaryMapFragment summaryMapFragment = SummaryMapFragment.newInstance(originLatLng, destinationLatLng, hasRating, hasFeedback);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.add(R.id.frame_layout_container, summaryMapFragment, SummaryMapFragment.class.getSimpleName());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.button_rate_experience)
    public void startRating() {

        mScrollViewContainer.setVisibility(View.GONE);
        frameLayoutContainer.setVisibility(View.VISIBLE);

        RateFragment rateFragment = RateFragment.newInstanceWithNotNow(false);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // replace removes whatever fragment sits in the container, and addToBackStack lets back
        // bring the details or the previous fragment back.
        fragmentTransaction.replace(R.id.frame_layout_container, rateFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.cl_rate_container)
    public void startRatingWithValues() {

        mScrollViewContainer.setVisibility(View.GONE);
        frameLayoutContainer.setVisibility(View.VISIBLE);

        // Prefills the form from what is on screen. The bar's float rating is truncated to int
        // (4.0 gives 4), and the comment is the text currently in the comment view.
        RateFragment rateFragment = RateFragment.newInstance((int) mRatingBar.getRating(), mTextViewRatingComment.getText().toString(), false);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout_container, rateFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.button_add_feedback)
    public void addFeedback() {

        mScrollViewContainer.setVisibility(View.GONE);
        frameLayoutContainer.setVisibility(View.VISIBLE);

        // The list fragment answers through onFeedbackSelected with the chosen filter.
        FeedbackListFragment feedbackListFragment = FeedbackListFragment.newInstance(feedbackFilters);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.add(R.id.frame_layout_container, feedbackListFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onRatingSubmit(int rating, String comment) {
        // Only the trip id and the form values go to the presenter; nothing on screen changes
        // until a TripDetailView callback arrives.
        presenter.rateTrip(trip.getId(), rating, comment);
    }

    @Override
    public void onFeedbackSelected(FeedbackFilter filter) {
        // Swaps the filter list for the entry form. The list's own transaction is on the back
        // stack, so back from the form returns to the list.
        EnterFeedbackFragment enterFeedbackFragment = EnterFeedbackFragment.newInstance(filter);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout_container, enterFeedbackFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Behaviour depends on backStackEntryCount. At 0 it finishes and returns the current trip,
     * which onRatingSaved or onFeedbackSent may have replaced. At 1 it shows the scroll view and
     * restores the summary title before popping. Above 1 it only pops.
     */
    @Override
    public void onBackPressed() {

        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();

        if(backStackEntryCount == 0){
            // Hand the possibly updated trip back to the caller
            Intent intent = new Intent();
            intent.putExtra(ARG_TRIP, trip);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (backStackEntryCount == 1) {
            // One entry means only one fragment sits above the details, so the scroll view comes
            // back and the title returns to the summary text.
            mScrollViewContainer.setVisibility(View.VISIBLE);
            setScreenName(getString(R.string.title_ride_summary));
            getSupportFragmentManager().popBackStack();
        } else {
            getSupportFragmentManager().popBackStack();
        }


    }

    @Override
    public void setScreenName(String title) {
        try {
            // setupToolbar installs mToolbar as the support action bar, so this normally titles
            // that toolbar.
            getSupportActionBar().setTitle(title);
        } catch (NullPointerException e) {
            mToolbar.setTitle(R.string.title_ride_details);
        }
    }

    @Override
    public void onFeedbackSubmit(FeedbackFilter feedbackFilter, String comment) {

        presenter.submitFeedback(trip.getId(), feedbackFilter, comment);
    }

    @Override
    public void dismissSnackbar() {
        // Hides the inline unpaid block that showUnpaidSnackbar shows.
        mLinearLayoutUnpaid.setVisibility(View.GONE);
    }

    @Override
    public Snackbar showUnpaidSnackbar() {
        // The unpaid block is a section of this layout, and its button opens UnpaidActivity.
        mButtonUnpaidInfo.setOnClickListener(v -> {
            startActivity(UnpaidActivity.newIntent(this));
        });
        mLinearLayoutUnpaid.setVisibility(View.VISIBLE);
        return null;
    }

    @Override
    public void showLoading(String message) {
        // The dialog is created on the first call only, with that call's message. isAdded stops a
        // second show while the dialog is still attached.
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.createLoadingDialog(message, false);
        }
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(Throwable error) {
        // Only the throwable's message is shown; a throwable without a message hands null to the
        // dialog factory.
        DialogFactory.showAlertDialog(this, error.getMessage()).show();
    }

    @Override
    public void onRatingSaved(Trip trip) {
        // Only the rating section is rebound. onBackPressed then pops the rating fragment when it
        // is the single entry, or finishes with this trip if the stack is already empty.
        this.trip = trip;
        bindRating(trip.getRating());
        onBackPressed();
    }

    @Override
    public void onFeedbackSent(Trip trip) {
        // Stores the updated trip, then returnToDetails clears every fragment and returns to the
        // details.
        this.trip = trip;
        bindFeedback(trip.getFeedback());
        returnToDetails();
    }

    private void bindTrip(Trip trip) {
        // A null trip leaves the layout as inflated.
        if (trip == null) return;
        // Creation time is converted from the ISO date-time pattern to the dot time-date pattern,
        // while pickup and finish times go through formatTime. Times, pickup, company and taxi are
        // read without null checks, so the trip must carry them.
        mTextViewOrderTime.setValue(DateFormatUtils.convert(trip.getTimes().getCreated(), DateFormatUtils.DATE_TIME_ISO, DateFormatUtils.TIME_DATE_DOT));
        mTextViewFrom.setValue(trip.getPickup().getAddress());
        mTextViewTimePickup.setValue(DateFormatUtils.formatTime(trip.getTimes().getWithClient()));
        // The address row uses getDestination, while the map uses getDropout; a missing
        // destination shows "-".
        if (trip.getDestination() != null) {
            mTextViewTo.setValue(trip.getDestination().getAddress());
        } else {
            mTextViewTo.setValue("-");
        }
        mTextViewTimeFinish.setValue(DateFormatUtils.formatTime(trip.getTimes().getFinished()));
        mTextViewBrand.setValue(trip.getCompany().getName());
        mTextViewDriver.setValue(trip.getTaxi().getDriverName());
        mTextViewPlateNumber.setValue(trip.getTaxi().getPlateNumber());
        mTextViewTaxi.setValue(trip.getTaxi().getBrand());
        mTextViewYear.setValue(String.valueOf(trip.getTaxi().getYear()));
        // There are three payment cases. No payment hides the payment rows. A failed payment shows
        // the unpaid block with sum, card and failure code. Any other payment shows method and
        // sum, with "-" for a sum of exactly 0.0.
        if(trip.getPayment() != null) {
            if(!trip.hasFailedPayment()) {
                mTextViewPaymentMethod.setValue(trip.getPayment().getTitle());
                if (trip.getPayment().getSum() == 0.0) {
                    mTextViewPaymentSum.setValue("-");
                } else {
                    // Example: 12.5 with EUR becomes "12.50 EUR", using the decimal mark of the
                    // default locale.
                    mTextViewPaymentSum.setValue(String.format(Locale.getDefault(), "%.2f %s", trip.getPayment().getSum(), trip.getPayment().getCurrency()));
                }
                setUnpaidVisibility(View.GONE);
                setPaymentVisibility(View.VISIBLE);
            } else {
                mTextViewUnpaidSum.setText(String.format(Locale.getDefault(), "%.2f %s", trip.getPayment().getSum(), trip.getPayment().getCurrency()));
                mTextViewUnpaidCardUsed.setValue(trip.getPayment().getTitle());
                mTextViewUnpaidFailedReason.setValue(getResources().getString(R.string.failed_code, trip.getPayment().getPaymentFailed().getCode()));
                setUnpaidVisibility(View.VISIBLE);
                setPaymentVisibility(View.GONE);
            }
        } else {
            setPaymentVisibility(View.GONE);
        }
        // A non-blank fixed price shows its row and the divider. The payment header is switched on
        // here only when there is no payment; otherwise it keeps what setPaymentVisibility set
        // above.
        if(trip.getFixedPriceSum() != null && !trip.getFixedPriceSum().trim().isEmpty()) {
            if(trip.getPayment() == null)
                mTextPaymentHeader.setVisibility(View.VISIBLE);
            mPaymentDivider.setVisibility(View.VISIBLE);
            mTextViewFixedPriceSum.setVisibility(View.VISIBLE);
            mTextViewFixedPriceSum.setValue(trip.getFixedPriceSum());
        }
        // Run last so that the hasRating and hasFeedback flags match this trip.
        bindRating(trip.getRating());
        bindFeedback(trip.getFeedback());
    }

    private void bindFeedback(Feedback feedback) {
        // Feedback counts only with a non-empty message; without one, the add button shows instead
        // of the container.
        hasFeedback = feedback != null && !TextUtils.isEmpty(feedback.getMessage());
        if (hasFeedback) {
            mTextViewFeedback.setText(feedback.getMessage());
            mButtonAddFeedback.setVisibility(View.GONE);
            mClFeedbackContainer.setVisibility(View.VISIBLE);
        } else {
            mButtonAddFeedback.setVisibility(View.VISIBLE);
            mClFeedbackContainer.setVisibility(View.GONE);
        }
    }

    private void bindRating(Rating rating) {
        // A rating counts when it has a value or a comment. A comment-only rating shows zero
        // stars, since an empty value becomes "0".
        hasRating = rating != null && (!TextUtils.isEmpty(rating.getValue()) || !TextUtils.isEmpty(rating.getComment()));
        if (hasRating) {
            mRatingBar.setNumStars(5);
            // The value must be an integer string such as "4"; "4.5" would throw
            // NumberFormatException here.
            Integer ratingInteger = Integer.valueOf(!TextUtils.isEmpty(rating.getValue()) ? rating.getValue() : "0");
            mRatingBar.setRating(ratingInteger);

            if (!TextUtils.isEmpty(rating.getComment())) {
                mTextViewRatingComment.setVisibility(View.VISIBLE);
                mTextViewRatingComment.setText(rating.getComment());
            }
            mButtonRateExperience.setVisibility(View.GONE);
            mClRateContainer.setVisibility(View.VISIBLE);

            int resId = RateFragment.getRateLabelResId(ratingInteger);
            // getRateLabelResId returns -1 when there is no label for the count, and the label is
            // then left blank.
            String ratingLabel = (resId != -1) ? getString(resId) : "";

            mTextViewRateLabel.setText(ratingLabel);
            mTextViewRateLabel.setVisibility(View.VISIBLE);
        } else {
            mButtonRateExperience.setVisibility(View.VISIBLE);
            mClRateContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStartRatingRequested() {
        // Leaves the current fragment through onBackPressed before opening the rating form, so
        // back from the form leads to the details and not to that fragment.
        onBackPressed();
        startRating();
    }

    @Override
    public void onRateLater() {
        // Same as pressing back: from a single fragment this returns to the details.
        onBackPressed();
    }

    @Override
    public void onAddFeedbackRequested() {
        // As in onStartRatingRequested, the current fragment is popped before the feedback list is
        // added.
        onBackPressed();
        addFeedback();
    }

    private void returnToDetails() {
        // Pop the whole back stack (inclusive)
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Unlike onBackPressed, this also hides the frame container and sets the ride details
        // title rather than the summary title.
        frameLayoutContainer.setVisibility(View.GONE);
        mScrollViewContainer.setVisibility(View.VISIBLE);
        setScreenName(getString(R.string.title_ride_details));
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_thin_left);
        // The arrow goes through onBackPressed, so it follows the same back stack rules and
        // returns the trip once the stack is empty.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        try {
            getSupportActionBar().setTitle(R.string.title_ride_summary);
        } catch (NullPointerException e) {
            mToolbar.setTitle(R.string.title_ride_summary);
        }
    }

    private void setUnpaidVisibility(int visibility) {
        mTextViewUnpaidTitle.setVisibility(visibility);
        mTextViewUnpaidSum.setVisibility(visibility);
        mTextViewUnpaidCardUsed.setVisibility(visibility);
        mTextViewUnpaidFailedReason.setVisibility(visibility);
        // The shared divider is switched on but never off in this class, so hiding one block
        // leaves it as the other block or the fixed price row set it.
        if(visibility == View.VISIBLE)
            mPaymentDivider.setVisibility(visibility);
    }

    private void setPaymentVisibility(int visibility) {
        mTextViewPaymentMethod.setVisibility(visibility);
        mTextViewPaymentSum.setVisibility(visibility);
        mTextPaymentHeader.setVisibility(visibility);
        // Applies the same divider rule as setUnpaidVisibility. The header is hidden together with
        // the rows, which is why bindTrip reopens it for a fixed price when there is no payment.
        if(visibility == View.VISIBLE)
            mPaymentDivider.setVisibility(visibility);
    }

}
