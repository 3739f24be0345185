/*
 * Binds the contract's FindPresenter interface to the concrete FindPresenter. The provider
 * supplies the concrete object, and the module returns it unchanged, typed as the interface.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.presenter.FindPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideFindPresenterFactory
    implements Factory<HomeContract.FindPresenter> {
  private final HomeModule module;

  /**
   * Whether this provider returns one shared instance or a new one each time passes straight
   * through to callers of get().
   */
  private final Provider<FindPresenter> presenterProvider;

  public HomeModule_ProvideFindPresenterFactory(
      HomeModule module, Provider<FindPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeContract.FindPresenter get() {
    return proxyProvideFindPresenter(module, presenterProvider.get());
  }

  public static HomeModule_ProvideFindPresenterFactory create(
      HomeModule module, Provider<FindPresenter> presenterProvider) {
    return new HomeModule_ProvideFindPresenterFactory(module, presenterProvider);
  }

  /**
   * The presenter passes through the module binding and a null check, so a null presenter fails
   * with a NullPointerException.
   */
  public static HomeContract.FindPresenter proxyProvideFindPresenter(
      HomeModule instance, FindPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideFindPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
