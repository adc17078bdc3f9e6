package com.aldelia.taxofon.ui.unpaid;

import com.aldelia.taxofon.data.DataManager;

import d.b_2;

public final class UnpaidActivity_MembersInjector implements b_2<UnpaidActivity> {
  public static void injectPresenter(UnpaidActivity instance, UnpaidPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(UnpaidActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
