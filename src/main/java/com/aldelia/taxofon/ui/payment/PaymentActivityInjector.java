/*
 * Dagger member injector for the payment activity. injectMembers asks its four providers for
 * instances in a fixed order (presenter, CardApi, DataManager, AnalyticsTracker). It hands each
 * one to a static setter that assigns the matching activity field. The setters write the
 * activity's package-visible fields directly, so the activity needs no setters of its own.
 */
package com.aldelia.taxofon.ui.payment;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.network.CardApi;

import dagger.MembersInjector;

import javax.inject.Provider;

// Sets the injected dependencies on a PaymentActivity
public final class PaymentActivityInjector
        implements MembersInjector<PaymentActivity> {
    private final Provider<PaymentPresenter> presenterProvider;
    private final Provider<CardApi> sessionStoreProvider;
    private final Provider<DataManager> dataSourceProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    public PaymentActivityInjector(Provider<PaymentPresenter> presenterProvider, Provider<CardApi> sessionStoreProvider,
                                   Provider<DataManager> dataSourceProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.presenterProvider = presenterProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(PaymentActivity instance) {
        // Each get() runs once at injection time, so the activity keeps the instance it was given
        // then.
        injectPresenter(instance, presenterProvider.get());
        injectSessionStore(instance, sessionStoreProvider.get());
        injectDataSource(instance, dataSourceProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectPresenter(PaymentActivity instance, PaymentPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The CardApi instance is stored in the activity field named navigator.
     */
    public static void injectSessionStore(PaymentActivity instance, CardApi sessionStore) {
        instance.navigator = sessionStore;
    }

    public static void injectDataSource(PaymentActivity instance, DataManager dataSource) {
        instance.dataStore = dataSource;
    }

    public static void injectAnalytics(PaymentActivity instance, AnalyticsTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

}
