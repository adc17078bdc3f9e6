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

import l.e_2;
import l.k_2;
import l.l_2;
import l.m.b.a_2;

import rx.schedulers.Schedulers;

/**
 * Callbacks call getView() directly, so they rely on a view being attached when they run.
 */
public class UnpaidPresenter extends BasePresenter<UnpaidView> {

    DataManager dataManager;
    /**
     * Only the rating request from payBill is kept here, so detachView can unsubscribe it; the
     * other requests go through addSubscription.
     */
    l_2 subscription;
    /**
     * Read back by checkPayment and refreshUserInfo when they hand a bill to the view.
     */
    private UnpaidBill unpaidBill;

    public UnpaidPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    // Keeps re-fetching the user info until it no longer reports an unpaid bill.
    private e_2<UserInfoResponse> userInfoWithRetry() {
        return dataManager.fetchUserInfo()
                .i(completed -> completed.a(retryWithDelay()))
                .h(errors -> errors.a(retryWithDelay()))
                .j(userInfo -> !userInfo.getHasUnpaidBill())
                .c(userInfo -> !userInfo.getHasUnpaidBill());
    }

    public void checkPayment() {
        // Errors are swallowed: if the request fails, the view gets no callback.
        addSubscription(dataManager.fetchOrders()
                .b(Schedulers.io())
                .a(a_2.b())
                .a(response -> {
                    if (response.isSuccess()) {
                        getView().resetUnpaidBill(unpaidBill);
                    } else {
                        dataManager.setDarkTheme(false);
                        getView().showPaymentDone();
                    }
                }, throwable -> {}));
    }

    public void loadUnpaidBills() {
        getView().showProgress(R.string.msg_loading);
        addSubscription(dataManager.fetchUnpaidBill()
                .b(Schedulers.io())
                .a(a_2.b())
                .a(response -> {
                    // Stored before the success check, so an unsuccessful response still replaces
                    // the cached bill.
                    unpaidBill = response.getUnpaidBills();
                    getView().dismissProgress();
                    if (response.isSuccess()) {
                        // A successful response without a bill only dismisses the progress.
                        if (response.getUnpaidBills() != null) {
                            getView().showUnpaidBill(response.getUnpaidBills());
                        }
                    } else {
                        ApiError error = ApiError.create(response.getErrorCode(), response.getErrorMessage());
                        getView().showError(new ApiException(error));
                    }
                }, throwable -> {
                    Log.e("UnpaidPresenter", throwable.getMessage(), throwable);
                    getView().dismissProgress();
                    getView().showToast(throwable.getMessage());
                }));
    }

    // Emits at most six times, waiting 1, 2, ... 6 seconds before each emission.
    <T> e_2.c_2<T, Long> retryWithDelay() {
        // The attempt number is also the delay in seconds, so six attempts wait 1+2+3+4+5+6 = 21
        // seconds in total.
        return observable -> observable
                .a(e_2.a(1, 6), (item, attempt) -> attempt)
                .d(attempt -> e_2.b(attempt.intValue(), TimeUnit.SECONDS));
    }

    @Override
    public void attachView(UnpaidView mvpView) {
        m.a.a_2.a("AttachView");
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        m.a.a_2.a("DetachView");
        // Null until payBill has run.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.detachView();
    }

    /**
     * The parameter hides the field, so the id passed to fetchTrips comes from this argument, not
     * the cached bill.
     */
    public void payBill(UnpaidBill unpaidBill, int score) {
        getView().showProgress(R.string.title_paying);

        // Assigned to the field rather than added, so a second call replaces the reference and
        // detachView unsubscribes only the latest one.
        subscription = dataManager.rateTrip(score)
                .b(Schedulers.io())
                .a(a_2.b())
                .a(new k_2<SimpleActionResponse>() {
            @Override
            public void a() {
                m.a.a_2.a("payBill onComplete");
            }

            @Override
            public void a(Throwable e) {
                m.a.a_2.a(e, "payBill onError");
                getView().dismissProgress();
                getView().showToast(e.getMessage());
            }

            @Override
            public void a(SimpleActionResponse response) {
                m.a.a_2.b("payBill onNext %s", response.toString());

                // Trips are fetched only after the user-info stream lets a value through, so the
                // progress stays visible through every retry delay.
                addSubscription(userInfoWithRetry()
                        .d(userInfo -> dataManager.fetchTrips(String.valueOf(unpaidBill.getId())))
                        .b(Schedulers.io())
                        .a(a_2.b())
                        .a(result -> {
                            m.a.a_2.b("payBill onNext %s", response.toString());
                            getView().dismissProgress();
                            if (result.isSuccessful()) {
                                // On success the session is logged out before the view shows the
                                // trip or the paid screen.
                                dataManager.logout();
                                dataManager.setDarkTheme(false);
                                // A missing or empty list shows the generic paid screen; otherwise
                                // only the first trip is shown.
                                if (result.getTrips() != null && result.getTrips().size() > 0) {
                                    getView().setTrip(result.getTrips().get(0));
                                } else {
                                    getView().showBillPaid();
                                }
                            } else {
                                ApiError error = ApiError.create(result.getErrorCode(), result.getErrorMessage());
                                getView().showError(new ApiException(error));
                            }
                        }, throwable -> {
                            m.a.a_2.a(throwable, "payBill onError");
                            getView().dismissProgress();
                            getView().showToast(throwable.getMessage());
                        },
                        () -> getView().dismissProgress()));
            }
        });
    }

    /**
     * failed only decides whether showFailedPayment runs on success; an unsuccessful status always
     * ends in showPaymentDone, and errors are ignored.
     */
    public void refreshUserInfo(boolean failed) {
        addSubscription(dataManager.fetchCurrentStatus()
        .b(Schedulers.io())
        .a(a_2.b())
        .a(response -> {
            if (response.isSuccess()) {
                if (failed) {
                    getView().showFailedPayment(unpaidBill);
                }
            } else {
                dataManager.setDarkTheme(false);
                getView().showPaymentDone();
            }
        }, throwable -> {}));
    }
}
