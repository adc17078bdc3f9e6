/*
 * Drives the order screen from a live socket event stream and one-shot REST calls made through
 * DataManager. subscribeToSocket keeps its stream in orderSubscription and turns each event type
 * into view calls or a helper. confirmPayment and cancelOrder go into the CompositeSubscription,
 * while loadFinishedRide is handed to the base presenter's addSubscription. Every chain subscribes
 * on the io scheduler and observes on the main thread, so view methods run on the UI thread.
 * attachView must come before subscribeToSocket, since each event handler calls getView().
 * detachView stops the socket stream and the REST calls, then disconnects the socket.
 */
package com.aldelia.taxofon.ui.order;

import android.text.TextUtils;
import android.util.Log;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.request.CancelOrder;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.aldelia.taxofon.data.model.http.response.cancel_order.ResponseDataCancelOrder;
import com.aldelia.taxofon.data.model.http.response.confirm_payment.ResponseDataConfirmPayment;
import com.aldelia.taxofon.data.model.http.response.create_order.OrderPrice;
import com.aldelia.taxofon.data.model.http.response.find_taxi.Taxi;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.Order;
import com.aldelia.taxofon.data.model.socket.OrderState;
import com.aldelia.taxofon.data.model.socket.SocketEvent;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.aldelia.taxofon.ui.base.BasePresenter;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OrderPresenter extends BasePresenter<OrderView> {

    /**
     * The source of the REST calls and the socket stream, and the store for the payment method,
     * the active order, the notified order and the last company logo.
     */
    DataManager dataManager;

    /**
     * Holds the confirmPayment and cancelOrder calls so that detachView can stop them together.
     */
    CompositeSubscription subscriptions;

    /**
     * Kept apart from the REST calls so that ORDER_REJECTED and ORDER_TECHNICAL can end only the
     * socket stream, and so that detachView can end it as well.
     */
    Subscription orderSubscription;

    public OrderPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void attachView(OrderView orderView) {
        super.attachView(orderView);
    }


    /**
     * Stops the socket stream and all pending API calls before the socket is disconnected, so no
     * callback reaches a detached view. A fresh CompositeSubscription takes the calls of the next
     * attach, since the presenter outlives its activity.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // An RxJava 1 CompositeSubscription that has been unsubscribed unsubscribes at once
            // anything added to it later, so a new one is needed before the next confirmPayment or
            // cancelOrder call.
            subscriptions = new CompositeSubscription();
        }
        dataManager.disconnectSocket();
    }

    /**
     * Only a true status stores the confirmed payment method. A false status becomes an ApiError
     * message for the view. Transport errors are only logged, and the view is not told about them.
     */
    public void confirmPayment(final int orderId, final int paymentMethodId) {
        subscriptions.add(dataManager.confirmPayment(orderId, paymentMethodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseDataConfirmPayment>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("confirmPayment onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "confirmPayment onError");
                    }

                    @Override
                    public void onNext(ResponseDataConfirmPayment response) {
                        Timber.d("confirmPayment onNext: %s", response);
                        if (response.getStatus()) {
                            dataManager.setPaymentMethod(paymentMethodId);
                        } else {
                            ApiError apiError = ApiError.create(response.getCode(), response.getMessage());
                            getView().showError(new Throwable(apiError.getMessage()));
                        }
                    }
                })
        );
    }

    public void subscribeToSocket() {
        // Each call replaces orderSubscription with the new stream. Because of the retryWhen
        // below, an upstream socket error leads to a resubscription rather than ending the stream,
        // so onError here is reached only if the retry handler itself fails.
        orderSubscription = dataManager.getSocketMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // resubscribe 3 seconds after every error
                .retryWhen(errors -> errors.flatMap(error -> Observable.timer(3, TimeUnit.SECONDS)))
                .subscribe(new Observer<SocketEvent>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("Socket completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Socket error");
                    }

                    @Override
                    public void onNext(SocketEvent socketEvent) {
                        Timber.d("Socket next: %s", socketEvent);
                        switch (socketEvent.getType()) {
                            // One LOCATION event carries the map position, bearing, cancelable flag
                            // and fixed price, and all of them are pushed on every event.
                            case LOCATION:
                                LatLng latLng = new LatLng(socketEvent.getData().getLatitude(),
                                        socketEvent.getData().getLongitude());
                                Log.e("Order Presenter", "" + socketEvent.getData().getBearing());
                                getView().setOrderCancelable(socketEvent.getData().getAllowToCancelOrder());
                                getView().showFixedPrice(socketEvent.getData().getFixedPrice());
                                getView().moveMapCamera(latLng,
                                        socketEvent.getData().getBearing());
                                break;

                            case ORDER_FINISH:
                                // The ride is over, so the first trip of a fresh trips page is
                                // loaded and shown for feedback.
                                loadFinishedRide();

                                break;

                            case ORDER_WITH_CLIENT:
                                resetOrderView();

                                break;

                            case FIXED_PRICE_CANCELLED:
                                handleFixedPriceCancelled();
                                break;

                            case UNKNOWN:
                                Timber.w("Unknown socket event");
                                break;

                            case ERROR:
                                getView().showConnectionError();
                                break;

                            case CONNECTED:
                                getView().hideConnectionError();
                                break;
                            case ORDER_ACCEPTED:
                                getView().onOrderAccepted();
                                break;

                            case ORDER_REJECTED:
                                getView().cancelArrivalTimer();
                                getView().cancelArrivalNotification();
                                getView().showOrderRejected();
                                // A rejection ends the order. Once the stream is unsubscribed, no
                                // further socket event reaches this presenter until
                                // subscribeToSocket is called again.
                                if(orderSubscription !=null){
                                    orderSubscription.unsubscribe();
                                }

                                break;

                            case ORDER_TECHNICAL:
                                getView().cancelArrivalTimer();
                                getView().cancelArrivalNotification();
                                // getCode() must be non-null here, or equals throws.
                                // "CANT_COMPLETE_ORDER" shows the technical-problem message, and
                                // any other code the no-client message.
                                if (socketEvent.getData().getCode().equals(ErrorCode.CANT_COMPLETE_ORDER)) {
                                    getView().showTechnicalProblem();
                                } else {
                                    getView().showNoClient();
                                }
                                if(orderSubscription !=null){
                                    orderSubscription.unsubscribe();
                                }
                                break;

                            case CHECK_SESSION:
                                // A null payload means no live order session, and the case is
                                // handled like a finished ride.
                                if (socketEvent.getData() == null) {
                                    loadFinishedRide();
                                } else {
                                    // The order and its state must be non-null here, because
                                    // equals is called on the state.
                                    if (socketEvent.getData().getOrder().getState().equals(OrderState.CLIENT_TAKEN)) {
                                        resetOrderView();
                                    } else {
                                        Order order = socketEvent.getData().getOrder();

                                        int offerId = order.getOfferId();
                                        Address2 pickupPosition = order.getPickupPosition();
                                        // departurePosition holds the destination position and is
                                        // passed on as the destination argument.
                                        Address2 departurePosition = order.getDestinationPosition();
                                        List<PaymentMethod> paymentMethods = order.getPaymentMethods();
                                        PaymentMethod confirmedPayment = order.getConfirmedPayment();
                                        OrderState state = order.getState();
                                        // Details are shown only when both the pickup position and
                                        // the payment methods are present. The destination and the
                                        // confirmed payment may be null and are passed through as
                                        // they are.
                                        if (pickupPosition != null && paymentMethods != null) {
                                            getView().showOrderDetails(offerId,
                                                    pickupPosition,
                                                    departurePosition,
                                                    state,
                                                    paymentMethods,
                                                    confirmedPayment,
                                                    dataManager.getActiveOrder());
                                        }
                                    }
                                }
                                break;

                            case TAXI_ARRIVED_TO_PICKUP_LOCATION:
                                // The event's order id is stored as the notified order before the
                                // arrival is shown.
                                onTaxiArrived(socketEvent.getData().getOrderId());
                                break;
                            default:
                                Timber.w("Unexpected socket event type: %s", socketEvent.getType());
                        }
                    }
                });
    }

    /**
     * Shared by ORDER_WITH_CLIENT and CHECK_SESSION in state CLIENT_TAKEN: it stops cancelling,
     * cancels the arrival timer and notification, and shows the in-taxi state.
     */
    private void resetOrderView() {
        getView().setOrderCancelable(false);
        getView().cancelArrivalTimer();
        getView().cancelArrivalNotification();
        getView().showInTaxi();
    }

    /**
     * Marks the stored active order as confirmed and saves it back. With no active order, only the
     * fixed-price-cancelled label is shown.
     */
    private void handleFixedPriceCancelled() {
        OrderPrice orderPrice = dataManager.getActiveOrder();
        if (orderPrice != null) {
            orderPrice.setConfirmed(true);
            dataManager.setActiveOrder(orderPrice);
        }
        getView().showFixedPriceCancelled();
    }

    /**
     * Unlike resetOrderView, this cancels only the arrival timer. The arrival notification is left
     * alone.
     */
    private void onTaxiArrived(final int orderId) {
        dataManager.setNotificationForOrder(orderId);
        OrderView view = getView();
        view.cancelArrivalTimer();
        view.showTaxiArrived();
    }

    private void loadFinishedRide() {
        // Calls fetchTripsPage with the arguments 10 and 0 and reads the first trip of the
        // returned page.
        addSubscription(dataManager.fetchTripsPage(10, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tripPage -> {

                    // get(0) on an empty trip list throws IndexOutOfBoundsException. RxJava 1's
                    // SafeSubscriber routes an exception thrown in onNext to the error consumer
                    // below, so the user sees it as an error.
                    getView().showTripFeedback(tripPage.getTrips().get(0), tripPage.getFeedbackFilters());

                }, throwable -> {
                    Timber.e(throwable, "ride_finished onError");
                    getView().hideLoading();
                    getView().showError(throwable);
                }));
    }

    /**
     * After hiding the loader, the response status is handed to showCancelResult. Errors hide the
     * loader and show the throwable.
     */
    public void cancelOrder(int taxiId, int offerId) {
        // The request combines the user info built by DataManager with the taxi and offer ids of
        // the order being cancelled.
        CancelOrder cancelOrder = CancelOrder.create(dataManager.buildUserInfoRequest(),
                taxiId, offerId);
        subscriptions.add(dataManager.cancelOrder(cancelOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseDataCancelOrder>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("cancelOrder onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "cancelOrder onError");
                        getView().hideLoading();
                        getView().showError(e);
                    }

                    @Override
                    public void onNext(ResponseDataCancelOrder response) {
                        Timber.d("cancelOrder onNext %s", response);
                        getView().hideLoading();
                        // The view decides from the status alone whether the cancellation worked;
                        // no message is passed on.
                        getView().showCancelResult(response.status());
                    }
                })
        );
    }

    /**
     * The car number is always shown. The logo comes from the taxi's company, or from
     * getLastTaxiCompanyLogo() when that is empty. An IllegalStateException while reading leaves
     * logo empty, and then no logo is shown.
     */
    public void showTaxiInfo(final Taxi taxi) {
        Timber.d("loading taxi info %s", taxi);

        // getCar() must be non-null, because the plate number is read before any guard.
        getView().showCarPlateNumber(taxi.getCar().getNumber());

        String logo = "";
        try {
            if (TextUtils.isEmpty(taxi.getCompany().getLogo())) {
                logo = dataManager.getLastTaxiCompanyLogo();
            } else {
                logo = taxi.getCompany().getLogo();
            }
        } catch (IllegalStateException e) {
            //ignore
        }
        Timber.d("returning logo %s", logo);
        if (!TextUtils.isEmpty(logo)) {
            getView().showCompanyLogo(logo);
        }
    }
}
