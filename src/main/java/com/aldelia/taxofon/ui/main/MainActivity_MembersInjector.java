package com.aldelia.taxofon.ui.main;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import com.squareup.otto.Bus;

/**
 * Dagger assigns each field directly, so these MainActivity fields must stay visible to this
 * package.
 */
public final class MainActivity_MembersInjector {
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFavouritesAdapter(
      MainActivity instance, PickUpDestinationFavouritesAdapter favouritesAdapter) {
    instance.favouritesAdapter = favouritesAdapter;
  }

  public static void injectEventBus(MainActivity instance, Bus eventBus) {
    instance.bus = eventBus;
  }

  /**
   * The DataManager binding is stored in the field named userManager.
   */
  public static void injectDataManager(MainActivity instance, DataManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectAnalytics(MainActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
