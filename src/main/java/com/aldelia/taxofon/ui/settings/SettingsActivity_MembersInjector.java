/*
 * Sets the presenter, event bus and analytics fields of a SettingsActivity from three providers.
 * injectMembers calls get on each provider once per injection, in the order presenter, event bus,
 * analytics. The static methods can also set each field on its own.
 */
package com.aldelia.taxofon.ui.settings;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> presenterProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsPresenter> presenterProvider, Provider<Bus> eventBusProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The fields are package-private in SettingsActivity, so this class, in the same package, can
   * assign them directly.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(SettingsActivity instance, Bus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAnalytics(SettingsActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
