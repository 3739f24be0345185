/*
 * Supplies MCardPresenter objects to Dagger through its Factory interface. Each request pulls one
 * card view and one model from the two providers and builds a new presenter, with no caching. A
 * static path also builds a presenter straight from a view and a model already in hand, without
 * using the providers.
 */
package com.zendenor.pelvoto.mcs.ui.home.presenter;

import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MCardPresenter_Factory implements Factory<MCardPresenter> {
    private final Provider<HomeContract.MCardView> rootViewProvider;
    private final Provider<HomeContract.Model> modelProvider;

    public MCardPresenter_Factory(Provider<HomeContract.MCardView> rootViewProvider, Provider<HomeContract.Model> modelProvider) {
        this.rootViewProvider = rootViewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public MCardPresenter get() {
        return new MCardPresenter(rootViewProvider.get(), modelProvider.get());
    }

    public static MCardPresenter_Factory create(Provider<HomeContract.MCardView> rootViewProvider, Provider<HomeContract.Model> modelProvider) {
        return new MCardPresenter_Factory(rootViewProvider, modelProvider);
    }

    public static MCardPresenter newMCardPresenter(HomeContract.MCardView rootView, HomeContract.Model model) {
        return new MCardPresenter(rootView, model);
    }
}
