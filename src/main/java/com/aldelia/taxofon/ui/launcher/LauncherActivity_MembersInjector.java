package com.aldelia.taxofon.ui.launcher;

public final class LauncherActivity_MembersInjector implements d.b_2<LauncherActivity> {

  /**
   * Assigns the field directly, so LauncherActivity.presenter must stay non-private for this to
   * compile.
   */
  public static void injectPresenter(LauncherActivity instance, LauncherPresenter presenter) {
    instance.presenter = presenter;
  }
}
