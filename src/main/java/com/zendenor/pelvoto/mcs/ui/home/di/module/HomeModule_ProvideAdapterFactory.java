/*
 * Exposes HomeModule.provideAdapter as a Factory<ShoppingCartListAdapter>. It resolves the
 * ShoppingCartView from its provider and passes it to the module to build the cart adapter.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.adapter.ShoppingCartListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideAdapterFactory implements Factory<ShoppingCartListAdapter> {
  private final HomeModule module;

  private final Provider<HomeContract.ShoppingCartView> viewProvider;

  public HomeModule_ProvideAdapterFactory(
      HomeModule module, Provider<HomeContract.ShoppingCartView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShoppingCartListAdapter get() {
    // Caches nothing. Each call fetches the view again and builds a new adapter through the
    // module.
    return proxyProvideAdapter(module, viewProvider.get());
  }

  public static HomeModule_ProvideAdapterFactory create(
      HomeModule module, Provider<HomeContract.ShoppingCartView> viewProvider) {
    return new HomeModule_ProvideAdapterFactory(module, viewProvider);
  }

  /**
   * Can be called without a factory instance. A null returned by the module is turned into a
   * NullPointerException carrying this message.
   */
  public static ShoppingCartListAdapter proxyProvideAdapter(
      HomeModule instance, HomeContract.ShoppingCartView view) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
