/*
 * Supplies the order-list presenter binding as a dagger Factory. Each get() obtains a
 * MyOrderListPresenter from its provider and hands it to OrderModule.provideMyOrderListPresenter.
 * Since the module returns its argument unchanged, instance reuse depends only on that provider.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.module;

import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.presenter.MyOrderListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideMyOrderListPresenterFactory implements Factory<OrderContract.MyOrderListPresenter> {
  private final OrderModule module;
  private final Provider<MyOrderListPresenter> presenterProvider;

  public OrderModule_ProvideMyOrderListPresenterFactory(OrderModule module,
      Provider<MyOrderListPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderContract.MyOrderListPresenter get() {
    return proxyProvideMyOrderListPresenter(module, presenterProvider.get());
  }

  public static OrderModule_ProvideMyOrderListPresenterFactory create(OrderModule module,
      Provider<MyOrderListPresenter> presenterProvider) {
    return new OrderModule_ProvideMyOrderListPresenterFactory(module, presenterProvider);
  }

  /**
   * Usable without building a factory. If the module method returns null, the check throws with
   * the message below instead of passing null on.
   */
  public static OrderContract.MyOrderListPresenter proxyProvideMyOrderListPresenter(
      OrderModule instance, MyOrderListPresenter presenter) {
    return Preconditions.checkNotNull(instance.provideMyOrderListPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
