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

import l.k_2;
import l.l_2;

import m.a.a_2;

import rx.schedulers.Schedulers;

/**
 * Loads the last trip into the view and submits rating and feedback, passing each result to the
 * attached view.
 */
public class RideSummaryPresenter extends BasePresenter<RideSummaryView> {

    DataManager dataManager;
    private l_2 tripSubscription;

    public RideSummaryPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(RideSummaryView valueToSet) {
        super.attachView(valueToSet);
    }

    public void loadLastTrip() {
        a_2.a("Loading last trip");


        // The request runs on the io scheduler. The subscription is kept so that detachView can
        // cancel it.
        tripSubscription = dataManager.fetchTripsPage(1, 0).
                b(Schedulers.io())
                .a(l.m.b.a_2.b())
                .a(new k_2<TripsResponseData>() {
                    @Override
                    public void a() {
                        a_2.a("onCompleted");
                    }

                    @Override
                    public void a(Throwable e) {
                        a_2.a(e, "onError");
                    }

                    @Override
                    public void a(TripsResponseData response) {
                        a_2.a("onNext %s", response);
                        // Only a successful response with a trips list is shown, and the first
                        // entry is taken as the last trip.
                        if (response.getStatus() && response.getTrips() != null) {
                            Trip trip = response.getTrips().get(0);
                            showTrip(trip);
                        }
                    }
                });

    }

    @Override
    public void detachView() {
        // Cancelling before detaching keeps a late response from reaching a view that is gone.
        if(tripSubscription != null) {
            tripSubscription.unsubscribe();
        }
        super.detachView();
    }

    public void showTrip(Trip trip) {
        // The no-show and technical-problem notices are added on top; all other fields are still
        // filled in.
        if (trip.getStatus().equals(OrderState.CLIENT_DID_NOT_SHOW)) {
            getView().showClientNoShow();
        } else if (trip.getStatus().equals(OrderState.TAXI_TECHNICAL_PROBLEM)) {
            getView().showTechnicalProblem();
        }

        getView().setRideNumber(String.valueOf(trip.getVehicle().getNumber()));
        getView().setBookingTime(trip.getBooking().getTime());

        getView().setVehiclePlate(trip.getVehicle().getPlate());

        getView().setDriverName(trip.getDriver().getName());
        getView().setDriverPhone(trip.getDriver().getPhone());

        getView().setDriverRating(trip.getDriver().getRating());

        getView().setPickupAddress(trip.getPickup().getAddress());

        // The address uses getDropoff, while the route below uses getDropoffLocation, so the two
        // can disagree.
        if (trip.getDropoff() != null) {
            getView().setDropoffAddress(trip.getDropoff().getAddress());
        } else {
            getView().setDropoffAddress("-");
        }

        getView().setVehicleModel(trip.getVehicle().getModel());
        getView().setVehicleColor(trip.getVehicle().getColor());

        if (trip.getFareDetails() != null) {
            if (!TextUtils.isEmpty(trip.getFareDetails().getPaymentMethod())) {
                getView().setPaymentMethod(trip.getFareDetails().getPaymentMethod());
            } else {
                getView().setPaymentMethod("-");
            }

            // A zero amount is shown as "-". Otherwise 12.5 with currency "EUR" becomes "12.50
            // EUR", and the decimal separator follows the device locale.
            if (trip.getFareDetails().getAmount() == 0.00) {
                getView().setFare("-");
            } else {
                getView().setFare(String.format(Locale.getDefault(),
                        "%.2f %s",
                        trip.getFareDetails().getAmount(),
                        trip.getFareDetails().getCurrency()));
            }
        } else {
            getView().setPaymentMethod("-");
            getView().setFare("-");
        }

        // A null note, or one that is blank after trimming, leaves the note field untouched.
        if (trip.getNote() != null && !trip.getNote().trim().isEmpty()) {
            getView().setNote(trip.getNote());
        }

        if (trip.getDropoffLocation() != null) {
            getView().showRoute(trip.getPickup().getLatitude(),
                    trip.getPickup().getLongitude(),
                    trip.getDropoffLocation().getLatitude(),
                    trip.getDropoffLocation().getLongitude());
        } else {
            getView().showPickupLocation(trip.getPickup().getLatitude(), trip.getPickup().getLongitude());
        }
    }

    public void submitRating(int offerId, int rating, String note) {
        // offerId and rating are sent as strings; a rating of 4 becomes "4".
        RateDriver rateDriver = RateDriver.create(String.valueOf(offerId),
                String.valueOf(rating),
                note, dataManager.buildUserInfoRequest());
        getView().showLoading("");
        dataManager.submitRating(rateDriver)
                .b(Schedulers.io())
                .a(l.m.b.a_2.b())
                .a(simpleActionResponse -> {
                    getView().hideLoading();
                    if (simpleActionResponse.isSuccess()) {
                        getView().onRatingSaved(rating, note);
                    } else {
                        ApiException exception = new ApiException(simpleActionResponse.getErrorCode(),
                                simpleActionResponse.getErrorMessage());
                        getView().showError(exception);
                    }
                }, error -> {
                    // On a network error the loader is hidden only if a view is attached, and no
                    // error message is shown.
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                });
    }

    public void submitFeedback(int offerId, FeedbackFilter feedbackFilter, String feedbackMessage) {
        SubmitFeedback request = SubmitFeedback.create(feedbackFilter.getId(), String.valueOf(offerId), feedbackMessage);
        getView().showLoading("");
        dataManager.submitFeedback(request)
                .b(Schedulers.io())
                .a(l.m.b.a_2.b())
                .a(simpleActionResponse -> {
                    getView().hideLoading();
                    if (simpleActionResponse.isSuccess()) {
                        getView().onFeedbackSent(feedbackMessage);
                    } else {
                        ApiException exception = new ApiException(simpleActionResponse.getErrorCode(),
                                simpleActionResponse.getErrorMessage());
                        getView().showError(exception);
                    }
                }, error -> {
                    // On a network error only the loader is hidden; no error message is shown.
                    getView().hideLoading();
                });
    }
}
