/*
 * Fills the presenter, data manager and analytics fields of a PaymentMethodActivity. injectMembers
 * asks each provider for one value per call and passes it to the matching static setter, and the
 * setters can also be called on their own.
 */
package com.aldelia.taxofon.ui.payment_method;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodActivity_MembersInjector implements MembersInjector<PaymentMethodActivity> {
  private final Provider<PaymentMethodPresenter> presenterProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public PaymentMethodActivity_MembersInjector(Provider<PaymentMethodPresenter> presenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(PaymentMethodActivity instance) {
    // The order is presenter, then data manager, then analytics. Each provider's get() runs once
    // per injection, so a provider that returns new objects gives each activity its own.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsTracker(instance, dataManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PaymentMethodActivity instance, PaymentMethodPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Takes the DataManager, whatever the method name says.
   */
  public static void injectAnalyticsTracker(PaymentMethodActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectAnalytics(PaymentMethodActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
