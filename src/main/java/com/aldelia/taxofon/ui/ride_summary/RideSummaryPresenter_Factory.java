/*
 * Builds a RideSummaryPresenter for Dagger. create wraps a DataManager provider, and each get call
 * asks that provider for a DataManager and constructs a new presenter with it, so no presenter
 * instance is cached here.
 */
package com.aldelia.taxofon.ui.ride_summary;

import com.aldelia.taxofon.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideSummaryPresenter_Factory implements Factory<RideSummaryPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public RideSummaryPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RideSummaryPresenter get() {
        return new RideSummaryPresenter(this.dataManagerProvider.get());
    }

    public static RideSummaryPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new RideSummaryPresenter_Factory(dataManagerProvider);
    }
}
