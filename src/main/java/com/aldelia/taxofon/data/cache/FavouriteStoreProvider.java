package com.aldelia.taxofon.data.cache;

import d.c.b_2;

import g.a.a_2;

/**
 * Builds a new FavouriteStore on every get(); nothing is cached here.
 */
public final class FavouriteStoreProvider implements b_2<FavouriteStore> {

    private final a_2<DatabaseHelper> providerProvider;

    public FavouriteStoreProvider(a_2<DatabaseHelper> providerProvider) {

        this.providerProvider = providerProvider;
    }

    public static FavouriteStoreProvider create(a_2<DatabaseHelper> providerProvider) {

        return new FavouriteStoreProvider(providerProvider);
    }

    @Override
    public FavouriteStore get() {

        // Each store builds its own database wrapper around the supplied helper.
        return new FavouriteStore(providerProvider.get());
    }
}
