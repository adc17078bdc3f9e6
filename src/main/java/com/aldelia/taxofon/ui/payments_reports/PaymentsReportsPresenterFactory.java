/*
 * Dagger factory for PaymentsReportsPresenter. get builds a new presenter on every call from the
 * provider's current DataManager, and the static newPresenter can reach the package-private
 * constructor because it is in the same package.
 */
package com.aldelia.taxofon.ui.payments_reports;

import com.aldelia.taxofon.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsReportsPresenterFactory implements Factory<PaymentsReportsPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public PaymentsReportsPresenterFactory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PaymentsReportsPresenter get() {
        return newPresenter(dataManagerProvider.get());
    }

    public static PaymentsReportsPresenter newPresenter(DataManager dataManager) {
        return new PaymentsReportsPresenter(dataManager);
    }

}
