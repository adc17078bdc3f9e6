/*
 * Dagger member injector for PaymentsReportsActivity. injectMembers takes a presenter from the
 * provider on each call and passes it to the static injectPresenter, which writes it straight into
 * the activity's presenter field.
 */
package com.aldelia.taxofon.ui.payments_reports;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsReportsActivityInjector implements MembersInjector<PaymentsReportsActivity> {
    private final Provider<PaymentsReportsPresenter> presenterProvider;

    public PaymentsReportsActivityInjector(Provider<PaymentsReportsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PaymentsReportsActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PaymentsReportsActivity instance, PaymentsReportsPresenter presenter) {
        instance.presenter = presenter;
    }

}
