/*
 * Builds LauncherPresenter for Dagger: get() constructs a new presenter on each call, pulling a
 * DataManager from the provider, and create is a static shortcut for wrapping that provider.
 */
package com.aldelia.taxofon.ui.launcher;

import com.aldelia.taxofon.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherPresenter_Factory implements Factory<LauncherPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public LauncherPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LauncherPresenter get() {
    return new LauncherPresenter(dataManagerProvider.get());
  }


  public static LauncherPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LauncherPresenter_Factory(dataManagerProvider);
  }
}
