/*
 * Supplies TaxiesPresenter objects to dependency injection by wrapping one DataManager provider;
 * the static create and the constructor do the same, and nothing is cached between calls.
 */
package com.aldelia.taxofon.ui.taxies;

import com.aldelia.taxofon.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new TaxiesPresenter with the DataManager the provider returns at that moment,
 * so any sharing of instances is decided by the provider.
 */
public final class TaxiesPresenter_Factory implements Factory<TaxiesPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public TaxiesPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public TaxiesPresenter get() {
        return new TaxiesPresenter(dataManagerProvider.get());
    }

    /**
     * A static entry point equal to the constructor; the provider is not checked here.
     */
    public static TaxiesPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new TaxiesPresenter_Factory(dataManagerProvider);
    }
}
