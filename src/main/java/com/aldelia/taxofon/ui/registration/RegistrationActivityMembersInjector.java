/*
 * Fills the three injected fields of a RegistrationActivity from Dagger providers. injectMembers
 * calls get() once on each provider and passes the result to the matching static setter, which
 * writes the field directly. The static setters can also be called alone to set one field. The
 * AppPreferences value goes into the field named localeManager.
 */
package com.aldelia.taxofon.ui.registration;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivityMembersInjector
  implements MembersInjector<RegistrationActivity> {
  private final Provider<RegistrationPresenter> presenterProvider;
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public RegistrationActivityMembersInjector(Provider<RegistrationPresenter> presenterProvider,
      Provider<AppPreferences> preferencesProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // The fields are set in order: presenter, then preferences, then analytics. Each field is
    // written from a single get() call per injectMembers call.
    injectPresenter(instance, presenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(RegistrationActivity instance, RegistrationPresenter presenter) {
  	instance.presenter = presenter;
  }

  public static void injectPreferences(RegistrationActivity instance, AppPreferences appPreferences) {
  	instance.localeManager = appPreferences;
  }

  public static void injectAnalytics(RegistrationActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analytics = analyticsTracker;
  }
}
