package com.aldelia.taxofon.ui.payment;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.network.CardApi;

import d.b_2;

// Sets the injected dependencies on an AddCardWebViewActivity
public final class AddCardWebViewActivityInjector
        implements b_2<AddCardWebViewActivity> {
    /**
     * The CardApi is stored in cardService, whatever the parameter name says.
     */
    public static void injectSessionStore(AddCardWebViewActivity instance, CardApi sessionStore) {
        instance.cardService = sessionStore;
    }

    public static void injectPreferences(AddCardWebViewActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

}
