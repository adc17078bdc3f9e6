/*
 * Dagger member injector for the add-card web view activity. injectMembers takes one instance from
 * each provider and writes it straight into the activity's fields: CardApi goes into cardService
 * and AppPreferences into preferences. Each static setter can also be called on its own to set a
 * single field.
 */
package com.aldelia.taxofon.ui.payment;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.network.CardApi;

import dagger.MembersInjector;

import javax.inject.Provider;

// Sets the injected dependencies on an AddCardWebViewActivity
public final class AddCardWebViewActivityInjector
        implements MembersInjector<AddCardWebViewActivity> {
    private final Provider<CardApi> sessionStoreProvider;
    private final Provider<AppPreferences> preferencesProvider;

    public AddCardWebViewActivityInjector(Provider<CardApi> sessionStoreProvider, Provider<AppPreferences> preferencesProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(AddCardWebViewActivity instance) {
        // Both providers are queried on every injectMembers call, so whether the activity gets a
        // new or a shared instance depends on how each provider is scoped.
        injectSessionStore(instance, sessionStoreProvider.get());
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectSessionStore(AddCardWebViewActivity instance, CardApi sessionStore) {
        instance.cardService = sessionStore;
    }

    public static void injectPreferences(AddCardWebViewActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

}
