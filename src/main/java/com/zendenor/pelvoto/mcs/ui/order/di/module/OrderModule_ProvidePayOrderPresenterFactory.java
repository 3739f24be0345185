/*
 * Supplies the payment presenter binding as a dagger Factory. Every get() asks its provider for a
 * PayOrderPresenter and passes it through OrderModule.providePayOrderPresenter, which returns it
 * as is. Whether the caller sees a new or a shared presenter therefore depends on that provider.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.module;

import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.presenter.PayOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvidePayOrderPresenterFactory implements Factory<OrderContract.PayOrderPresenter> {
  private final OrderModule module;
  private final Provider<PayOrderPresenter> presenterProvider;

  public OrderModule_ProvidePayOrderPresenterFactory(OrderModule module,
      Provider<PayOrderPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderContract.PayOrderPresenter get() {
    return proxyProvidePayOrderPresenter(module, presenterProvider.get());
  }

  public static OrderModule_ProvidePayOrderPresenterFactory create(OrderModule module,
      Provider<PayOrderPresenter> presenterProvider) {
    return new OrderModule_ProvidePayOrderPresenterFactory(module, presenterProvider);
  }

  /**
   * Callable statically. A null from the module method is not returned; the check throws with the
   * message below.
   */
  public static OrderContract.PayOrderPresenter proxyProvidePayOrderPresenter(OrderModule instance,
      PayOrderPresenter presenter) {
    return Preconditions.checkNotNull(instance.providePayOrderPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
