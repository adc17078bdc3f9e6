package com.aldelia.taxofon.ui.unpaid;

import com.aldelia.taxofon.data.DataManager;

import d.c.b_2;

import g.a.a_2;

/**
 * Every get() builds a new presenter with the DataManager read from the provider at that moment;
 * nothing is cached.
 */
public final class UnpaidPresenter_Factory implements b_2<UnpaidPresenter> {
  private final a_2<DataManager> dataManagerProvider;

  public UnpaidPresenter_Factory(a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UnpaidPresenter get() {
    return new UnpaidPresenter(dataManagerProvider.get());
  }

  public static UnpaidPresenter_Factory create(a_2<DataManager> dataManagerProvider) {
    return new UnpaidPresenter_Factory(dataManagerProvider);
  }
}
