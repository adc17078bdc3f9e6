/*
 * Dagger factory that builds a new DatabaseHelper from the injected Context each time get() is
 * called; create() only wraps the constructor.
 */
package com.aldelia.taxofon.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseHelperProvider implements Factory<DatabaseHelper> {

    private final Provider<Context> contextProvider;

    public DatabaseHelperProvider(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    public static DatabaseHelperProvider create(Provider<Context> contextProvider) {

        return new DatabaseHelperProvider(contextProvider);
    }

    @Override
    public DatabaseHelper get() {

        // Nothing is cached here, so each call constructs a separate helper.
        return new DatabaseHelper(contextProvider.get());
    }
}
