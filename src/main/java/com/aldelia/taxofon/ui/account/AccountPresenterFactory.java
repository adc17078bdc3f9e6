/*
 * Supplies AccountPresenter instances for dependency injection: each get builds a new presenter
 * from the DataManager the provider returns at that moment, and create is a static shortcut for
 * the constructor.
 */
package com.aldelia.taxofon.ui.account;

import com.aldelia.taxofon.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AccountPresenterFactory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AccountPresenter get() {
    return new AccountPresenter(dataManagerProvider.get());
  }

  public static AccountPresenterFactory create(Provider<DataManager> dataManagerProvider) {
    return new AccountPresenterFactory(dataManagerProvider);
  }
}
