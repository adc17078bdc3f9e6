/*
 * Builds a MainPresenter for dependency injection. Each get() call asks the held provider for a
 * DataManager and constructs a new presenter with it, so no instance is cached here.
 */
package com.aldelia.taxofon.ui.main;

import com.aldelia.taxofon.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
    private final Provider<DataManager> provider;

    public MainPresenterFactory(Provider<DataManager> provider) {
        this.provider = provider;
    }

    public static MainPresenterFactory create(Provider<DataManager> provider) {
        return new MainPresenterFactory(provider);
    }

    @Override
    public MainPresenter get() {
        MainPresenter instance = new MainPresenter(provider.get());
        return instance;
    }
}
