package com.aldelia.taxofon.ui.history;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets fields directly, so they must stay non-private and in this package.
 */
public final class TripsActivity_MembersInjector implements MembersInjector<TripsActivity> {
  private final Provider<TripsListPresenter> listPresenterProvider;

  private final Provider<DataManager> userPreferencesProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public TripsActivity_MembersInjector(Provider<TripsListPresenter> listPresenterProvider,
      Provider<DataManager> userPreferencesProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.listPresenterProvider = listPresenterProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(TripsActivity instance) {
    injectListPresenter(instance, listPresenterProvider.get());
    injectAnalytics(instance, userPreferencesProvider.get());
    injectAnalyticsTracker(instance, analyticsProvider.get());
  }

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
