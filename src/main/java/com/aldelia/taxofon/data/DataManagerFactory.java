package com.aldelia.taxofon.data;

import android.content.res.Resources;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.cache.FavouriteStore;
import com.aldelia.taxofon.data.analytics.SocketClient;
import com.aldelia.taxofon.data.network.TaxofonApi;
import com.google.gson.Gson;

import d.c.b_2;

import g.a.a_2;

/**
 * Holds one provider per DataManager constructor argument, in the same order as that constructor's
 * parameters.
 */
public final class DataManagerFactory implements b_2<DataManager> {
    private final a_2<TaxofonApi> apiProvider;

    private final a_2<AppPreferences> preferencesProvider;

    private final a_2<SocketClient> socketProvider;

    private final a_2<FavouriteStore> databaseProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<Resources> resourcesProvider;

    public DataManagerFactory(a_2<TaxofonApi> apiProvider, a_2<AppPreferences> preferencesProvider, a_2<SocketClient> socketProvider, a_2<FavouriteStore> databaseProvider, a_2<Gson> gsonProvider, a_2<Resources> resourcesProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.socketProvider = socketProvider;
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static DataManagerFactory create(a_2<TaxofonApi> apiProvider, a_2<AppPreferences> preferencesProvider, a_2<SocketClient> socketProvider, a_2<FavouriteStore> databaseProvider, a_2<Gson> gsonProvider, a_2<Resources> resourcesProvider) {
        return new DataManagerFactory(apiProvider, preferencesProvider, socketProvider, databaseProvider, gsonProvider, resourcesProvider);
    }

    @Override
    public DataManager get() {
        // Every call constructs a fresh DataManager from whatever the providers return at that
        // moment. Each instance therefore reads its own logged-in state from preferences when
        // created.
        return new DataManager(apiProvider.get(), preferencesProvider.get(), socketProvider.get(), databaseProvider.get(), gsonProvider.get(), resourcesProvider.get());
    }
}
