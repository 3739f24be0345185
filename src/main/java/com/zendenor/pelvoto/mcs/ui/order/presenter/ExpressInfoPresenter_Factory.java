/*
 * Dagger factory for ExpressInfoPresenter that keeps providers, not instances, so each get() asks
 * both providers again and constructs a new presenter. get() never caches, so holding a single
 * instance for the activity scope has to happen outside this factory. create() wraps given
 * providers, and newExpressInfoPresenter() takes a ready view and model directly.
 */
package com.zendenor.pelvoto.mcs.ui.order.presenter;

import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpressInfoPresenter_Factory implements Factory<ExpressInfoPresenter> {
  private final Provider<OrderContract.ExpressInfoView> rootViewProvider;

  private final Provider<OrderContract.Model> modelProvider;

  public ExpressInfoPresenter_Factory(
      Provider<OrderContract.ExpressInfoView> rootViewProvider,
      Provider<OrderContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExpressInfoPresenter get() {
    return new ExpressInfoPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static ExpressInfoPresenter_Factory create(
      Provider<OrderContract.ExpressInfoView> rootViewProvider,
      Provider<OrderContract.Model> modelProvider) {
    return new ExpressInfoPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static ExpressInfoPresenter newExpressInfoPresenter(
      OrderContract.ExpressInfoView rootView, OrderContract.Model model) {
    return new ExpressInfoPresenter(rootView, model);
  }
}
