/*
 * Sets the three injected fields of a TripsActivity for Dagger. injectMembers asks each provider
 * for one instance and assigns them in order: the list presenter, then the data manager, then the
 * analytics tracker. Each static inject method assigns a single field and can be called on its
 * own.
 */
package com.aldelia.taxofon.ui.history;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripsActivity_MembersInjector implements MembersInjector<TripsActivity> {
  private final Provider<TripsListPresenter> listPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public TripsActivity_MembersInjector(Provider<TripsListPresenter> listPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.listPresenterProvider = listPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(TripsActivity instance) {
    // Each provider is queried once per injectMembers call.
    injectListPresenter(instance, listPresenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsProvider.get());
  }

  public static void injectListPresenter(TripsActivity instance, TripsListPresenter listPresenter) {
    // The list presenter is stored in the activity's field named presenter.
    instance.presenter = listPresenter;
  }

  /**
   * Assigns the DataManager to dataManager. The analytics tracker is set by
   * injectAnalyticsTracker.
   */
  public static void injectDataManager(TripsActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectAnalyticsTracker(TripsActivity instance, AnalyticsTracker analytics) {
    instance.analyticsTracker = analytics;
  }
}
