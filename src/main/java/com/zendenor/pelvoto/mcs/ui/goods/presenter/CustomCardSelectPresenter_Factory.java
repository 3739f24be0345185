/*
 * Lets Dagger build CustomCardSelectPresenter. The constructor stores providers for the select
 * view and the goods model, and get takes one of each to call the injected constructor. create
 * makes a factory from the providers, while newCustomCardSelectPresenter skips the providers and
 * uses arguments that are already resolved.
 */
package com.zendenor.pelvoto.mcs.ui.goods.presenter;

import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomCardSelectPresenter_Factory implements Factory<CustomCardSelectPresenter> {
  private final Provider<GoodsContract.CustomCardSelectView> rootViewProvider;

  private final Provider<GoodsContract.Model> modelProvider;

  public CustomCardSelectPresenter_Factory(
      Provider<GoodsContract.CustomCardSelectView> rootViewProvider,
      Provider<GoodsContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomCardSelectPresenter get() {
    // Nothing is cached: each call builds a new presenter from whatever the providers return at
    // that moment.
    return new CustomCardSelectPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static CustomCardSelectPresenter_Factory create(
      Provider<GoodsContract.CustomCardSelectView> rootViewProvider,
      Provider<GoodsContract.Model> modelProvider) {
    return new CustomCardSelectPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static CustomCardSelectPresenter newCustomCardSelectPresenter(GoodsContract.CustomCardSelectView rootView,
      GoodsContract.Model model) {
    return new CustomCardSelectPresenter(rootView, model);
  }
}
