/*
 * Lets Dagger build CustomCardMadePresenter from two providers, one for the view and one for the
 * goods model. get resolves both and calls the injected constructor. create wraps the providers in
 * a new factory, and newCustomCardMadePresenter builds a presenter from arguments the caller
 * already holds.
 */
package com.zendenor.pelvoto.mcs.ui.goods.presenter;

import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomCardMadePresenter_Factory implements Factory<CustomCardMadePresenter> {
  private final Provider<GoodsContract.CustomCardMadeView> rootViewProvider;

  private final Provider<GoodsContract.Model> modelProvider;

  public CustomCardMadePresenter_Factory(Provider<GoodsContract.CustomCardMadeView> rootViewProvider,
      Provider<GoodsContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomCardMadePresenter get() {
    // Each call resolves the providers again and returns a new presenter.
    return new CustomCardMadePresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static CustomCardMadePresenter_Factory create(
      Provider<GoodsContract.CustomCardMadeView> rootViewProvider,
      Provider<GoodsContract.Model> modelProvider) {
    return new CustomCardMadePresenter_Factory(rootViewProvider, modelProvider);
  }

  public static CustomCardMadePresenter newCustomCardMadePresenter(GoodsContract.CustomCardMadeView rootView,
      GoodsContract.Model model) {
    return new CustomCardMadePresenter(rootView, model);
  }
}
