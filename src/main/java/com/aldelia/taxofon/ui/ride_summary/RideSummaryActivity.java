/*
 * Shows the details of one finished trip and hosts the rating, feedback and route-map screens as
 * fragments laid over the summary. The trip and the feedback choices arrive as intent extras built
 * by createIntent. onCreate hands the trip to the injected presenter, which calls back the setter
 * methods to fill the summary rows and store the route points. Opening a fragment hides the scroll
 * view and shows the frame container; back presses pop the fragment back stack and bring the
 * summary back when the last entry goes. The rating and feedback flags and the route points are
 * kept here and passed to fragments when they are created.
 */
package com.aldelia.taxofon.ui.ride_summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.aldelia.taxofon.data.model.http.response.trips.Trip;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.base.BaseFragment;
import com.aldelia.taxofon.ui.main.MainActivity;
import com.aldelia.taxofon.ui.views.SummaryItemView;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.DateFormatUtils;
import com.aldelia.taxofon.util.DialogFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RideSummaryActivity
    extends BaseActivity
    implements RideSummaryView,
    SummaryMapFragment.RideSummaryListener,
    RateFragment.RateListener,
    FeedbackListFragment.FeedbackSelectListener,
    EnterFeedbackFragment.FeedbackSubmitListener {

  /**
   * Puts in the trip and a copy of the filters as an ArrayList, because
   * putParcelableArrayListExtra needs one; a null filters list throws in the ArrayList
   * constructor. onCreate reads both back under the same keys.
   */
  public static Intent createIntent(Context context, Trip trip, List<FeedbackFilter> filters) {
    Intent intent = new Intent(context, RideSummaryActivity.class);
    intent.putExtra("extra_ride", trip);
    intent.putParcelableArrayListExtra("extra_filters", new ArrayList<>(filters));
    return intent;
  }

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.text_view_brand) SummaryItemView mTextViewBrand;
  @BindView(R.id.text_view_taxi) SummaryItemView mTextViewTaxi;
  @BindView(R.id.text_view_driver) SummaryItemView mTextViewDriver;
  @BindView(R.id.text_view_order_time) SummaryItemView mTextViewOrderTime;
  @BindView(R.id.text_view_year) SummaryItemView mTextViewYear;
  @BindView(R.id.text_view_from) SummaryItemView mTextViewFrom;
  @BindView(R.id.text_view_to) SummaryItemView mTextViewTo;
  @BindView(R.id.text_view_title) TextView mTextViewTitle;
  @BindView(R.id.text_view_plate_number) SummaryItemView mTextViewPlateNumber;
  @BindView(R.id.text_view_payment_method) SummaryItemView mTextViewPaymentMethod;
  @BindView(R.id.text_view_payment_sum) SummaryItemView mTextViewPaymentSum;
  @BindView(R.id.text_view_fixed_price_sum) SummaryItemView mTextViewFixedPriceSum;
  @BindView(R.id.text_view_time_pickup) SummaryItemView mTextViewPickup;
  @BindView(R.id.text_view_time_finish) SummaryItemView mTextViewFinish;
  @BindView(R.id.scroll_view_container) ScrollView mScrollViewContainer;
  @BindView(R.id.frame_layout_container) FrameLayout frameLayoutContainer;
  @BindView(R.id.rating_bar) RatingBar mRatingBar;
  @BindView(R.id.text_view_rate_label) AppCompatTextView textViewRateLabel;
  @BindView(R.id.text_view_Rating_comment) AppCompatTextView mTextViewRatingComment;
  @BindView(R.id.cl_rate_container) ConstraintLayout clRateContainer;
  @BindView(R.id.rate_divider) View rateDivider;
  @BindView(R.id.feedback_divider) View feedbackDivider;
  @BindView(R.id.button_add_feedback) MaterialButton buttonAddFeedback;
  @BindView(R.id.text_view_feedback) AppCompatTextView textViewFeedback;
  @BindView(R.id.cl_feedback_container) ConstraintLayout clFeedbackContainer;

  /**
   * Filled by the inject call in onCreate, so it exists before attachView runs.
   */
  @Inject RideSummaryPresenter mPresenter;

  LoadingDialog mProgressDialog;

  /**
   * Route ends set by showRoute or showPickupLocation; they stay null until the presenter reports
   * them and are passed to the map fragment as they are.
   */
  private LatLng startLocation;
  private LatLng endLocation;
  /**
   * Set in onCreate from the trip, made true by showRating and showFeedback, and passed to
   * SummaryMapFragment when the map opens.
   */
  private boolean hasRating;
  private boolean hasFeedback;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before attachView, and ButterKnife.bind before any presenter callback,
    // because the setters write to the bound views.
    getActivityComponent().inject(this);
    setContentView(R.layout.activity_notification);
    ButterKnife.bind(this);
    mPresenter.attachView(this);

    // The trip extra may be missing; then showTrip is skipped and neither flag can become true
    // here.
    this.ride = getIntent().getParcelableExtra("extra_ride");
    this.feedbackList = getIntent().getParcelableArrayListExtra("extra_filters");

    if (ride != null) {
      mPresenter.showTrip(ride);
    }
    // Runs whether or not a trip was passed in.
    mPresenter.loadLastTrip();

    setupToolbar();

    // Brings the summary back once the manager holds no fragments, for example after
    // clearFragments pops everything.
    getSupportFragmentManager().addOnBackStackChangedListener(() -> {
      if (getSupportFragmentManager().getFragments().size() == 0) {
        mScrollViewContainer.setVisibility(View.VISIBLE);
      }
    });

    // A rating counts only if its value is non-null, and feedback only if its message is non-null.
    hasRating = ride != null && ride.getRating() != null && ride.getRating().getValue() != null;
    hasFeedback = ride != null && ride.getFeedback() != null && ride.getFeedback().getMessage() != null;

    if (hasRating) {
      // The stored value is a string parsed as an integer, so a value of "4" fills four stars.
      showRating(Integer.valueOf(ride.getRating().getValue() != null ? ride.getRating().getValue() : "0"), ride.getRating().getComment());
    }
    if (hasFeedback) {
      showFeedback(ride.getFeedback().getMessage());
    }

    // Each fresh launch opens the rate screen as a dialog with tracking on, even when a rating
    // exists. Tracking on means the back arrow shows.
    if (savedInstanceState == null) {
      showFragment(true, true);
    } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      // A restored fragment needs its container shown again.
      mScrollViewContainer.setVisibility(View.GONE);
      frameLayoutContainer.setVisibility(View.VISIBLE);
    }

    // The back arrow is shown only while the visible fragment asks for it.
    getSupportFragmentManager().addOnBackStackChangedListener(() -> {
      // The cast assumes that every fragment visible here extends BaseFragment; any other type
      // throws ClassCastException.
      BaseFragment baseFragment = (BaseFragment)getVisibleFragment();
      if (baseFragment == null) {
        mToolbar.setNavigationIcon(null);
        return;
      }
      if (baseFragment.isTrackingEnabled()) {
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_thin_left);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
      } else {
        mToolbar.setNavigationIcon(null);
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    mPresenter.detachView();
  }

  /**
   * Ends this screen, then opens the main screen in its place.
   */
  @OnClick(R.id.button_close_taxofon_now) public void closeActivity() {
    finish();
    startActivity(MainActivity.getStartIntent(this));
  }

  @OnClick(R.id.button_open_summary_map) public void openSummaryMap() {
    mScrollViewContainer.setVisibility(View.GONE);
    frameLayoutContainer.setVisibility(View.VISIBLE);

    // Takes the current points and flags; a point is null if the presenter has not reported it
    // yet.
    SummaryMapFragment summaryMapFragment = SummaryMapFragment.newInstance(startLocation, endLocation, hasRating, hasFeedback);

    androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // Added rather than replaced, tagged with the class name and put on the back stack so that
    // back returns to the summary.
    fragmentTransaction.add(R.id.frame_layout_container, summaryMapFragment, SummaryMapFragment.class.getSimpleName());
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  /**
   * With no action bar, getSupportActionBar returns null and the fallback sets the ride-details
   * title, not the given name.
   */
  @Override public void setScreenName(String name) {
    try {
      getSupportActionBar().setTitle(name);
    } catch (NullPointerException exception) {
      mToolbar.setTitle(R.string.title_ride_details);
    }
  }

  @Override public void setTaxiCompany(String company) {
    mTextViewBrand.setValue(company);
  }

  @Override public void setOrderTime(String time) {
    // Turns the presenter's ISO date-time string into the dotted display format.
    mTextViewOrderTime.setValue(DateFormatUtils.convert(time, DateFormatUtils.DATE_TIME_ISO, DateFormatUtils.DATE_TIME_DOT));
  }

  @Override public void setCarYear(String year) {
    mTextViewYear.setValue(year);
  }

  @Override public void setCar(String car) {
    mTextViewTaxi.setValue(car);
  }

  @Override public void setPlateNumber(String plateNumber) {
    mTextViewPlateNumber.setValue(plateNumber);
  }

  @Override public void setDriver(String driver) {
    mTextViewDriver.setValue(driver);
  }

  @Override public void setPickupAddress(String pickupAddress) {
    mTextViewFrom.setValue(pickupAddress);
  }

  @Override public void setDropoffAddress(String dropoffAddress) {
    mTextViewTo.setValue(dropoffAddress);
  }

  @Override public void setPaymentMethod(String paymentMethod) {
    mTextViewPaymentMethod.setValue(paymentMethod);
  }

  @Override public void setFare(String fare) {
    mTextViewPaymentSum.setValue(fare);
  }

  /**
   * The fixed-price row is shown only after a sum arrives.
   */
  @Override public void setFixedPriceSum(String sum) {
    mTextViewFixedPriceSum.setVisibility(View.VISIBLE);
    mTextViewFixedPriceSum.setValue(sum);
  }

  @Override public void setPickupTime(String time) {
    // A null pickup time leaves the row unchanged.
    if (time == null) return;

    mTextViewPickup.setValue(DateFormatUtils.formatTime(time));
  }

  @Override public void setFinishTime(String time) {
    mTextViewFinish.setValue(DateFormatUtils.formatTime(time));
  }

  @Override public void showClientNoShow() {
    mTextViewTitle.setVisibility(View.VISIBLE);
    mTextViewTitle.setTextColor(getResources().getColor(R.color.taxofon_red));
    mTextViewTitle.setText(R.string.msg_no_client);
  }

  @Override public void showTechnicalProblem() {
    mTextViewTitle.setVisibility(View.VISIBLE);
    mTextViewTitle.setTextColor(getResources().getColor(R.color.taxofon_red));
    mTextViewTitle.setText(R.string.msg_technical_problem);
  }

  /**
   * Pops one fragment per press. When only one entry is left, the summary is shown and its title
   * restored before the pop. With an empty back stack nothing happens, so back never closes the
   * activity.
   */
  @Override public void onBackPressed() {
    int count = getSupportFragmentManager().getBackStackEntryCount();
    if (count != 0) {
      if (count == 1){
        mScrollViewContainer.setVisibility(View.VISIBLE);
        setScreenName(getString(R.string.title_ride_summary));
      }
      getSupportFragmentManager().popBackStack();
    }
  }

  /**
   * Only stores the points; the map reads them when openSummaryMap runs.
   */
  @Override public void showRoute(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
    startLocation = new LatLng(startLatitude, startLongitude);
    endLocation = new LatLng(endLatitude, endLongitude);
  }

  /**
   * Sets only the start, so endLocation keeps its previous value, which is null if none was set.
   */
  @Override public void showPickupLocation(double latitude, double longitude) {
    startLocation = new LatLng(latitude, longitude);
  }

  @OnClick(R.id.cl_rate_container) public void startRatingWithValues() {
    mScrollViewContainer.setVisibility(View.GONE);
    frameLayoutContainer.setVisibility(View.VISIBLE);
    // Prefills the rate screen with the stars shown, cut to an int, and the comment text, and
    // replaces whatever the container holds.
    RateFragment rateFragment = RateFragment.newInstance((int)mRatingBar.getRating(), mTextViewRatingComment.getText().toString(), false);
    androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.frame_layout_container, rateFragment);
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  @OnClick(R.id.button_add_feedback) public void addFeedback() {
    mScrollViewContainer.setVisibility(View.GONE);
    frameLayoutContainer.setVisibility(View.VISIBLE);
    androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // Adds the list over the container using the filters from the intent; choosing one replaces it
    // with the entry screen through onFeedbackSelected.
    fragmentTransaction.add(R.id.frame_layout_container, FeedbackListFragment.newInstance(feedbackList));
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  @Override public void showLoading(String message) {
    // The dialog is created once and reused; the isAdded check stops a second show while it is
    // already attached.
    if (mProgressDialog == null) {
      mProgressDialog = DialogFactory.createLoadingDialog(message, false);
    }
    if (!mProgressDialog.isAdded()) {
      mProgressDialog.show(getSupportFragmentManager(), null);
    }
  }

  @Override public void hideLoading() {
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
  }

  @Override public void showError(Throwable throwable) {
    DialogFactory.showAlertDialog(this, throwable.getMessage()).show();
  }

  @Override public void onStartRatingRequested() {
    // Pops the top fragment before opening the rate screen, not as a dialog, with tracking on.
    onBackPressed();
    showFragment(false, true);
  }

  private void showFragment(boolean isDialog, boolean tracking) {
    mScrollViewContainer.setVisibility(View.GONE);
    frameLayoutContainer.setVisibility(View.VISIBLE);

    // isDialog goes to the fragment itself, and tracking decides whether the back-stack listener
    // shows the back arrow.
    BaseFragment baseFragment = RateFragment.newInstanceWithNotNow(isDialog);
    baseFragment.setTrackingEnabled(tracking);

    androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.add(R.id.frame_layout_container, baseFragment);
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  private void setupToolbar() {
    setSupportActionBar(mToolbar);
    try {
      getSupportActionBar().setTitle(R.string.title_ride_summary);
    } catch (NullPointerException exception) {
      mToolbar.setTitle(R.string.title_ride_summary);
    }
  }

  @Override public void onRatingSaved(int rating, String comment) {
    // Updates the summary rating before popping the rate screen.
    showRating(rating, comment);
    onBackPressed();
  }

  @Override public void onRateLater() {
    onBackPressed();
  }

  @Override public void onRatingSubmit(int rating, String comment) {
    // Sends the rating to the presenter keyed by the trip id.
    mPresenter.submitRating(ride.getId(), rating, comment);
  }

  @Override public void onFeedbackSelected(FeedbackFilter filter) {
    androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.frame_layout_container, EnterFeedbackFragment.newInstance(filter));
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  @Override public void onFeedbackSubmit(FeedbackFilter filter, String comment) {
    mPresenter.submitFeedback(ride.getId(), filter, comment);
  }

  @Override public void onAddFeedbackRequested() {
    // Pops the top fragment first so the feedback list does not stack on top of it.
    onBackPressed();
    addFeedback();
  }

  @Override public void onFeedbackSent(String id) {
    // Shows the given id as the feedback text, then drops every fragment; the scroll view comes
    // back through the back-stack listener once no fragments remain.
    showFeedback(id);
    clearFragments();
  }

  private void showRating(int rating, String comment) {
    clRateContainer.setVisibility(View.VISIBLE);
    rateDivider.setVisibility(View.VISIBLE);
    // Always five stars, so a rating of 3 fills three of them.
    mRatingBar.setNumStars(5);
    mRatingBar.setRating(rating);

    // An empty or null comment leaves the comment view as it was.
    if (!TextUtils.isEmpty(comment)) {
      mTextViewRatingComment.setVisibility(View.VISIBLE);
      mTextViewRatingComment.setText(comment);
    }
    // A result of -1 means no label, so the label is set to empty text and still shown.
    int labelResId = RateFragment.getRateLabelResId(rating);
    String rateLabel = labelResId != -1 ? getString(labelResId) : "";
    textViewRateLabel.setText(rateLabel);
    textViewRateLabel.setVisibility(View.VISIBLE);

    hasRating = true;
  }

  private void showFeedback(String feedback) {
    buttonAddFeedback.setVisibility(View.GONE);
    clFeedbackContainer.setVisibility(View.VISIBLE);
    feedbackDivider.setVisibility(View.VISIBLE);
    textViewFeedback.setText(feedback);

    hasFeedback = true;
  }

  // Pops the whole back stack and hides the fragment container.
  private void clearFragments() {
    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    frameLayoutContainer.setVisibility(View.GONE);
  }

  /**
   * Returns the first visible fragment in the manager's list order, or null if none is visible.
   */
  private Fragment getVisibleFragment() {
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment fragment : fragments) {
      if (fragment != null && fragment.isVisible()) return fragment;
    }
    return null;
  }

  /**
   * Read from the intent in onCreate. ride supplies the id for rating and feedback submission, and
   * feedbackList feeds the feedback list screen.
   */
  private Trip ride;
  private ArrayList<FeedbackFilter> feedbackList;
}
