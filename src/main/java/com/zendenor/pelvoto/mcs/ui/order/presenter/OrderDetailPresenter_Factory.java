package com.zendenor.pelvoto.mcs.ui.order.presenter;

import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OrderDetailPresenter that holds providers for the view and model and calls
 * both afresh on each get(), so repeated calls yield distinct presenters. The factory caches
 * nothing itself. create() wraps the given providers, and newOrderDetailPresenter() skips
 * providers and takes a ready view and model.
 */
public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderContract.OrderDetailView> rootViewProvider;

  private final Provider<OrderContract.Model> modelProvider;

  public OrderDetailPresenter_Factory(
      Provider<OrderContract.OrderDetailView> rootViewProvider,
      Provider<OrderContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return new OrderDetailPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static OrderDetailPresenter_Factory create(
      Provider<OrderContract.OrderDetailView> rootViewProvider,
      Provider<OrderContract.Model> modelProvider) {
    return new OrderDetailPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static OrderDetailPresenter newOrderDetailPresenter(
      OrderContract.OrderDetailView rootView, OrderContract.Model model) {
    return new OrderDetailPresenter(rootView, model);
  }
}
