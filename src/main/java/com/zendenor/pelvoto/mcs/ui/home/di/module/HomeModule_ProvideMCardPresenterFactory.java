/*
 * Supplies HomeContract.MCardPresenter for injection. get() asks presenterProvider for a concrete
 * MCardPresenter, then passes it to HomeModule.provideMCardPresenter, whose result becomes the
 * contract-typed value. create() only wraps the constructor, and the static proxy method runs the
 * same module call for code that holds a HomeModule but no factory.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.presenter.MCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideMCardPresenterFactory
    implements Factory<HomeContract.MCardPresenter> {
  private final HomeModule module;

  private final Provider<MCardPresenter> presenterProvider;

  public HomeModule_ProvideMCardPresenterFactory(
      HomeModule module, Provider<MCardPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeContract.MCardPresenter get() {
    // Each call fetches a value from presenterProvider and calls the module again, because nothing
    // is cached in this class.
    return proxyProvideMCardPresenter(module, presenterProvider.get());
  }

  public static HomeModule_ProvideMCardPresenterFactory create(
      HomeModule module, Provider<MCardPresenter> presenterProvider) {
    return new HomeModule_ProvideMCardPresenterFactory(module, presenterProvider);
  }

  public static HomeContract.MCardPresenter proxyProvideMCardPresenter(
      HomeModule instance, MCardPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideMCardPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
