/*
 * A Dagger factory that builds a DataManager from six providers. Each get() asks every provider
 * for a value and constructs a new DataManager, so whether callers share one instance depends on
 * the scope the component places around this factory.
 */
package com.aldelia.taxofon.data;

import android.content.res.Resources;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.cache.FavouriteStore;
import com.aldelia.taxofon.data.analytics.SocketClient;
import com.aldelia.taxofon.data.network.TaxofonApi;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManagerFactory implements Factory<DataManager> {
    private final Provider<TaxofonApi> apiProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<SocketClient> socketProvider;

    private final Provider<FavouriteStore> databaseProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Resources> resourcesProvider;

    public DataManagerFactory(Provider<TaxofonApi> apiProvider, Provider<AppPreferences> preferencesProvider, Provider<SocketClient> socketProvider, Provider<FavouriteStore> databaseProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.socketProvider = socketProvider;
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Static entry point with the constructor's parameters, so generated code can build the
     * factory without calling new.
     */
    public static DataManagerFactory create(Provider<TaxofonApi> apiProvider, Provider<AppPreferences> preferencesProvider, Provider<SocketClient> socketProvider, Provider<FavouriteStore> databaseProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
        return new DataManagerFactory(apiProvider, preferencesProvider, socketProvider, databaseProvider, gsonProvider, resourcesProvider);
    }

    @Override
    public DataManager get() {
        // Providers are read in the DataManager constructor's parameter order, gson included, and
        // each call creates a fresh instance.
        return new DataManager(apiProvider.get(), preferencesProvider.get(), socketProvider.get(), databaseProvider.get(), gsonProvider.get(), resourcesProvider.get());
    }
}
