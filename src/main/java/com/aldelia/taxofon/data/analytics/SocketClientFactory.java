package com.aldelia.taxofon.data.analytics;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.google.gson.Gson;

import d.c.b_2;

import g.a.a_2;

/**
 * Each get() builds a new SocketClient from the providers' current values; this factory keeps no
 * instance.
 */
public final class SocketClientFactory implements b_2<SocketClient> {
    private final a_2<AppPreferences> appPreferencesProvider;
    private final a_2<Gson> gsonProvider;

    public SocketClientFactory(a_2<AppPreferences> appPreferencesProvider, a_2<Gson> gsonProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static SocketClientFactory create(a_2<AppPreferences> appPreferencesProvider, a_2<Gson> gsonProvider) {
        return new SocketClientFactory(appPreferencesProvider, gsonProvider);
    }

    @Override
    public SocketClient get() {
        return new SocketClient(appPreferencesProvider.get(), gsonProvider.get());
    }
}
