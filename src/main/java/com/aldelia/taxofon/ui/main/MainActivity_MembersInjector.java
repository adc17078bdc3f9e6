/*
 * Fills MainActivity's injected fields from five Providers. injectMembers asks each Provider for
 * one instance and hands it to a static setter that assigns the matching field directly. Because
 * the setters write the fields directly, those fields in MainActivity cannot be private. The
 * static setters can also be called one at a time, for example to put a test double into a single
 * field.
 */
package com.aldelia.taxofon.ui.main;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;
  private final Provider<PickUpDestinationFavouritesAdapter> favouritesAdapterProvider;
  private final Provider<Bus> eventBusProvider;
  /**
   * Supplies the DataManager that ends up in the activity's userManager field, not in a field
   * named dataManager.
   */
  private final Provider<DataManager> userManagerProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider,
      Provider<PickUpDestinationFavouritesAdapter> favouritesAdapterProvider,
      Provider<Bus> eventBusProvider, Provider<DataManager> userManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.favouritesAdapterProvider = favouritesAdapterProvider;
    this.eventBusProvider = eventBusProvider;
    this.userManagerProvider = userManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call asks every Provider for a value again, so a new instance may come back per call
    // unless the Provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectFavouritesAdapter(instance, favouritesAdapterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectDataManager(instance, userManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFavouritesAdapter(
      MainActivity instance, PickUpDestinationFavouritesAdapter favouritesAdapter) {
    instance.favouritesAdapter = favouritesAdapter;
  }

  public static void injectEventBus(MainActivity instance, Bus eventBus) {
    // The Bus goes into the field named bus.
    instance.bus = eventBus;
  }

  public static void injectDataManager(MainActivity instance, DataManager userManager) {
    // The DataManager parameter goes into the userManager field.
    instance.userManager = userManager;
  }

  public static void injectAnalytics(MainActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
