/*
 * Callbacks the presenter makes on the unpaid-bill screen, implemented by UnpaidActivity: progress
 * and errors, which fragment shows the bill, the paid state, and the trip.
 */
package com.aldelia.taxofon.ui.unpaid;

import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.http.response.get_unpaid_bill.UnpaidBill;
import com.aldelia.taxofon.data.model.http.response.trips.Trip;
import com.aldelia.taxofon.ui.base.MvpView;

public interface UnpaidView extends MvpView {

    void showUnpaidBill(UnpaidBill unpaidBill);

    void showError(ApiException exception);

    void showToast(String message);

    /**
     * message is a string resource id, which UnpaidActivity resolves with getString.
     */
    void showProgress(int message);

    void dismissProgress();

    void showFailedPayment(UnpaidBill unpaidBill);

    void resetUnpaidBill(UnpaidBill unpaidBill);

    void showBillPaid();

    void setTrip(Trip trip);

    void showPaymentDone();
}
