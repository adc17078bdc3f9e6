/*
 * Shows the user's trip history as a paged list with swipe-to-delete, and the presenter delivers
 * results through the TripsListView callbacks. onCreate injects dependencies, binds views,
 * attaches the presenter, builds the TripsExpandableAdapter and requests the first 30 trips at
 * offset 0. An endless-scroll listener then requests later pages by offset. A swipe schedules a
 * removal in the adapter, and the adapter's removal stream is wired to presenter.deleteTrip. A
 * click opens the detail screen with request code 101, and the trip that screen returns replaces
 * the entry with the same id.
 */
package com.aldelia.taxofon.ui.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.aldelia.taxofon.data.model.http.response.trips.Trip;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.DialogFactory;
import com.aldelia.taxofon.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.modera.takso.R;

import java.util.List;

public class TripsActivity extends BaseActivity implements TripsListView {
  @BindView(R.id.fragment_container) FrameLayout mFragmentContainer;
  @BindView(R.id.recycler_view_trips) RecyclerView mRecyclerViewTrips;
  @BindView(R.id.tv_no_trips) TextView mTvNoTrips;

  @BindView(R.id.toolbar) Toolbar mToolbar;

  TripsListPresenter presenter;

  AnalyticsTracker analyticsTracker;

  TripsExpandableAdapter adapter;
  DataManager dataManager;

  /**
   * Only the dialog from the latest showLoading is kept, so a second showLoading before
   * hideLoading leaves the earlier dialog beyond hideLoading's reach.
   */
  LoadingDialog loadingDialog;

  /**
   * Replaced on every showTrips call and passed to each detail screen opened afterwards.
   */
  private List<FeedbackFilter> ratingFeedbacks;

  /**
   * If getSupportActionBar() is null, calling setTitle on it throws, and the catch then sets the
   * title on the toolbar directly.
   */
  private void setupToolbar() {
    setSupportActionBar(mToolbar);
    mToolbar.setNavigationIcon(R.drawable.ic_arrow_thin_left);
    try {
      getSupportActionBar().setTitle(R.string.action_rides);
    } catch (Exception e) {
      mToolbar.setTitle(R.string.action_rides);
    }
    mToolbar.setNavigationOnClickListener(view -> onBackPressed());
  }

  public static Intent newIntent(Context context) {
    return new Intent(context, TripsActivity.class);
  }

  /**
   * Linear scan by id that replaces only the first match and then refreshes the whole list; if no
   * item has that id, the list is left unchanged.
   */
  private void replaceTrip(Trip trip) {
    for (int i = 0; i < adapter.getItems().size(); i++) {
      if (trip.getId() == adapter.getItems().get(i).getId()) {
        adapter.getItems().set(i, trip);
        adapter.notifyDataSetChanged();
        break;
      }
    }
  }

  /**
   * The callback is built with drag flags 0 and left-only swipes, and onMove returns false, so
   * rows can be swiped left but never reordered.
   */
  void setupSwipeToRemove() {
    ItemTouchHelper.SimpleCallback itemTouchHelperCallback;
    itemTouchHelperCallback =
        new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

          // Created on the first draw rather than when the callback is built; the flag records
          // that this has happened.
          Drawable swipeBackground;
          boolean backgroundInitialized;

          private void initSwipeBackground() {
            swipeBackground = new ColorDrawable(Color.RED);
            backgroundInitialized = true;
          }

          @Override
          public void onChildDraw(
              Canvas c,
              RecyclerView recyclerView,
              RecyclerView.ViewHolder viewHolder,
              float dX,
              float dY,
              int actionState,
              boolean isCurrentlyActive) {
            View itemView = viewHolder.itemView;
            // Ignore holders that no longer have an adapter position
            if (viewHolder.getAdapterPosition() == -1) {
              return;
            }

            if (!backgroundInitialized) {
              initSwipeBackground();
            }

            // For a left swipe dX is negative. With a right edge of 1080 and a dX of -200, the red
            // rectangle spans x 880 to 1080, which is the strip uncovered by the moving row.
            swipeBackground.setBounds(
                itemView.getRight() + ((int) dX), itemView.getTop(), itemView.getRight(), itemView.getBottom());

            swipeBackground.draw(c);
            // super applies the row's dX and dY translation; the red background is painted onto
            // the same canvas first.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
          }

          @Override
          public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The row stays in the list here; the adapter marks the position pending removal, and
            // getSwipeDirs then blocks a second swipe on it.
            analyticsTracker.logEvent("Swipe to delete trip");
            int swipedPosition = viewHolder.getAdapterPosition();
            adapter.scheduleRemoval(swipedPosition);
          }

