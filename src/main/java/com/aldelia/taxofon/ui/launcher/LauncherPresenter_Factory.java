package com.aldelia.taxofon.ui.launcher;

import com.aldelia.taxofon.data.DataManager;

/**
 * Creates a new LauncherPresenter on every get(). The DataManager is taken from the provider at
 * that call, not when the factory is built.
 */
public final class LauncherPresenter_Factory implements d.c.b_2<LauncherPresenter> {
  private final g.a.a_2<DataManager> dataManagerProvider;

  public LauncherPresenter_Factory(g.a.a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LauncherPresenter get() {
    return new LauncherPresenter(dataManagerProvider.get());
  }


  public static LauncherPresenter_Factory create(g.a.a_2<DataManager> dataManagerProvider) {
    return new LauncherPresenter_Factory(dataManagerProvider);
  }
}
