package com.aldelia.taxofon.ui.order;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import dagger.MembersInjector;

/**
 * Dagger writes both fields directly, so they must stay visible to this package.
 */
public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  public static void injectPresenter(OrderActivity instance, OrderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(OrderActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
