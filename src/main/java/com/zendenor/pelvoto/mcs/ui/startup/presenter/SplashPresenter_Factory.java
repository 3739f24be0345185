/*
 * Dagger Factory for SplashPresenter: get() takes the splash view and the model from the stored
 * providers and calls the constructor, so every call builds a new presenter. create() keeps the
 * two providers, while the static newSplashPresenter takes ready instances.
 */
package com.zendenor.pelvoto.mcs.ui.startup.presenter;

import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<StartupContract.SplashView> rootViewProvider;

  private final Provider<StartupContract.Model> modelProvider;

  public SplashPresenter_Factory(Provider<StartupContract.SplashView> rootViewProvider,
      Provider<StartupContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashPresenter get() {
    return newSplashPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider<StartupContract.SplashView> rootViewProvider,
      Provider<StartupContract.Model> modelProvider) {
    return new SplashPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static SplashPresenter newSplashPresenter(StartupContract.SplashView rootView,
      StartupContract.Model model) {
    return new SplashPresenter(rootView, model);
  }
}
