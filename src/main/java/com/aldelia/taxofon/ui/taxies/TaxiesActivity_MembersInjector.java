/*
 * Sets TaxiesActivity's presenter and analytics fields from Dagger providers. injectMembers asks
 * each provider for an instance once per call, presenter first. The static helpers assign a single
 * field directly; they work because both fields are package-private and this class is in the same
 * package.
 */
package com.aldelia.taxofon.ui.taxies;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiesActivity_MembersInjector implements MembersInjector<TaxiesActivity> {
  private final Provider<TaxiesPresenter> presenterProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public TaxiesActivity_MembersInjector(Provider<TaxiesPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(TaxiesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(TaxiesActivity instance, TaxiesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(TaxiesActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
