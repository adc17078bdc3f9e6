/*
 * Declares the callbacks the order screen's presenter uses to show an order's progress. They cover
 * details and price, driver, car and company data, the arrival and in-taxi states, cancellation
 * and rejection results, connection and technical errors, trip feedback, and map camera moves.
 */
package com.aldelia.taxofon.ui.order;

import com.aldelia.taxofon.data.model.http.response.create_order.OrderPrice;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.aldelia.taxofon.data.model.http.response.trips.Trip;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.OrderState;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.aldelia.taxofon.ui.base.MvpView;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface OrderView extends MvpView {
    /**
     * cancelled reports whether the cancel request succeeded.
     */
    void showCancelResult(boolean cancelled);


    /**
     * Receives the full order state in one call: both addresses, the order state, the available
     * payment methods, the selected one, and the price.
     */
    void showOrderDetails(int orderId, Address2 pickUpAddress, Address2 destination,
                          OrderState state, List<PaymentMethod> paymentMethods,
                          PaymentMethod selectedPaymentMethod, OrderPrice orderPrice);

    void showTripFeedback(Trip trip, List<FeedbackFilter> feedbackFilters);

    /**
     * Lets the presenter turn the cancel action on or off as the order state changes.
     */
    void setOrderCancelable(boolean cancelable);

    void showFixedPrice(double price);

    void showError(Throwable error);

    void onOrderAccepted();

    void showTaxiArrived();

    void hideConnectionError();

    void showOrderRejected();

    void cancelArrivalTimer();

    void cancelArrivalNotification();

    void showInTaxi();

    void showCompanyLogo(String logo);

    void showFixedPriceCancelled();

    void showConnectionError();

    void showCarPlateNumber(String carNumber);

    void hideLoading();

    void showTechnicalProblem();

    void showNoClient();

    /**
     * Moves the map to the given position and rotates it to the given bearing, both passed in as
     * they are.
     */
    void moveMapCamera(LatLng latLng, float bearing);
}
