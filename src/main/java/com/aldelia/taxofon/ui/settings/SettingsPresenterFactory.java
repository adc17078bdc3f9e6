/*
 * Dagger factory that builds a new SettingsPresenter on each get(), taking a DataManager from the
 * provider every time.
 */
package com.aldelia.taxofon.ui.settings;

import com.aldelia.taxofon.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SettingsPresenterFactory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static SettingsPresenterFactory create(Provider<DataManager> dataManagerProvider) {
    return new SettingsPresenterFactory(dataManagerProvider);
  }

  @Override
  public SettingsPresenter get() {
    // No instance is kept here, so two get() calls return two separate presenters.
    return new SettingsPresenter(dataManagerProvider.get());
  }
}