          @Override
          public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The cast expects every row to be a TripsExpandableAdapter.ViewHolder whose
            // payment-failed label carries its Trip as a tag. Returning 0 disables swiping for
            // trips with a failed payment or a removal already pending.
            TripsExpandableAdapter.ViewHolder vh = (TripsExpandableAdapter.ViewHolder) viewHolder;
            int sp = vh.getAdapterPosition();
            if (((Trip) vh.mTextViewPaymentFailedLabel.getTag()).hasFailedPayment()
                || adapter.isPendingRemoval(sp)) {
              return 0;
            } else {
              return super.getSwipeDirs(recyclerView, viewHolder);
            }
          }

          @Override
          public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
          }
        };

    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
    itemTouchHelper.attachToRecyclerView(mRecyclerViewTrips);
  }

  @Override
  public void hideLoading() {
    // Null until showLoading first runs; this method is also called from onPause and onDestroy,
    // where no dialog may exist.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void showNetworkError() {
    // The retry always reloads the first page, 30 trips at offset 0, whichever page failed. When
    // the device is connected, a plain server-error alert is shown instead.
    if (!NetworkUtils.isConnected(this)) {
      DialogFactory.showNoConnectionRetryDialog(this, (dialog1, which) -> {
        presenter.loadTrips(30, 0);
      }).show();
    } else {
      DialogFactory.showAlertDialog(this, R.string.err_connecting_to_server).show();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 101 is the request code used when a trip is clicked; the result carries the updated trip
    // under "ARG_TRIP".
    if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
      Trip trip = data.getParcelableExtra("ARG_TRIP");
      replaceTrip(trip);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_trips);
    // Injection must come first: presenter, analyticsTracker and dataManager are assigned
    // nowhere else in this class.
    getActivityComponent().inject(this);
    ButterKnife.bind(this);
    // Attached before any loadTrips call, so the presenter has a view to report to.
    presenter.attachView(this);
    setupToolbar();
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    // The adapter gets the RecyclerView, a light-gray color, a Glide request manager, the current
    // locale, this activity and the tracker.
    adapter =
        new TripsExpandableAdapter(
            mRecyclerViewTrips,
            ContextCompat.getColor(this, R.color.taxofon_light_gray),
            Glide.with(this),
            getResources().getConfiguration().locale, this, analyticsTracker);
    mRecyclerViewTrips.setAdapter(adapter);
    mRecyclerViewTrips.setLayoutManager(layoutManager);
    mRecyclerViewTrips.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    setupSwipeToRemove();

    mRecyclerViewTrips.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int page) {
        // Turns a page number into an offset in steps of 30: page 2 gives offset 30 and page 3
        // gives 60.
        presenter.loadTrips(30, (page - 1) * 30);
      }
    });

    adapter.observeRemovals().subscribe(trip -> presenter.deleteTrip(trip.getId()));
    adapter.observeClicks().subscribe(trip -> {

      analyticsTracker.logEvent("Trip click");
      // The detail screen gets the clicked trip and the feedback filters from the latest load; its
      // result comes back in onActivityResult under code 101.
      startActivityForResult(
          TripHistoryDetailActiviy.createIntent(this, trip, ratingFeedbacks), 101);
    });

    presenter.loadTrips(30, 0);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaches the presenter so later presenter callbacks are no longer delivered to this
    // destroyed activity.
    presenter.detachView();
    hideLoading();
  }

  @Override
  protected void onPause() {
    // Dismisses any loading dialog before the pause completes.
    hideLoading();
    super.onPause();
  }

  @Override
  public void showEmpty() {
    mTvNoTrips.setVisibility(View.VISIBLE);
    mRecyclerViewTrips.setVisibility(View.GONE);
  }

  @Override
  public void showLoading() {
    // Builds a fresh dialog on every call and overwrites the previous reference.
    loadingDialog = DialogFactory.createLoadingDialog(
        getString(R.string.title_loading_trips),
        false);
    loadingDialog.show(getSupportFragmentManager(), null);
  }

  @Override
  public void showTrips(List<Trip> trips, int totalCount, List<FeedbackFilter> feedbackFilters) {
    // Only ever sets the unpaid-bill flag to true; a page with no failed payments leaves it as it
    // was.
    for (Trip trip : trips) {
      if (trip.hasFailedPayment()) {
        dataManager.setHasUnpaidBill(true);
      }
    }
    this.ratingFeedbacks = feedbackFilters;
    // Appends this page's trips to the items already loaded.
    adapter.addItems(trips);
    adapter.onItemDismissed(totalCount);
    adapter.notifyDataSetChanged();
    mTvNoTrips.setVisibility(View.GONE);
    mRecyclerViewTrips.setVisibility(View.VISIBLE);
    // Set again on each page load, with the newest listener replacing the last. It switches
    // between the empty text and the list as the adapter reports itself empty or not.
    adapter.setEmptyStateListener(isEmpty -> {
      if (isEmpty) {
        mTvNoTrips.setVisibility(View.VISIBLE);
        mRecyclerViewTrips.setVisibility(View.GONE);
      } else {
        mTvNoTrips.setVisibility(View.GONE);
        mRecyclerViewTrips.setVisibility(View.VISIBLE);
      }
    });
  }

  @Override
  public void showError(Throwable e) {
    // Shows the throwable's own message as a short toast.
    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
