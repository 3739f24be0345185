/*
 * Supplies MainPresenter objects to Dagger through its Factory interface. Each request asks the
 * providers for one main view and one model and constructs a new presenter, with no caching
 * between calls. A static path also builds a presenter directly from a view and a model the caller
 * already has.
 */
package com.zendenor.pelvoto.mcs.ui.home.presenter;

import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<HomeContract.MainView> rootViewProvider;
    private final Provider<HomeContract.Model> modelProvider;

    public MainPresenter_Factory(Provider<HomeContract.MainView> rootViewProvider, Provider<HomeContract.Model> modelProvider) {
        this.rootViewProvider = rootViewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public MainPresenter get() {
        return new MainPresenter(rootViewProvider.get(), modelProvider.get());
    }

    public static MainPresenter_Factory create(Provider<HomeContract.MainView> rootViewProvider, Provider<HomeContract.Model> modelProvider) {
        return new MainPresenter_Factory(rootViewProvider, modelProvider);
    }

    public static MainPresenter newMainPresenter(HomeContract.MainView rootView, HomeContract.Model model) {
        return new MainPresenter(rootView, model);
    }
}
