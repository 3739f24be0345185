/*
 * Maps a concrete MinePresenter to HomeContract.MinePresenter. get() resolves the presenter from
 * presenterProvider, then lets HomeModule.provideMinePresenter return the contract-typed value.
 * The module and provider are fixed at construction, create() is a static wrapper for the
 * constructor, and the proxy exposes the module call alone.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.presenter.MinePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideMinePresenterFactory
    implements Factory<HomeContract.MinePresenter> {
  private final HomeModule module;

  private final Provider<MinePresenter> presenterProvider;

  public HomeModule_ProvideMinePresenterFactory(
      HomeModule module, Provider<MinePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeContract.MinePresenter get() {
    // The provider is asked before the module is called, so any exception while obtaining the
    // presenter is thrown before provideMinePresenter runs.
    return proxyProvideMinePresenter(module, presenterProvider.get());
  }

  public static HomeModule_ProvideMinePresenterFactory create(
      HomeModule module, Provider<MinePresenter> presenterProvider) {
    return new HomeModule_ProvideMinePresenterFactory(module, presenterProvider);
  }

  public static HomeContract.MinePresenter proxyProvideMinePresenter(
      HomeModule instance, MinePresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideMinePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
