/*
 * Declares the shared objects, each through one accessor: the data manager, the device id,
 * analytics, the two APIs, preferences and the Otto event bus.
 */
package com.aldelia.taxofon.injection;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.network.CardApi;
import com.aldelia.taxofon.data.network.TaxofonApi;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Bus;

/**
 * What the app hands the component: one of each, built by the Application.
 */
public interface AppDependencies {

    DataManager dataManager();

    String deviceId();

    FirebaseAnalytics analytics();

    TaxofonApi taxofonApi();

    CardApi cardApi();

    AppPreferences preferences();

    Bus eventBus();
}
