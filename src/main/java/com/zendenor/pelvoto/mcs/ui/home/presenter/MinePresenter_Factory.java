/*
 * Supplies MinePresenter objects to Dagger through its Factory interface. Each request takes one
 * mine view and one model from the stored providers and builds a new presenter, with no caching. A
 * static path also builds a presenter straight from a view and a model already in hand, bypassing
 * the providers.
 */
package com.zendenor.pelvoto.mcs.ui.home.presenter;

import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
    private final Provider<HomeContract.MineView> rootViewProvider;
    private final Provider<HomeContract.Model> modelProvider;

    public MinePresenter_Factory(Provider<HomeContract.MineView> rootViewProvider, Provider<HomeContract.Model> modelProvider) {
        this.rootViewProvider = rootViewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public MinePresenter get() {
        return new MinePresenter(rootViewProvider.get(), modelProvider.get());
    }

    public static MinePresenter_Factory create(Provider<HomeContract.MineView> rootViewProvider, Provider<HomeContract.Model> modelProvider) {
        return new MinePresenter_Factory(rootViewProvider, modelProvider);
    }

    public static MinePresenter newMinePresenter(HomeContract.MineView rootView, HomeContract.Model model) {
        return new MinePresenter(rootView, model);
    }
}
