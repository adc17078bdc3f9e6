package com.aldelia.taxofon.ui.payments_reports;

import com.aldelia.taxofon.data.DataManager;

import d.c.b_2;

public final class PaymentsReportsPresenterFactory implements b_2<PaymentsReportsPresenter> {

    /**
     * The constructor is package-private, and this public static method is the way to build a
     * presenter from a DataManager.
     */
    public static PaymentsReportsPresenter newPresenter(DataManager dataManager) {
        return new PaymentsReportsPresenter(dataManager);
    }

}
