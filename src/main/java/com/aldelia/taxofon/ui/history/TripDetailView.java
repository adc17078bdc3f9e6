package com.aldelia.taxofon.ui.history;

import com.aldelia.taxofon.data.model.http.response.trips.Trip;
import com.aldelia.taxofon.ui.base.MvpView;

/**
 * onRatingSaved follows a submitted rating, and onFeedbackSent follows submitted feedback.
 */
public interface TripDetailView extends MvpView {

  void onRatingSaved(Trip trip);

  void onFeedbackSent(Trip trip);

  void showLoading(String message);

  void hideLoading();

  void showError(Throwable error);
}
