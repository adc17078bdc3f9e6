package com.aldelia.taxofon.ui.ride_summary;

import com.aldelia.taxofon.data.DataManager;

import d.c.b_2;

import g.a.a_2;

/**
 * Each get() builds a new presenter with the DataManager the provider returns at that moment.
 */
public final class RideSummaryPresenter_Factory implements b_2<RideSummaryPresenter> {
    private final a_2<DataManager> dataManagerProvider;

    public RideSummaryPresenter_Factory(a_2<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RideSummaryPresenter get() {
        return new RideSummaryPresenter(this.dataManagerProvider.get());
    }

    public static RideSummaryPresenter_Factory create(a_2<DataManager> dataManagerProvider) {
        return new RideSummaryPresenter_Factory(dataManagerProvider);
    }
}
