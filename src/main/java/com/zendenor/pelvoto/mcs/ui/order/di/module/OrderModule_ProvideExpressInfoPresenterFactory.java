/*
 * Supplies the ExpressInfoPresenter binding as a dagger Factory. Each get() takes a fresh value
 * from the presenter provider and passes it through OrderModule.provideExpressInfoPresenter. That
 * module method only returns its argument, so the result is whatever the provider yields.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.module;

import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.presenter.ExpressInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideExpressInfoPresenterFactory implements Factory<OrderContract.ExpressInfoPresenter> {
  private final OrderModule module;
  private final Provider<ExpressInfoPresenter> presenterProvider;

  public OrderModule_ProvideExpressInfoPresenterFactory(OrderModule module,
      Provider<ExpressInfoPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderContract.ExpressInfoPresenter get() {
    return proxyProvideExpressInfoPresenter(module, presenterProvider.get());
  }

  public static OrderModule_ProvideExpressInfoPresenterFactory create(OrderModule module,
      Provider<ExpressInfoPresenter> presenterProvider) {
    return new OrderModule_ProvideExpressInfoPresenterFactory(module, presenterProvider);
  }

  /**
   * Static, so it can be called without a factory instance. A null from the module method fails
   * here with the message below instead of reaching the caller.
   */
  public static OrderContract.ExpressInfoPresenter proxyProvideExpressInfoPresenter(
      OrderModule instance, ExpressInfoPresenter presenter) {
    return Preconditions.checkNotNull(instance.provideExpressInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
