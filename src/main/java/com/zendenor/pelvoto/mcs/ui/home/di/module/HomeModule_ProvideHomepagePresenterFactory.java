/*
 * Binds the contract's HomepagePresenter interface to the concrete HomepagePresenter. The provider
 * supplies the concrete object, and the module returns it as the interface.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.presenter.HomepagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomepagePresenterFactory
    implements Factory<HomeContract.HomepagePresenter> {
  private final HomeModule module;

  /**
   * Any instance this provider gives, whether shared or new, reaches callers unchanged.
   */
  private final Provider<HomepagePresenter> presenterProvider;

  public HomeModule_ProvideHomepagePresenterFactory(
      HomeModule module, Provider<HomepagePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeContract.HomepagePresenter get() {
    // Nothing is cached here. Each call asks the provider again, then routes the result through
    // the module.
    return proxyProvideHomepagePresenter(module, presenterProvider.get());
  }

  public static HomeModule_ProvideHomepagePresenterFactory create(
      HomeModule module, Provider<HomepagePresenter> presenterProvider) {
    return new HomeModule_ProvideHomepagePresenterFactory(module, presenterProvider);
  }

  /**
   * The module binding returns its argument, so the result is the provider's presenter once it
   * passes the null check.
   */
  public static HomeContract.HomepagePresenter proxyProvideHomepagePresenter(
      HomeModule instance, HomepagePresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideHomepagePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
