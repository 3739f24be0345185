/*
 * Supplies FindPresenter objects to Dagger through its Factory interface. Each request asks the
 * two providers for one view and one model and builds a new presenter from them, with no caching.
 * A static path also builds a presenter straight from a view and a model already in hand, without
 * going through the providers.
 */
package com.zendenor.pelvoto.mcs.ui.home.presenter;

import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPresenter_Factory implements Factory<FindPresenter> {
    private final Provider<HomeContract.FindView> rootViewProvider;
    private final Provider<HomeContract.Model> modelProvider;

    public FindPresenter_Factory(Provider<HomeContract.FindView> rootViewProvider, Provider<HomeContract.Model> modelProvider) {
        this.rootViewProvider = rootViewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public FindPresenter get() {
        return new FindPresenter(rootViewProvider.get(), modelProvider.get());
    }

    public static FindPresenter_Factory create(Provider<HomeContract.FindView> rootViewProvider, Provider<HomeContract.Model> modelProvider) {
        return new FindPresenter_Factory(rootViewProvider, modelProvider);
    }

    public static FindPresenter newFindPresenter(HomeContract.FindView rootView, HomeContract.Model model) {
        return new FindPresenter(rootView, model);
    }
}
