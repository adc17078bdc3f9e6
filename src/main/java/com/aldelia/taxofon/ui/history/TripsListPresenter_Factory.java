/*
 * Supplies TripsListPresenter instances to Dagger. Each get call builds a new presenter from the
 * DataManager that the provider returns at that time. create wraps a provider in a new factory.
 */
package com.aldelia.taxofon.ui.history;

import com.aldelia.taxofon.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripsListPresenter_Factory implements Factory<TripsListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public TripsListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TripsListPresenter get() {
    return new TripsListPresenter(dataManagerProvider.get());
  }

  public static TripsListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new TripsListPresenter_Factory(dataManagerProvider);
  }
}
