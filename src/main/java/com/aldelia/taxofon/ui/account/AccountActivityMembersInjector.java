package com.aldelia.taxofon.ui.account;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import d.b_2;

public final class AccountActivityMembersInjector implements b_2<AccountActivity> {
    /**
     * Assigns the fields directly, so presenter and session must not be private in
     * AccountActivity.
     */
    public static void injectPresenter(AccountActivity instance, AccountPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSession(AccountActivity instance, AnalyticsTracker session) {
        instance.session = session;
    }
}
