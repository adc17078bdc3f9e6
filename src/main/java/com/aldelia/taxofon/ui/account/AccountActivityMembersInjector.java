/*
 * Injects dependencies into an AccountActivity by writing its presenter and analytics fields from
 * two Providers. A Dagger component can call injectMembers on an existing activity, or call the
 * static helpers directly with values it already holds.
 */
package com.aldelia.taxofon.ui.account;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivityMembersInjector implements MembersInjector<AccountActivity> {
    private final Provider<AccountPresenter> presenterProvider;
    private final Provider<AnalyticsTracker> sessionProvider;

    public AccountActivityMembersInjector(Provider<AccountPresenter> presenterProvider, Provider<AnalyticsTracker> sessionProvider) {
        this.presenterProvider = presenterProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(AccountActivity instance) {
        // A fresh value is pulled from each provider on every call, and the presenter is set
        // before the analytics tracker.
        injectPresenter(instance, presenterProvider.get());
        injectSession(instance, sessionProvider.get());
    }

    /**
     * Assigns the fields directly, so presenter and analytics must not be private in
     * AccountActivity.
     */
    public static void injectPresenter(AccountActivity instance, AccountPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The parameter is named session, but the tracker is stored in the activity's analytics field.
     */
    public static void injectSession(AccountActivity instance, AnalyticsTracker session) {
        instance.analytics = session;
    }
}
