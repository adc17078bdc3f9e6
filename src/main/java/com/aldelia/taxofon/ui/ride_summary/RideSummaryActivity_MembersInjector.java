/*
 * Sets the presenter field of a RideSummaryActivity from a Dagger provider. injectMembers asks the
 * provider for a presenter on each call and hands it to the static injectPresenter, which writes
 * the activity's mPresenter field directly.
 */
package com.aldelia.taxofon.ui.ride_summary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideSummaryActivity_MembersInjector implements MembersInjector<RideSummaryActivity> {
    private final Provider<RideSummaryPresenter> presenterProvider;

    public RideSummaryActivity_MembersInjector(Provider<RideSummaryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(RideSummaryActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Injects the presenter into the {@link RideSummaryActivity} member.
     */
    public static void injectPresenter(RideSummaryActivity instance,
            RideSummaryPresenter presenter) {
        instance.mPresenter = presenter;
    }
}
