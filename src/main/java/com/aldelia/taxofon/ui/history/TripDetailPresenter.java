/*
 * Sends either a rating or a feedback choice for one trip to the DataManager, then fetches that
 * trip again by the same offer id so the view gets the updated Trip. Both methods show loading,
 * run the chain on the io scheduler and deliver on the main thread. Each outcome hides loading. A
 * false status becomes an ApiException passed to showError. A successful response with no trips
 * leaves the view with only the hideLoading call.
 */
package com.aldelia.taxofon.ui.history;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.model.http.request.RateDriver;
import com.aldelia.taxofon.data.model.http.request.SubmitFeedback;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.aldelia.taxofon.data.model.http.response.trips.Trip;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.ui.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TripDetailPresenter extends BasePresenter<TripDetailView> {

  DataManager dataManager;

  public TripDetailPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  @Override
  public void attachView(TripDetailView mvpView) {
    super.attachView(mvpView);
  }

  /**
   * Submit rating to trip detail
   */
  public void rateTrip(int offerId, int rating, String comment) {
    // The offer id and rating are sent as strings, together with the user info built by the
    // DataManager.
    RateDriver rateDriverRequest = RateDriver.create(String.valueOf(offerId), String.valueOf(rating), comment, dataManager.buildUserInfoRequest());
    getView().showLoading("");
    // flatMap ignores the submit result and chains the trip fetch, so a failed submit skips the
    // fetch and goes straight to the error handler.
    dataManager.submitRating(rateDriverRequest)
            .subscribeOn(Schedulers.io())
            .flatMap(aBoolean -> dataManager.fetchTrips(String.valueOf(offerId)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tripDetail -> {
              getView().hideLoading();
              if (tripDetail.getStatus()) {
                if (tripDetail.getTrips() != null && tripDetail.getTrips().size() > 0) {
                  // Only the first trip of the response is passed on.
                  Trip trip = tripDetail.getTrips().get(0);
                  getView().onRatingSaved(trip);
                }
              } else {
                ApiException exception = new ApiException(tripDetail.getCode(), tripDetail.getMessage());
                getView().showError(exception);
              }

            }, throwable -> {
              // Network and other errors hide loading and are passed to the view.
              getView().hideLoading();
              getView().showError(throwable);
            });
  }

  /**
   * Submit feedback form customer to driver
   */
  public void submitFeedback(int offerId, FeedbackFilter feedback, String remarks) {
    // The chosen feedback is identified by its filter id. Unlike rateTrip, no user info is
    // attached to this request.
    SubmitFeedback feedbackReq = SubmitFeedback.create(feedback.getId(), String.valueOf(offerId), remarks);
    getView().showLoading("");
    dataManager.submitFeedback(feedbackReq)
            .subscribeOn(Schedulers.io())
            .flatMap(aBoolean -> dataManager.fetchTrips(String.valueOf(offerId)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tripDetail -> {
              getView().hideLoading();
              if (tripDetail.getStatus()) {
                if (tripDetail.getTrips() != null && tripDetail.getTrips().size() > 0) {
                  Trip trip = tripDetail.getTrips().get(0);
                  getView().onFeedbackSent(trip);
                }
              } else {
                ApiException exception = new ApiException(tripDetail.getCode(), tripDetail.getMessage());
                getView().showError(exception);
              }

            }, throwable -> {
              // Same handling as in rateTrip: errors hide loading and go to showError.
              getView().hideLoading();
              getView().showError(throwable);
            });
  }
}
