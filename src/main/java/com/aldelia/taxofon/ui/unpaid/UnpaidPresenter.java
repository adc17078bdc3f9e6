/*
 * Drives the unpaid-bill screen. Each public method starts a DataManager request on the io
 * scheduler, handles the result on the Android main thread, and tells the attached UnpaidView what
 * to show. loadUnpaidBills stores the fetched bill in unpaidBill. cancelInvoiceRequest and
 * requestInvoice later hand that stored bill back to the view, so they pass null if no load has
 * returned yet. payBill chains three steps: the payment, a polling loop on the user info, and a
 * trip fetch for the paid bill.
 */
package com.aldelia.taxofon.ui.unpaid;

import android.util.Log;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.aldelia.taxofon.data.model.http.response.get_unpaid_bill.UnpaidBill;
import com.aldelia.taxofon.data.model.http.response.SimpleActionResponse;
import com.aldelia.taxofon.data.model.http.response.user_info.UserInfoResponse;
import com.aldelia.taxofon.ui.base.BasePresenter;
import com.modera.takso.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class UnpaidPresenter extends BasePresenter<UnpaidView> {

    DataManager dataManager;
    /**
     * Only the pay request from payBill is kept here, so detachView can unsubscribe it; the
     * other requests go through addSubscription.
     */
    Subscription subscription;
    /**
     * Read back by cancelInvoiceRequest and requestInvoice when they hand a bill to the view.
     */
    private UnpaidBill unpaidBill;

    public UnpaidPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    // Keeps re-fetching the user info until it no longer reports an unpaid bill.
    private Observable<UserInfoResponse> userInfoWithRetry() {
        // retryWhen resubscribes after an error and repeatWhen after a normal completion, each
        // paced by retryWithDelay. When a handler's six delays are used up, the stream completes
        // without emitting. A first response that already reports no unpaid bill passes through at
        // once. The later responses that still report a bill are dropped by filter, so subscribers
        // see at most one item.
        return dataManager.fetchUserInfo()
                .retryWhen(errors -> errors.compose(retryWithDelay()))
                .repeatWhen(completions -> completions.compose(retryWithDelay()))
                .takeUntil(userInfo -> !userInfo.getHasUnpaidBill())
                .filter(userInfo -> !userInfo.getHasUnpaidBill());
    }

    /**
     * A true status hands the stored bill back through resetUnpaidBill. A false status clears the
     * unpaid flag in DataManager and shows the payment as done. Errors reach an empty handler, so
     * the view is left as it was.
     */
    public void cancelInvoiceRequest() {
        addSubscription(dataManager.cancelInvoiceRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getStatus()) {
                        getView().resetUnpaidBill(unpaidBill);
                    } else {
                        dataManager.setHasUnpaidBill(false);
                        getView().showPaymentDone();
                    }
                }, throwable -> {}));
    }

    public void loadUnpaidBills() {
        // Both the success and the error callbacks dismiss this progress indicator.
        getView().showProgress(R.string.msg_loading);
        addSubscription(dataManager.fetchUnpaidBill()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The bill is stored before the status is checked, so a failed response also
                    // overwrites the stored bill.
                    unpaidBill = response.getUnpaidBills();
                    getView().dismissProgress();
                    if (response.getStatus()) {
                        // A successful response without a bill only dismisses the progress and
                        // shows nothing else.
                        if (response.getUnpaidBills() != null) {
                            getView().showUnpaidBill(response.getUnpaidBills());
                        }
                    } else {
                        ApiError error = ApiError.create(response.getCode(), response.getMessage());
                        getView().showError(new ApiException(error));
                    }
                }, throwable -> {
                    Log.e("UnpaidPresenter", throwable.getMessage(), throwable);
                    getView().dismissProgress();
                    getView().showToast(throwable.getMessage());
                }));
    }

    // Emits at most six times, waiting 1, 2, ... 6 seconds before each emission.
    <T> Observable.Transformer<T, Long> retryWithDelay() {
        // The n-th notification is paired with n from range(1, 6), and the zip completes after the
        // sixth pair. That completion ends the surrounding retry or repeat. The timer then waits n
        // seconds, so six rounds wait 1+2+...+6 = 21 seconds in total.
        return observable -> observable
                .zipWith(Observable.range(1, 6), (item, attempt) -> attempt)
                .flatMap(attempt -> Observable.timer(attempt.intValue(), TimeUnit.SECONDS));
    }

    @Override
    public void attachView(UnpaidView mvpView) {
        Timber.d("AttachView");
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        Timber.d("DetachView");
        // The null check covers a detach before payBill has ever run. Requests registered through
        // addSubscription are not touched here.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.detachView();
    }

    /**
     * The unpaidBill parameter shadows the field. Only the parameter's id is used for the trip
     * fetch, and the field is left unchanged. The progress shown here stays up until the inner
     * chain ends or the pay request fails.
     */
    public void payBill(UnpaidBill unpaidBill, int paymentMethodId) {
        getView().showProgress(R.string.title_paying);

        // A second call replaces this reference, so detachView only stops the latest pay request.
        subscription = dataManager.payBill(paymentMethodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleActionResponse>() {
            @Override
            public void onCompleted() {
                Timber.d("payBill onComplete");
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "payBill onError");
                getView().dismissProgress();
                getView().showToast(e.getMessage());
            }

            @Override
            public void onNext(SimpleActionResponse response) {
                Timber.e("payBill onNext %s", response.toString());

                // Runs for every pay response, whatever it contains. It polls the user info until
                // the bill is reported cleared, then fetches the trips for the bill's id. If the
                // polling gives up, only the completion callback runs, which dismisses the
                // progress and shows nothing else.
                addSubscription(userInfoWithRetry()
                        .flatMap(userInfo -> dataManager.fetchTrips(String.valueOf(unpaidBill.getId())))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            Timber.e("payBill onNext %s", response.toString());
                            getView().dismissProgress();
                            if (result.getStatus()) {
                                // On success the blacklist state is cleared before the view shows
                                // the trip or the paid screen.
                                dataManager.clearBlacklistState();
                                dataManager.setHasUnpaidBill(false);
                                // Only the first trip of a non-empty list reaches the view; an
                                // empty or null list shows the paid screen.
                                if (result.getTrips() != null && result.getTrips().size() > 0) {
                                    getView().setTrip(result.getTrips().get(0));
                                } else {
                                    getView().showBillPaid();
                                }
                            } else {
                                ApiError error = ApiError.create(result.getCode(), result.getMessage());
                                getView().showError(new ApiException(error));
                            }
                        }, throwable -> {
                            Timber.e(throwable, "payBill onError");
                            getView().dismissProgress();
                            getView().showToast(throwable.getMessage());
                        },
                        () -> getView().dismissProgress()));
            }
        });
    }

    /**
     * failed only matters for a true status; with it set, the stored bill goes to
     * showFailedPayment. A false status clears the unpaid flag and shows the payment as done.
     * Errors are ignored, as in cancelInvoiceRequest.
     */
    public void requestInvoice(boolean failed) {
        addSubscription(dataManager.requestInvoice()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
            if (response.getStatus()) {
                if (failed) {
                    getView().showFailedPayment(unpaidBill);
                }
            } else {
                dataManager.setHasUnpaidBill(false);
                getView().showPaymentDone();
            }
        }, throwable -> {}));
    }
}
