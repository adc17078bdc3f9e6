/*
 * Loads the latest trip and fills the ride summary view with its details, and sends the driver
 * rating and the ride feedback. Each request runs on the io scheduler and reports back on the main
 * thread. loadLastTrip keeps its subscription so that detachView can cancel it. The rating and
 * feedback calls keep none, so their handlers check that a view is still attached before touching
 * it. showTrip and both submit methods call getView() straight away, so a view must be attached
 * before they run.
 */
package com.aldelia.taxofon.ui.ride_summary;

import android.text.TextUtils;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.http.request.RateDriver;
import com.aldelia.taxofon.data.model.http.request.SubmitFeedback;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.aldelia.taxofon.data.model.http.response.trips.Trip;
import com.aldelia.taxofon.data.model.http.response.trips.TripsResponseData;
import com.aldelia.taxofon.data.model.socket.OrderState;
import com.aldelia.taxofon.ui.base.BasePresenter;

import java.util.Locale;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RideSummaryPresenter extends BasePresenter<RideSummaryView> {

    DataManager dataManager;
    /**
     * Held only so that detachView can unsubscribe from a pending trip request; a second
     * loadLastTrip call overwrites it.
     */
    private Subscription tripSubscription;

    public RideSummaryPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(RideSummaryView valueToSet) {
        super.attachView(valueToSet);
    }

    public void loadLastTrip() {
        Timber.d("Loading last trip");


        tripSubscription = dataManager.fetchTripsPage(1, 0).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TripsResponseData>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the view gets no error message and stays as
                        // it was.
                        Timber.e(e, "onError");
                    }

                    @Override
                    public void onNext(TripsResponseData response) {
                        Timber.d("onNext %s", response);
                        // A response is shown only when its status is true and its trip list is
                        // non-null, and then only the first entry of the list is displayed.
                        if (response.getStatus() && response.getTrips() != null) {
                            Trip trip = response.getTrips().get(0);
                            showTrip(trip);
                        }
                    }
                });

    }

    @Override
    public void detachView() {
        // The subscription is null when loadLastTrip was never called.
        if(tripSubscription != null) {
            tripSubscription.unsubscribe();
        }
        super.detachView();
    }

    public void showTrip(Trip trip) {
        // These two states only add a notice; trips in any state still get all their details
        // filled in below.
        if (trip.getState().equals(OrderState.CLIENT_DID_NOT_SHOW)) {
            getView().showClientNoShow();
        } else if (trip.getState().equals(OrderState.TAXI_TECHNICAL_PROBLEM)) {
            getView().showTechnicalProblem();
        }

        // The year is turned into text with String.valueOf, so 2015 becomes "2015".
        getView().setCarYear(String.valueOf(trip.getTaxi().getYear()));
        getView().setTaxiCompany(trip.getCompany().getName());

        getView().setDriver(trip.getTaxi().getDriverName());

        getView().setOrderTime(trip.getTimes().getCreated());
        getView().setPickupTime(trip.getTimes().getWithClient());

        getView().setFinishTime(trip.getTimes().getFinished());

        getView().setPickupAddress(trip.getPickup().getAddress());

        // The address uses getDestination, while the route below uses getDropout, so the two
        // can disagree.
        if (trip.getDestination() != null) {
            getView().setDropoffAddress(trip.getDestination().getAddress());
        } else {
            getView().setDropoffAddress("-");
        }

        getView().setCar(trip.getTaxi().getBrand());
        getView().setPlateNumber(trip.getTaxi().getPlateNumber());

        if (trip.getPayment() != null) {
            if (!TextUtils.isEmpty(trip.getPayment().getTitle())) {
                getView().setPaymentMethod(trip.getPayment().getTitle());
            } else {
                getView().setPaymentMethod("-");
            }

            // A sum of exactly 0.0 shows "-" as the fare instead of "0.00".
            if (trip.getPayment().getSum() == 0.00) {
                getView().setFare("-");
            } else {
                // Two decimals and the currency follow the device locale, so a sum of 12.5 in EUR
                // gives "12.50 EUR", or "12,50 EUR" under a locale that uses a decimal comma.
                getView().setFare(String.format(Locale.getDefault(),
                        "%.2f %s",
                        trip.getPayment().getSum(),
                        trip.getPayment().getCurrency()));
            }
        } else {
            // Without payment data, both the payment method and the fare show "-".
            getView().setPaymentMethod("-");
            getView().setFare("-");
        }

        // A null fixed price sum, or one that is blank after trimming, leaves its row untouched.
        if (trip.getFixedPriceSum() != null && !trip.getFixedPriceSum().trim().isEmpty()) {
            getView().setFixedPriceSum(trip.getFixedPriceSum());
        }

        // With a dropout point the view draws a route from the pickup to it; without one, only the
        // pickup is placed.
        if (trip.getDropout() != null) {
            getView().showRoute(trip.getPickup().getLatitude(),
                    trip.getPickup().getLongitude(),
                    trip.getDropout().getLatitude(),
                    trip.getDropout().getLongitude());
        } else {
            getView().showPickupLocation(trip.getPickup().getLatitude(), trip.getPickup().getLongitude());
        }
    }

    public void submitRating(int offerId, int rating, String note) {
        // The offer id and the rating are sent as strings, so offer 42 with rating 5 becomes "42"
        // and "5", together with the user info built by the data manager.
        RateDriver rateDriver = RateDriver.create(String.valueOf(offerId),
                String.valueOf(rating),
                note, dataManager.buildUserInfoRequest());
        // The loader is shown before subscribing, and both the success handler and the error
        // handler hide it again.
        getView().showLoading("");
        dataManager.submitRating(rateDriver)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(simpleActionResponse -> {
                    // The view may have been detached while the request ran, because this
                    // subscription is neither stored nor cancelled in detachView.
                    if (getView() == null) return;
                    getView().hideLoading();
                    // A response with status false becomes an ApiException carrying the server's
                    // code and message, and it is shown through the same showError path as network
                    // errors.
                    if (simpleActionResponse.getStatus()) {
                        getView().onRatingSaved(rating, note);
                    } else {
                        ApiException exception = new ApiException(simpleActionResponse.getCode(),
                                simpleActionResponse.getMessage());
                        getView().showError(exception);
                    }
                }, error -> {
                    // On a network error the loader is hidden and the error shown, if a view is
                    // attached.
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showError(error);
                    }
                });
    }

    public void submitFeedback(int offerId, FeedbackFilter feedbackFilter, String feedbackMessage) {
        // The request carries the chosen filter's id and the offer id as a string, so
        // feedbackFilter must not be null.
        SubmitFeedback request = SubmitFeedback.create(feedbackFilter.getId(), String.valueOf(offerId), feedbackMessage);
        getView().showLoading("");
        dataManager.submitFeedback(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(simpleActionResponse -> {
                    if (getView() == null) return;
                    getView().hideLoading();
                    if (simpleActionResponse.getStatus()) {
                        // On success the sent message is handed back to the view.
                        getView().onFeedbackSent(feedbackMessage);
                    } else {
                        ApiException exception = new ApiException(simpleActionResponse.getCode(),
                                simpleActionResponse.getMessage());
                        getView().showError(exception);
                    }
                }, error -> {
                    // On a network error the loader is hidden and the error shown, if a view is
                    // attached.
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showError(error);
                    }
                });
    }
}
