package com.aldelia.taxofon.ui.history;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import d.b_2;

/**
 * Sets fields directly, so they must stay non-private and in this package.
 */
public final class TripsActivity_MembersInjector implements b_2<TripsActivity> {

  public static void injectListPresenter(TripsActivity instance, TripsListPresenter listPresenter) {
    instance.presenter = listPresenter;
  }

  /**
   * Assigns the DataManager to userPreferences. The analytics tracker is set by
   * injectAnalyticsTracker.
   */
  public static void injectAnalytics(TripsActivity instance, DataManager userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectAnalyticsTracker(TripsActivity instance, AnalyticsTracker analytics) {
    instance.analyticsTracker = analytics;
  }
}
