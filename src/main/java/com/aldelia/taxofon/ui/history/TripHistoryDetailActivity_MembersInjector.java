/*
 * Fills the presenter field of a TripHistoryDetailActiviy for Dagger. injectMembers takes a
 * TripDetailPresenter from the provider and passes it to injectPresenter, which can also be called
 * on its own to set the field directly.
 */
package com.aldelia.taxofon.ui.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripHistoryDetailActivity_MembersInjector implements MembersInjector<TripHistoryDetailActiviy> {
  private final Provider<TripDetailPresenter> presenterProvider;

  public TripHistoryDetailActivity_MembersInjector(Provider<TripDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TripHistoryDetailActiviy instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TripHistoryDetailActiviy instance, TripDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
