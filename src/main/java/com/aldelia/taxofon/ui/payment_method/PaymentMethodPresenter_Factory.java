/*
 * Builds PaymentMethodPresenter instances for dependency injection: each get() asks the provider
 * for a DataManager and makes a new presenter, so this factory never reuses one.
 */
package com.aldelia.taxofon.ui.payment_method;

import com.aldelia.taxofon.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodPresenter_Factory implements Factory<PaymentMethodPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PaymentMethodPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PaymentMethodPresenter get() {
    return new PaymentMethodPresenter(dataManagerProvider.get());
  }

  /**
   * A static shortcut for the constructor that caches nothing.
   */
  public static PaymentMethodPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PaymentMethodPresenter_Factory(dataManagerProvider);
  }
}
