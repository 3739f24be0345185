/*
 * Produces a ShoppingCartFragment through HomeModule.provideShoppingCartPage. With no injected
 * inputs, get() and the static proxy differ only in whether the module comes from the field or
 * from an argument.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.ShoppingCartFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideShoppingCartPageFactory
    implements Factory<ShoppingCartFragment> {
  private final HomeModule module;

  public HomeModule_ProvideShoppingCartPageFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public ShoppingCartFragment get() {
    return proxyProvideShoppingCartPage(module);
  }

  public static HomeModule_ProvideShoppingCartPageFactory create(HomeModule module) {
    return new HomeModule_ProvideShoppingCartPageFactory(module);
  }

  public static ShoppingCartFragment proxyProvideShoppingCartPage(HomeModule instance) {
    // Preconditions.checkNotNull throws with this message if the module returns null, and
    // otherwise returns the fragment unchanged.
    return Preconditions.checkNotNull(
        instance.provideShoppingCartPage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
