package com.aldelia.taxofon.ui.registration;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;

import d.b_2;

/**
 * Static setters that write the activity's fields directly; those fields must stay non-private and
 * visible from this package.
 */
public final class RegistrationActivityMembersInjector
  implements b_2<RegistrationActivity> {
  public static void injectPresenter(RegistrationActivity instance, RegistrationPresenter presenter) {
  	instance.presenter = presenter;
  }

  public static void injectAppPreferences(RegistrationActivity instance, AppPreferences appPreferences) {
  	instance.appPreferences = appPreferences;
  }

  public static void injectAnalyticsTracker(RegistrationActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
