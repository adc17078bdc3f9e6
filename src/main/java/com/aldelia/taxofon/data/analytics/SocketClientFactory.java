/*
 * Dagger factory for SocketClient: each get call builds a new client from the current
 * AppPreferences and Gson providers, with no caching of its own.
 */
package com.aldelia.taxofon.data.analytics;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketClientFactory implements Factory<SocketClient> {
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<Gson> gsonProvider;

    public SocketClientFactory(Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static SocketClientFactory create(Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
        return new SocketClientFactory(appPreferencesProvider, gsonProvider);
    }

    @Override
    public SocketClient get() {
        // Two calls give two separate clients, each holding its own socket.
        return new SocketClient(appPreferencesProvider.get(), gsonProvider.get());
    }
}
