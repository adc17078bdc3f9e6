/*
 * Callbacks that PaymentsReportsPresenter uses to drive the payment reports screen: a loading
 * indicator, the reports with their date range, an empty state and errors.
 */
package com.aldelia.taxofon.ui.payments_reports;

import com.aldelia.taxofon.data.model.http.response.payment_reports.ResponsePaymentReports;
import com.aldelia.taxofon.ui.base.MvpView;

public interface PaymentsReportsView extends MvpView {

    void showPaymentReports(String startDate,String endDate, ResponsePaymentReports paymentReports);

    void showError(Throwable error);

    void showLoading();

    void hideLoading();

    void showEmptyState();

}
