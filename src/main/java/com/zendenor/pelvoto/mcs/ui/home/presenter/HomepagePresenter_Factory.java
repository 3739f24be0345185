/*
 * Supplies HomepagePresenter objects to Dagger through its Factory interface. Each request takes
 * one home page view and one model from the stored providers and builds a new presenter, with no
 * caching between calls. A static path also builds a presenter directly from a view and a model
 * the caller already holds.
 */
package com.zendenor.pelvoto.mcs.ui.home.presenter;

import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomepagePresenter_Factory implements Factory<HomepagePresenter> {
    private final Provider<HomeContract.HomePageView> rootViewProvider;
    private final Provider<HomeContract.Model> modelProvider;

    public HomepagePresenter_Factory(Provider<HomeContract.HomePageView> rootViewProvider, Provider<HomeContract.Model> modelProvider) {
        this.rootViewProvider = rootViewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public HomepagePresenter get() {
        return new HomepagePresenter(rootViewProvider.get(), modelProvider.get());
    }

    public static HomepagePresenter_Factory create(Provider<HomeContract.HomePageView> rootViewProvider, Provider<HomeContract.Model> modelProvider) {
        return new HomepagePresenter_Factory(rootViewProvider, modelProvider);
    }

    public static HomepagePresenter newHomepagePresenter(HomeContract.HomePageView rootView, HomeContract.Model model) {
        return new HomepagePresenter(rootView, model);
    }
}
