/*
 * Drives the taxi search and ordering screen through a DataManager. Each network call runs on the
 * io scheduler, answers on the main thread and reports to the view. An IOException is shown as a
 * connection error, any other failure or a false status as a loading or order error, and the two
 * unpaid codes open the unpaid screen instead. loadTaxies gives the view a search id that
 * orderTaxi is later called with, and orderTaxi stores the offer price that the accepted branch of
 * startSocket hands to the order screen. The socket stream is kept apart from the other
 * subscriptions and is ended in detachView.
 */
package com.aldelia.taxofon.ui.taxies;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.MutableOption;
import com.aldelia.taxofon.data.model.SearchFilter;
import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.request.CancelOrder;
import com.aldelia.taxofon.data.model.http.request.CreateOrder;
import com.aldelia.taxofon.data.model.http.request.FindTaxi;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.aldelia.taxofon.data.model.http.response.cancel_order.ResponseDataCancelOrder;
import com.aldelia.taxofon.data.model.http.response.create_order.ResponseDataCreateOrder;
import com.aldelia.taxofon.data.model.http.response.find_taxi.ResponseDataFindTaxi;
import com.aldelia.taxofon.data.model.http.response.find_taxi.Taxi;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.Order;
import com.aldelia.taxofon.data.model.socket.SocketEvent;
import com.aldelia.taxofon.ui.base.BasePresenter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Presenter for the taxi list and the offer countdown. Searches taxis, orders one with the search
 * id of the list it came from, cancels the offer, and waits on the socket for the driver's answer.
 */
public class TaxiesPresenter extends BasePresenter<TaxiesView> {

    final DataManager dataManager;

    /**
     * Kept apart so a second countdown replaces the socket stream instead of adding another one.
     */
    private Subscription socketSubscription;

