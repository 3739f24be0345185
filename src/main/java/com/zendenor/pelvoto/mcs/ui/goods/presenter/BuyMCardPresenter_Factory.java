/*
 * Lets Dagger build BuyMCardPresenter. The constructor stores the view and model providers, and
 * get takes one of each from them to call the presenter constructor. create is the static way to
 * make the factory, and newBuyMCardPresenter builds a presenter directly from arguments that are
 * already resolved.
 */
package com.zendenor.pelvoto.mcs.ui.goods.presenter;

import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyMCardPresenter_Factory implements Factory<BuyMCardPresenter> {
  private final Provider<GoodsContract.BuyMCardView> rootViewProvider;

  private final Provider<GoodsContract.Model> modelProvider;

  public BuyMCardPresenter_Factory(Provider<GoodsContract.BuyMCardView> rootViewProvider,
      Provider<GoodsContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BuyMCardPresenter get() {
    // Nothing is cached here: each call constructs a new presenter.
    return new BuyMCardPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static BuyMCardPresenter_Factory create(
      Provider<GoodsContract.BuyMCardView> rootViewProvider,
      Provider<GoodsContract.Model> modelProvider) {
    return new BuyMCardPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static BuyMCardPresenter newBuyMCardPresenter(GoodsContract.BuyMCardView rootView,
      GoodsContract.Model model) {
    return new BuyMCardPresenter(rootView, model);
  }
}
