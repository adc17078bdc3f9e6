/*
 * Dagger factory that builds a new FavouriteStore from the injected DatabaseHelper each time get()
 * is called. Each store gets its own SqlBrite wrapper; create() only wraps the constructor.
 */
package com.aldelia.taxofon.data.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteStoreProvider implements Factory<FavouriteStore> {

    private final Provider<DatabaseHelper> providerProvider;

    public FavouriteStoreProvider(Provider<DatabaseHelper> providerProvider) {

        this.providerProvider = providerProvider;
    }

    public static FavouriteStoreProvider create(Provider<DatabaseHelper> providerProvider) {

        return new FavouriteStoreProvider(providerProvider);
    }

    @Override
    public FavouriteStore get() {

        return new FavouriteStore(providerProvider.get());
    }
}
