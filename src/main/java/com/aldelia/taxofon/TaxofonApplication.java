/*
 * Creates the app-wide singletons once, in onCreate, and serves them to the dependency component
 * through the AppDependencies getters. Preferences are built first and passed to both API clients
 * and the socket client. One Gson instance, built with the custom type adapter factory, is shared
 * by the socket client and the DataManager. The component is built last, from this object, so
 * every getter it may call already returns a set value. Before onCreate runs, all of those getters
 * return null.
 */
package com.aldelia.taxofon;

import android.app.Application;
import android.provider.Settings;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.SocketClient;
import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.cache.DatabaseHelper;
import com.aldelia.taxofon.data.cache.FavouriteStore;
import com.aldelia.taxofon.data.network.CardApi;
import com.aldelia.taxofon.data.network.CardApiFactory;
import com.aldelia.taxofon.data.network.TaxofonApi;
import com.aldelia.taxofon.injection.AppComponent;
import com.aldelia.taxofon.injection.AppDependencies;
import com.aldelia.taxofon.injection.DaggerAppComponent;
import com.aldelia.taxofon.util.MyGsonTypeAdapterFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Bus;

/**
 * Builds one of each dependency the component hands out, and the component itself.
 */
public class TaxofonApplication extends Application implements AppDependencies {

    private AppPreferences preferences;
    private TaxofonApi taxofonApi;
    private CardApi cardApi;
    private DataManager dataManager;
    private FirebaseAnalytics analytics;
    private Bus eventBus;
    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first, because both API factories and the SocketClient take these
        // preferences.
        preferences = new AppPreferences(this);
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(MyGsonTypeAdapterFactory.create())
                .create();
        taxofonApi = TaxofonApi.TaxofonApiFactory.create3(preferences);
        cardApi = CardApiFactory.create2(preferences);
        // The same Gson instance built above is passed to both the SocketClient and the
        // DataManager.
        dataManager = new DataManager(taxofonApi, preferences, new SocketClient(preferences, gson),
                new FavouriteStore(new DatabaseHelper(this)), gson, getResources());
        analytics = FirebaseAnalytics.getInstance(this);
        eventBus = new Bus();
        // This needs the DataManager, which was just built with the app resources, so it must
        // follow that construction.
        dataManager.applyStoredLocale();
        // The builder receives this object as the dependency source, so every field it reads is
        // assigned by now.
        component = DaggerAppComponent.builder().dependencies(this).build();
    }

    /**
     * Returns null until onCreate has run.
     */
    public AppComponent getComponent() {
        return component;
    }

    @Override
    public DataManager dataManager() {
        return dataManager;
    }

    @Override
    public String deviceId() {
        // Read from the secure settings on every call rather than stored in a field.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public FirebaseAnalytics analytics() {
        return analytics;
    }

    @Override
    public TaxofonApi taxofonApi() {
        return taxofonApi;
    }

    @Override
    public CardApi cardApi() {
        return cardApi;
    }

    @Override
    public AppPreferences preferences() {
        return preferences;
    }

    @Override
    public Bus eventBus() {
        return eventBus;
    }
}
