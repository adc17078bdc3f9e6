package com.aldelia.taxofon.ui.history;

import d.b_2;

/**
 * Writes the presenter field directly, so the field must stay non-private and in this package.
 */
public final class TripHistoryDetailActivity_MembersInjector implements b_2<TripHistoryDetailActiviy> {

  public static void injectPresenter(TripHistoryDetailActiviy instance, TripDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
