/*
 * Fills LauncherActivity's package-visible presenter field: injectMembers takes one presenter from
 * the provider per call and hands it to the static injectPresenter, which simply assigns it.
 */
package com.aldelia.taxofon.ui.launcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<LauncherPresenter> presenterProvider;

  public LauncherActivity_MembersInjector(Provider<LauncherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LauncherActivity instance, LauncherPresenter presenter) {
    instance.presenter = presenter;
  }
}
