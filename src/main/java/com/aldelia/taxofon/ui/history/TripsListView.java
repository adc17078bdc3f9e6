package com.aldelia.taxofon.ui.history;

import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.aldelia.taxofon.data.model.http.response.trips.Trip;
import com.aldelia.taxofon.ui.base.MvpView;

import java.util.List;

/**
 * The presenter hides loading before each result. showEmpty is called only for a null trip list.
 * An empty list still goes to showTrips.
 */
public interface TripsListView extends MvpView {

  /**
   * Shows a list with the trips of the user.
   *
   * @param trips to show.
   * @param total, the number of total trips that have to be used by pagination.
   */
  void showTrips(List<Trip> trips, int total, List<FeedbackFilter> filters);

  /**
   * Shows a message to the user, that something bad happen.
   */
  void showError(Throwable t);

  /**
   * Show a screen to the user, which informs about a network error.
   */
  void showNetworkError();

  /**
   * Shows a message to the user, that there are no trips to init.
   */
  void showEmpty();

  /**
   * Shows a loading UI.
   */
  void showLoading();

  /**
   * Hides a loading UI.
   */
  void hideLoading();
}
