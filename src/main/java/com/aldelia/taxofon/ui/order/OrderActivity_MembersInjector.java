/*
 * Fills OrderActivity's presenter and analytics fields from two Providers. injectMembers gets one
 * instance from each and passes it to a static setter that assigns the field directly, so those
 * fields cannot be private.
 */
package com.aldelia.taxofon.ui.order;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<OrderPresenter> presenterProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public OrderActivity_MembersInjector(Provider<OrderPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    // The presenter is assigned first and analytics second. Each call asks the Providers again.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(OrderActivity instance, OrderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(OrderActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
