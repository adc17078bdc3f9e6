/*
 * Dagger factory for OrderPresenter. get() keeps no instance, so each call builds a new presenter
 * with whatever DataManager the provider gives at that moment.
 */
package com.aldelia.taxofon.ui.order;

import com.aldelia.taxofon.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public OrderPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public OrderPresenter get() {
        return new OrderPresenter(dataManagerProvider.get());
    }

    public static OrderPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new OrderPresenter_Factory(dataManagerProvider);
    }
}
