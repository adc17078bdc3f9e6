/*
 * Lists what the ride summary presenter can ask its screen to do. It can fill text fields for the
 * car, driver, times, addresses, payment and fare, and place either the pickup or the whole route
 * on a map. It can also flag a no-show or a technical problem, show and hide loading, show errors,
 * and confirm that a rating or feedback was saved.
 */
package com.aldelia.taxofon.ui.ride_summary;

import com.aldelia.taxofon.ui.base.MvpView;

public interface RideSummaryView extends MvpView {
    void setCarYear(String year);

    void setTaxiCompany(String company);

    void setDriver(String driver);

    void setPickupTime(String time);

    void setFixedPriceSum(String sum);

    void setOrderTime(String time);

    void setPickupAddress(String s);

    void setDropoffAddress(String s);

    void setCar(String car);

    void setPlateNumber(String plateNumber);

    void showPickupLocation(double lat, double lon);

    void showRoute(double pickupLat, double pickupLon, double dropoffLat, double dropoffLon);

    void showClientNoShow();

    void showTechnicalProblem();

    void setPaymentMethod(String paymentMethod);

    void setFare(String fare);

    void setFinishTime(String time);

    /**
     * Called with the rating value and the note that were sent, after the server reports success.
     */
    void onRatingSaved(int ratingValue, String comment);

    void showLoading(String message);

    void hideLoading();

    void onFeedbackSent(String feedbackMessage);

    void showError(Throwable throwable);
}
