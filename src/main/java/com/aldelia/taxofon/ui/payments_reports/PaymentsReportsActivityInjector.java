package com.aldelia.taxofon.ui.payments_reports;

import d.b_2;

public final class PaymentsReportsActivityInjector implements b_2<PaymentsReportsActivity> {

    public static void injectPresenter(PaymentsReportsActivity instance, PaymentsReportsPresenter presenter) {
        // The field is assigned directly, so it must stay visible to this package in the activity.
        instance.presenter = presenter;
    }

}
