/*
 * Binds HomeContract.MainPresenter to a concrete MainPresenter. get() pulls one from
 * presenterProvider and routes it through HomeModule.provideMainPresenter. create() is a static
 * alternative to the constructor, and proxyProvideMainPresenter performs the module call directly
 * for callers without a factory.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideMainPresenterFactory
    implements Factory<HomeContract.MainPresenter> {
  private final HomeModule module;

  private final Provider<MainPresenter> presenterProvider;

  public HomeModule_ProvideMainPresenterFactory(
      HomeModule module, Provider<MainPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeContract.MainPresenter get() {
    return proxyProvideMainPresenter(module, presenterProvider.get());
  }

  public static HomeModule_ProvideMainPresenterFactory create(
      HomeModule module, Provider<MainPresenter> presenterProvider) {
    return new HomeModule_ProvideMainPresenterFactory(module, presenterProvider);
  }

  public static HomeContract.MainPresenter proxyProvideMainPresenter(
      HomeModule instance, MainPresenter presenter) {
    // A null from provideMainPresenter is rejected here with a NullPointerException carrying this
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideMainPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
