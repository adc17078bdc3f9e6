/*
 * Dagger factory that builds a new FavouritesPresenter on every get(), taking the DataManager from
 * its provider at that moment rather than at construction; create is a static shorthand for the
 * constructor.
 */
package com.aldelia.taxofon.ui.favourites;

import com.aldelia.taxofon.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesPresenterFactory implements Factory<FavouritesPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public FavouritesPresenterFactory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public FavouritesPresenter get() {
        return new FavouritesPresenter(dataManagerProvider.get());
    }

    public static FavouritesPresenterFactory create(Provider<DataManager> dataManagerProvider) {
        return new FavouritesPresenterFactory(dataManagerProvider);
    }
}
