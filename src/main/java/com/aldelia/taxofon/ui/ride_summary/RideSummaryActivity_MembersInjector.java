package com.aldelia.taxofon.ui.ride_summary;

import d.b_2;

public final class RideSummaryActivity_MembersInjector implements b_2<RideSummaryActivity> {
    /**
     * Injects the presenter into the {@link RideSummaryActivity} member.
     */
    public static void injectPresenter(RideSummaryActivity instance,
            RideSummaryPresenter presenter) {
        // The field is assigned directly, so it cannot be private.
        instance.presenter = presenter;
    }
}
