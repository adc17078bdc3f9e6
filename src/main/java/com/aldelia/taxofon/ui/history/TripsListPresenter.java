/*
 * Loads pages of trips and deletes trips through the DataManager. Each request runs on the io
 * scheduler and reports to a TripsListView on the main thread. Both subscriptions are kept so that
 * detachView can cancel them, and the callbacks check that a view is still attached before using
 * it. A load shows a false status as an ApiException, a null trip list as empty, and IOException
 * failures as a network error.
 */
package com.aldelia.taxofon.ui.history;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.aldelia.taxofon.data.model.http.response.trips.TripsResponseData;
import com.aldelia.taxofon.ui.base.BasePresenter;

import java.io.IOException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class TripsListPresenter extends BasePresenter<TripsListView> {

  private DataManager dataManager;
  /**
   * Holds the most recent delete request, so that detachView can cancel it.
   */
  private Subscription deleteSubscription;
  private Subscription loadSubscription;

  public TripsListPresenter(DataManager dataManager){
    super();
    this.dataManager = dataManager;
  }

  @Override
  public void attachView(TripsListView mvpView) {
    super.attachView(mvpView);
  }

  @Override
  public void detachView() {
    super.detachView();

    // The null checks cover a detach that happens before any request was made.
    if(loadSubscription != null) loadSubscription.unsubscribe();
    if(deleteSubscription != null) deleteSubscription.unsubscribe();
  }

  /**
   * Gets the trips.
   *
   * @param limit the page size
   * @param offset the number of trips before the page
   */
  public void loadTrips(int limit, int offset) {

    Timber.d("Loading trips");

    getView().showLoading();
    loadSubscription = dataManager.fetchTripsPage(limit, offset)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<TripsResponseData>() {
          @Override
          public void onCompleted() {
            Timber.d("onCompleted");
            if(!isViewAttached()) return;
            // A normal load also calls hideLoading in onNext, so the view gets it twice.
            getView().hideLoading();
          }

          @Override
          public void onError(Throwable e) {
            Timber.e(e, "onError");
            if(!isViewAttached()) return;
            getView().hideLoading();

            // IOException stands for a failed connection and gets its own network error screen;
            // other failures go to showError.
            if(e instanceof IOException){
              getView().showNetworkError();
            }else{
              getView().showError(e);
            }
          }

          @Override
          public void onNext(TripsResponseData response) {
            Timber.d("onNext %s", response);
            if(!isViewAttached()) return;
            getView().hideLoading();

            if(response.getStatus()) {
              // Only a null list counts as empty. An empty but non-null list is still passed to
              // showTrips.
              if(response.getTrips() == null) {
                getView().showEmpty();
              }
              else {
                getView().showTrips(
                        response.getTrips(),
                        response.getTotal(),
                        response.getFeedbackFilters());
              }
            }
            else {
              // The response's code and message become the ApiError wrapped in the exception.
              ApiError apiError = ApiError.create(response.getCode(), response.getMessage());
              getView().showError(new ApiException(apiError));
            }
          }
        });

  }

  /**
   * Deletes a trip
   */
  public void deleteTrip(int orderId){
    deleteSubscription = dataManager.deleteTrip(orderId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          // A successful delete causes no view callback; only a false status or an error is
          // reported.
          if(!response.getStatus()) {
            ApiError apiError = ApiError.create(response.getCode(), response.getMessage());
            if(isViewAttached()) getView().showError(new ApiException(apiError));
          }
        }, throwable -> {
          if(isViewAttached()) getView().showError(throwable);
        });
  }
}
