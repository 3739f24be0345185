package com.zendenor.pelvoto.mcs.ui.order.presenter;

import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MyOrderListPresenter that stores providers for the view and model and reads
 * both again on each get(), so every call builds a new presenter. No instance is cached here.
 * create() wraps providers passed in, and newMyOrderListPresenter() builds a presenter directly
 * from a view and model that already exist.
 */
public final class MyOrderListPresenter_Factory implements Factory<MyOrderListPresenter> {
  private final Provider<OrderContract.MyOrderListView> rootViewProvider;

  private final Provider<OrderContract.Model> modelProvider;

  public MyOrderListPresenter_Factory(
      Provider<OrderContract.MyOrderListView> rootViewProvider,
      Provider<OrderContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyOrderListPresenter get() {
    return new MyOrderListPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static MyOrderListPresenter_Factory create(
      Provider<OrderContract.MyOrderListView> rootViewProvider,
      Provider<OrderContract.Model> modelProvider) {
    return new MyOrderListPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static MyOrderListPresenter newMyOrderListPresenter(
      OrderContract.MyOrderListView rootView, OrderContract.Model model) {
    return new MyOrderListPresenter(rootView, model);
  }
}
