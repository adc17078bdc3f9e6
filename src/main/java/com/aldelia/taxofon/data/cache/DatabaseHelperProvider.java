package com.aldelia.taxofon.data.cache;

import android.content.Context;

import d.c.b_2;

import g.a.a_2;

/**
 * Builds a new DatabaseHelper on every get(); nothing is cached here.
 */
public final class DatabaseHelperProvider implements b_2<DatabaseHelper> {

    private final a_2<Context> contextProvider;

    public DatabaseHelperProvider(a_2<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    public static DatabaseHelperProvider create(a_2<Context> contextProvider) {

        return new DatabaseHelperProvider(contextProvider);
    }

    @Override
    public DatabaseHelper get() {

        // The context comes from the injected provider each time.
        return new DatabaseHelper(contextProvider.get());
    }
}
