/*
 * Fills the presenter, adapter and analyticsTracker fields of FavouritesActivity from three
 * providers. injectMembers calls each provider's get once per call. The static methods each write
 * one field, so a caller can set a field without a provider.
 */
package com.aldelia.taxofon.ui.favourites;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouritesActivityInjector implements MembersInjector<FavouritesActivity> {
    private final Provider<FavouritesPresenter> presenterProvider;

    private final Provider<FavouritesAdapter> adapterProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    public FavouritesActivityInjector(Provider<FavouritesPresenter> presenterProvider,
            Provider<FavouritesAdapter> adapterProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(FavouritesActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        // The three fields are written directly, so FavouritesActivity must keep them non-private
        // and in this package.
        injectRepository(instance, analyticsProvider.get());
    }

    /**
     * Each static method only assigns its field; injectMembers calls them in the order presenter,
     * adapter, analytics.
     */
    public static void injectPresenter(FavouritesActivity instance, FavouritesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(FavouritesActivity instance, FavouritesAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectRepository(FavouritesActivity instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
