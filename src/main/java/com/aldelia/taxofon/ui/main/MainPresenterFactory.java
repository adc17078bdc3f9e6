package com.aldelia.taxofon.ui.main;

import com.aldelia.taxofon.data.DataManager;

import d.c.b_2;

import g.a.a_2;

public final class MainPresenterFactory implements b_2<MainPresenter> {
    private final a_2<DataManager> provider;

    public MainPresenterFactory(a_2<DataManager> provider) {
        this.provider = provider;
    }

    public static MainPresenterFactory create(a_2<DataManager> provider) {
        return new MainPresenterFactory(provider);
    }

    /**
     * Each call builds a fresh MainPresenter with whatever DataManager the provider returns at
     * that moment. Nothing is cached.
     */
    @Override
    public MainPresenter get() {
        MainPresenter instance = new MainPresenter(provider.get());
        return instance;
    }
}
