package com.aldelia.taxofon.ui.login;

import com.aldelia.taxofon.data.network.TaxofonApi;

import dagger.MembersInjector;

/**
 * Field setters for LoginActivity; injectSessionStore writes the given TaxofonApi into the
 * appConfig field.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public static void injectSessionStore(
      LoginActivity instance, TaxofonApi sessionStore) {
    instance.appConfig = sessionStore;
  }

  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
