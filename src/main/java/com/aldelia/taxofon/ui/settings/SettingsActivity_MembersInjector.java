package com.aldelia.taxofon.ui.settings;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import d.b_2;

/**
 * Each method assigns a field directly, which is why presenter, eventBus and analytics are not
 * private.
 */
public final class SettingsActivity_MembersInjector implements b_2<SettingsActivity> {
  public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(SettingsActivity instance, c.d.a.b_2 eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAnalytics(SettingsActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
