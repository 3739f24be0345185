/*
 * Supplies the order-detail presenter binding as a dagger Factory. Each get() fetches an
 * OrderDetailPresenter from its provider and routes it through
 * OrderModule.provideOrderDetailPresenter. The module hands the same object back, so whether
 * instances are shared is decided by the provider.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.module;

import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.presenter.OrderDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideOrderDetailPresenterFactory implements Factory<OrderContract.OrderDetailPresenter> {
  private final OrderModule module;
  private final Provider<OrderDetailPresenter> presenterProvider;

  public OrderModule_ProvideOrderDetailPresenterFactory(OrderModule module,
      Provider<OrderDetailPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderContract.OrderDetailPresenter get() {
    return proxyProvideOrderDetailPresenter(module, presenterProvider.get());
  }

  public static OrderModule_ProvideOrderDetailPresenterFactory create(OrderModule module,
      Provider<OrderDetailPresenter> presenterProvider) {
    return new OrderModule_ProvideOrderDetailPresenterFactory(module, presenterProvider);
  }

  /**
   * Static entry point that needs no factory. A null coming back from the module is turned into an
   * exception carrying the message below.
   */
  public static OrderContract.OrderDetailPresenter proxyProvideOrderDetailPresenter(
      OrderModule instance, OrderDetailPresenter presenter) {
    return Preconditions.checkNotNull(instance.provideOrderDetailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
