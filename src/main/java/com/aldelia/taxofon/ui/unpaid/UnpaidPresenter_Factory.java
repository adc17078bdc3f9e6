/*
 * Builds UnpaidPresenter instances for Dagger. Each get() takes a DataManager from the provider
 * and returns a new presenter, so one presenter is shared only if an outer scope caches it.
 */
package com.aldelia.taxofon.ui.unpaid;

import com.aldelia.taxofon.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnpaidPresenter_Factory implements Factory<UnpaidPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UnpaidPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UnpaidPresenter get() {
    return new UnpaidPresenter(dataManagerProvider.get());
  }

  public static UnpaidPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UnpaidPresenter_Factory(dataManagerProvider);
  }
}
