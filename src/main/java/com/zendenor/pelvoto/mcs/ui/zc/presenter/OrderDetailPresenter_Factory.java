/*
 * Builds OrderDetailPresenter instances for injection from a view provider and a model provider.
 * get asks both providers for their current objects on each call, create wraps the providers in a
 * factory, and newOrderDetailPresenter builds a presenter from a view and model already at hand.
 */
package com.zendenor.pelvoto.mcs.ui.zc.presenter;

import com.zendenor.pelvoto.mcs.ui.zc.di.contract.OrderDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderDetailContract.View> rootViewProvider;

  private final Provider<OrderDetailContract.Model> modelProvider;

  public OrderDetailPresenter_Factory(
      Provider<OrderDetailContract.View> rootViewProvider,
      Provider<OrderDetailContract.Model> modelProvider) {

    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailPresenter get() {

    // Each call yields a separate presenter; nothing is cached between calls.
    return new OrderDetailPresenter(rootViewProvider.get(),
        modelProvider.get()
    );
  }

  public static OrderDetailPresenter_Factory create(
      Provider<OrderDetailContract.View> rootViewProvider,
      Provider<OrderDetailContract.Model> modelProvider) {
    return new OrderDetailPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static OrderDetailPresenter newOrderDetailPresenter(OrderDetailContract.View rootView,
      OrderDetailContract.Model model) {
    return new OrderDetailPresenter(rootView, model);
  }
}
