/*
 * Supplies TripDetailPresenter instances to Dagger. Each get call builds a new presenter from
 * whatever DataManager the provider yields at that moment. create wraps a provider in a new
 * factory.
 */
package com.aldelia.taxofon.ui.history;

import com.aldelia.taxofon.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripDetailPresenter_Factory implements Factory<TripDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public TripDetailPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TripDetailPresenter get() {
    return new TripDetailPresenter(dataManagerProvider.get());
  }

  public static TripDetailPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new TripDetailPresenter_Factory(dataManagerProvider);
  }
}
