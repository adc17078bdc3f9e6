/*
 * Loads payment reports for a date range and moves the view through its loading, result, empty and
 * error states. loadPaymentReports fetches from the DataManager on the io scheduler and turns a
 * false status into an ApiException. It then switches to the main thread to update the view. The
 * subscription is registered through addSubscription on the base presenter.
 */
package com.aldelia.taxofon.ui.payments_reports;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.http.response.payment_reports.PaymentReport;
import com.aldelia.taxofon.ui.base.BasePresenter;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentsReportsPresenter extends BasePresenter<PaymentsReportsView> {

    private DataManager dataManager;

    PaymentsReportsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * showLoading runs on the calling thread before the request starts. Both dates go unchanged to
     * the fetch and later back to showPaymentReports, so the view gets the same range it asked
     * for.
     */
    void loadPaymentReports(final String startDate,final String endDate) {
        getView().showLoading();
        addSubscription(
                dataManager.fetchPaymentReports(startDate,endDate)
                        .subscribeOn(Schedulers.io())
                        .flatMap(response -> {
                            // Unsuccessful responses are turned into an ApiException
                            if (response.getStatus()) {
                                return Observable.just(response);
                            } else {
                                return Observable.error(new ApiException(response.getCode(), response.getMessage()));
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            getView().hideLoading();
                            List<PaymentReport> list = response.getPaymentReports();
                            // A null or empty list goes to showEmptyState instead; for example, a
                            // successful response with zero reports shows the empty state, not an
                            // empty list.
                            if (list != null && list.size() > 0) {
                                getView().showPaymentReports(startDate,endDate,response);
                            } else {
                                getView().showEmptyState();
                            }
                        }, throwable -> {
                            // Errors, including the ApiException built from a false status, also
                            // hide the loading indicator first, so it is cleared on both outcomes.
                            getView().hideLoading();
                            getView().showError(throwable);
                        }));
    }
}