    public TaxiesPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The socket stream is unsubscribed after the base detach, so its events stop once the
     * presenter is detached; a later startSocket creates a fresh one.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (socketSubscription != null) {
            socketSubscription.unsubscribe();
        }
    }

    /**
     * A refresh comes from a swipe, which shows its own spinner, so only other loads show the
     * searching dialog. The search id of the answer is handed to the view for the next order.
     */
    public void loadTaxies(Address2 pickup, Address2 destination, boolean refresh,
                           ArrayList<SearchFilter> searchFilters, boolean fixedPrice) {
        if (!refresh) {
            getView().showSearchingProgress();
        }
        // The same filter object is stored in DataManager and sent with the search. orderTaxi does
        // not read it back but rebuilds its own from the list it receives.
        JsonObject filters = toJson(searchFilters);
        dataManager.setSearchFilters(filters);
        FindTaxi request = FindTaxi.create(dataManager.buildUserInfoRequest(), pickup, destination, filters, fixedPrice);
        addSubscription(dataManager.findTaxi(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseDataFindTaxi>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("loadTaxies onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "loadTaxies onError");
                        getView().dismissProgress();
                        getView().hideRefreshing();
                        // Only a network failure gets the retry prompt; any other exception gets a
                        // plain loading error.
                        if (e instanceof IOException) {
                            getView().showConnectionErrorRetry();
                        } else {
                            getView().showLoadingError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseDataFindTaxi response) {
                        Timber.d("loadTaxies onNext %s", response);
                        getView().dismissProgress();
                        // A false status is handled here, not in onError: its code and message
                        // become an ApiError, unpaid codes go to the unpaid screen, and all others
                        // are shown as a loading error.
                        if (response.getStatus()) {
                            // The search id reaches the view only on success; it belongs to this
                            // result list and is passed to orderTaxi for a taxi picked from it.
                            getView().setSearchId(response.getSearchId());
                            // A distance of zero or less is skipped, so showDistance is never
                            // called with it.
                            if (response.getTripDistance() > 0) {
                                getView().showDistance(response.getTripDistance());
                            }
                            // A null list and an empty list are treated alike, as no taxis.
                            if (response.getTaxies() == null || response.getTaxies().isEmpty()) {
                                getView().showNoTaxies();
                            } else {
                                getView().showTaxies(response.getTaxies());
                            }
                        } else {
                            ApiError apiError = ApiError.create(response.getCode(), response.getMessage());
                            if (isUnpaid(apiError.getCode())) {
                                getView().openUnpaidScreen();
                            } else {
                                getView().showLoadingError(new ApiException(apiError));
                            }
                        }
                    }
                }));
    }

    /**
     * The offer's price is kept as the active order, which the order screen reads back.
     */
    public void orderTaxi(Taxi taxi, Address2 pickup, Address2 destination, ArrayList<SearchFilter> searchFilters,
                          int searchId, boolean fixedPrice) {
        // The ordering progress is dismissed in both onNext and onError, so every outcome closes
        // it.
        getView().showOrderingProgress();
        CreateOrder request = CreateOrder.create(dataManager.buildUserInfoRequest(), searchId, destination, pickup,
                toJson(searchFilters), taxi.getId(), fixedPrice);
        addSubscription(dataManager.createOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseDataCreateOrder>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("orderTaxi onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "orderTaxi onError");
                        getView().dismissProgress();
                        if (e instanceof IOException) {
                            getView().showConnectionError();
                        } else {
                            getView().showOrderError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseDataCreateOrder response) {
                        Timber.d("orderTaxi onNext %s", response);
                        getView().dismissProgress();
                        // The price is kept as the active order only on success; a failed order
                        // does not touch the active order.
                        if (response.isStatus()) {
                            dataManager.setActiveOrder(response.getOrderPrice());
                            getView().onOrderCreated(response);
                        } else {
                            ApiError apiError = ApiError.create(response.getErrorCode(), response.getErrorMessage());
                            if (isUnpaid(apiError.getCode())) {
                                getView().openUnpaidScreen();
                            } else {
                                getView().showOrderError(new ApiException(apiError));
                            }
                        }
                    }
                }));
    }

    /**
     * Waits for the driver's answer to the offer. Accepted opens the order screen, rejected or
     * failed closes the countdown and tells the user.
     */
    public void startSocket() {
        // Any previous socket subscription is ended first, so calling startSocket twice leaves one
        // stream and one handler.
        if (socketSubscription != null) {
            socketSubscription.unsubscribe();
        }
        socketSubscription = dataManager.getSocketMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // resubscribe 3 seconds after every error
                .retryWhen(errors -> errors.flatMap(error -> Observable.timer(3, TimeUnit.SECONDS)))
                .subscribe(new Subscriber<SocketEvent>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("Socket completed");
                    }

                    // Errors from the socket stream go to retryWhen and turn into a resubscribe
                    // after 3 seconds, so they do not arrive here; this runs only if the retry
                    // stream itself fails.
                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Socket error");
                    }

                    @Override
                    public void onNext(SocketEvent socketEvent) {
                        Timber.d("Socket next: %s", socketEvent);
                        // Only the three offer outcomes act, and every other event type is logged
                        // and ignored. Each outcome stops the countdown and hides the waiting
                        // dialog before showing its result.
                        switch (socketEvent.getType()) {
                            case ORDER_ACCEPTED:
                                getView().cancelCountdown();
                                getView().hideWaitingDialog();
                                // The order payload may be missing; in that case payment methods
                                // are not set, but the order screen still opens.
                                Order order = socketEvent.getData().getOrder();
                                if (order != null) {
                                    getView().setPaymentMethods(order.getPaymentMethods(), order.getConfirmedPayment());
                                }
                                // Hands the order screen the event data together with the active
                                // order that orderTaxi sets on success.
                                getView().openOrderScreen(socketEvent.getData(), dataManager.getActiveOrder());
                                break;

                            case ORDER_REJECTED:
                                getView().cancelCountdown();
                                getView().hideWaitingDialog();
                                getView().showNotAccepted();
                                break;

                            case ORDER_TECHNICAL:
                                getView().cancelCountdown();
                                getView().hideWaitingDialog();
                                getView().showNotAcceptedError();
                                break;

                            default:
                                Timber.d("Socket event not for the offer: %s", socketEvent.getType());
                        }
                    }
                });
    }

    /**
     * The cancel button shows a "canceling" animation until the answer comes.
     */
    public void cancelOrder(int offerId, int taxiId) {
        // The animation starts before the request, and both onNext and onError restore the cancel
        // button, so it never stays in the canceling state after an answer or a failure.
        getView().startCancelingAnimation();
        CancelOrder request = CancelOrder.create(dataManager.buildUserInfoRequest(), offerId, taxiId);
        addSubscription(dataManager.cancelOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseDataCancelOrder>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("cancelOrder onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "cancelOrder onError");
                        getView().showCancelButton();
                        if (e instanceof IOException) {
                            getView().showConnectionError();
                        } else {
                            getView().showError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseDataCancelOrder response) {
                        Timber.d("cancelOrder onNext %s", response);
                        getView().showCancelButton();
                        // The result is shown whatever the status. Only a successful cancel stops
                        // the countdown and hides the waiting dialog, so after a refused cancel
                        // the offer keeps waiting for the driver.
                        getView().showCancelResult(response.status());
                        if (response.status()) {
                            getView().cancelCountdown();
                            getView().hideWaitingDialog();
                        }
                    }
                }));
    }

    /**
     * Both unpaid codes lead to the same unpaid screen from the search and order calls; any other
     * code, null included, gives false.
     */
    private static boolean isUnpaid(ErrorCode code) {
        return code == ErrorCode.UNPAID_ORDER || code == ErrorCode.HAS_UNPAID_BILL;
    }

    /**
     * One entry per filter under its id: a switch gives its state, a multiple choice the list of
     * chosen values, any other the chosen value.
     */
    private static JsonObject toJson(ArrayList<SearchFilter> searchFilters) {
        // A null list gives an empty object rather than null, so callers always get something to
        // send.
        JsonObject filters = new JsonObject();
        if (searchFilters == null) {
            return filters;
        }
        for (SearchFilter filter : searchFilters) {
            // A filter is treated as a switch exactly when its options list is null; an empty list
            // falls into the branches below instead.
            if (filter.options == null) {
                filters.addProperty(filter.id, filter.selected);
            } else if (filter.multiple) {
                JsonArray values = new JsonArray();
                for (MutableOption option : filter.options) {
                    if (option.selected) values.add(option.value);
                }
                filters.add(filter.id, values);
            } else {
                // Each selected option overwrites the one before, so with a and c selected the id
                // ends up as c; with none selected, the id is left out of the object.
                for (MutableOption option : filter.options) {
                    if (option.selected) filters.addProperty(filter.id, option.value);
                }
            }
        }
        return filters;
    }
}
