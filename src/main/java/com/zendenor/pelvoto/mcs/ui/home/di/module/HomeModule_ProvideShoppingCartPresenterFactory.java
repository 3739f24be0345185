/*
 * Resolves HomeContract.ShoppingCartPresenter by taking a ShoppingCartPresenter from
 * presenterProvider and passing it to HomeModule.provideShoppingCartPresenter. The factory keeps
 * the module and provider as final fields and adds no caching, so each get() repeats both steps.
 * Whether the same presenter object comes back depends on the provider and the module.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.presenter.ShoppingCartPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideShoppingCartPresenterFactory
    implements Factory<HomeContract.ShoppingCartPresenter> {
  private final HomeModule module;

  private final Provider<ShoppingCartPresenter> presenterProvider;

  public HomeModule_ProvideShoppingCartPresenterFactory(HomeModule module,
	  Provider<ShoppingCartPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeContract.ShoppingCartPresenter get() {
    return proxyProvideShoppingCartPresenter(module, presenterProvider.get());
  }

  public static HomeModule_ProvideShoppingCartPresenterFactory create(HomeModule module,
      Provider<ShoppingCartPresenter> presenterProvider) {
    return new HomeModule_ProvideShoppingCartPresenterFactory(module, presenterProvider);
  }

  public static HomeContract.ShoppingCartPresenter proxyProvideShoppingCartPresenter(HomeModule instance,
      ShoppingCartPresenter presenter) {
    // The module's result is null-checked before it is returned, so a null becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideShoppingCartPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
