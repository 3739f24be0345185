/*
 * Dagger factory that builds a ShoppingCartPresenter from a view provider and a model provider,
 * calling each provider's get on every get().
 */
package com.zendenor.pelvoto.mcs.ui.home.presenter;

import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartPresenter_Factory implements Factory<ShoppingCartPresenter> {
  private final Provider<HomeContract.ShoppingCartView> rootViewProvider;

  private final Provider<HomeContract.Model> modelProvider;

  public ShoppingCartPresenter_Factory(
      Provider<HomeContract.ShoppingCartView> rootViewProvider,
      Provider<HomeContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShoppingCartPresenter get() {
    // Each call builds a new presenter; any per-activity reuse must come from whatever wraps this
    // factory.
    return new ShoppingCartPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static ShoppingCartPresenter_Factory create(
      Provider<HomeContract.ShoppingCartView> rootViewProvider,
      Provider<HomeContract.Model> modelProvider) {
    return new ShoppingCartPresenter_Factory(rootViewProvider, modelProvider);
  }

  /**
   * Builds the presenter directly from given instances, without providers.
   */
  public static ShoppingCartPresenter newShoppingCartPresenter(
      HomeContract.ShoppingCartView rootView, HomeContract.Model model) {
    return new ShoppingCartPresenter(rootView, model);
  }
}
