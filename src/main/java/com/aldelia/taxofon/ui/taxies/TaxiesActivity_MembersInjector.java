package com.aldelia.taxofon.ui.taxies;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import d.b_2;

/**
 * Writes the injected fields directly. This only works while those fields stay package-visible and
 * this class stays in the same package.
 */
public final class TaxiesActivity_MembersInjector implements b_2<TaxiesActivity> {

  public static void injectPresenter(TaxiesActivity instance, TaxiesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(TaxiesActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
