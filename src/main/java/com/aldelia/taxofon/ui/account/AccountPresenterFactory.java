package com.aldelia.taxofon.ui.account;

import com.aldelia.taxofon.data.DataManager;

import d.c.b_2;

import g.a.a_2;

/**
 * Each get call builds a new AccountPresenter, with the DataManager taken from the provider at
 * that moment.
 */
public final class AccountPresenterFactory implements b_2<AccountPresenter> {
  private final a_2<DataManager> dataManagerProvider;

  public AccountPresenterFactory(a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AccountPresenter get() {
    return new AccountPresenter(dataManagerProvider.get());
  }

  public static AccountPresenterFactory create(a_2<DataManager> dataManagerProvider) {
    return new AccountPresenterFactory(dataManagerProvider);
  }
}
