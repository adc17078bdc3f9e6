package com.aldelia.taxofon.ui.settings;

import com.aldelia.taxofon.data.DataManager;

import d.c.b_2;

import g.a.a_2;

/**
 * Builds a new SettingsPresenter on every get, taking the DataManager the provider returns at that
 * moment.
 */
public final class SettingsPresenterFactory implements b_2<SettingsPresenter> {
  private final a_2<DataManager> dataManagerProvider;

  public SettingsPresenterFactory(a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static SettingsPresenterFactory create(a_2<DataManager> dataManagerProvider) {
    return new SettingsPresenterFactory(dataManagerProvider);
  }

  @Override
  public SettingsPresenter get() {
    return new SettingsPresenter(dataManagerProvider.get());
  }
}
