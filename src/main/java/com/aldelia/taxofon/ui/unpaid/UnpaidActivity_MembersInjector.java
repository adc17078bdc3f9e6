/*
 * Dagger member injector for UnpaidActivity. injectMembers takes the presenter and then the
 * DataManager from their providers and assigns them to the activity's package-visible fields. The
 * static helpers set either field on its own. UnpaidActivity.onCreate relies on both fields being
 * filled before it attaches the view.
 */
package com.aldelia.taxofon.ui.unpaid;

import com.aldelia.taxofon.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnpaidActivity_MembersInjector implements MembersInjector<UnpaidActivity> {
  private final Provider<UnpaidPresenter> presenterProvider;
  private final Provider<DataManager> dataManagerProvider;

  public UnpaidActivity_MembersInjector(Provider<UnpaidPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(UnpaidActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(UnpaidActivity instance, UnpaidPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(UnpaidActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
