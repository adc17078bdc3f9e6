package com.aldelia.taxofon.ui.payment;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.network.CardApi;

import d.b_2;

// Sets the injected dependencies on a PaymentActivity
public final class PaymentActivityInjector
        implements b_2<PaymentActivity> {
    /**
     * Each method only assigns one field. All of them must run before the activity reads those
     * fields.
     */
    public static void injectPresenter(PaymentActivity instance, PaymentPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The CardApi goes into the navigator field, despite the parameter name.
     */
    public static void injectSessionStore(PaymentActivity instance, CardApi sessionStore) {
        instance.navigator = sessionStore;
    }

    public static void injectDataSource(PaymentActivity instance, DataManager dataSource) {
        instance.dataStore = dataSource;
    }

    public static void injectEventTracker(PaymentActivity instance, AnalyticsTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

}
