/*
 * Dagger member injector for LoginActivity: injectMembers takes one instance from each provider
 * and assigns them to the activity's fields, the TaxofonApi first and the LoginPresenter second.
 */
package com.aldelia.taxofon.ui.login;

import com.aldelia.taxofon.data.network.TaxofonApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<TaxofonApi> sessionStoreProvider;
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<TaxofonApi> sessionStoreProvider,
      Provider<LoginPresenter> presenterProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSessionStore(
      LoginActivity instance, TaxofonApi sessionStore) {
    // The value passed as sessionStore is stored in the activity's appConfig field; this method
    // sets no other field.
    instance.appConfig = sessionStore;
  }

  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
