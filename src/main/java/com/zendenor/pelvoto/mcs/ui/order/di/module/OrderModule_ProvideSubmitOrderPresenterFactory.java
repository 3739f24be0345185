/*
 * Supplies the submit-order presenter binding as a dagger Factory. Each get() takes a
 * SubmitOrderPresenter from its provider and passes it to OrderModule.provideSubmitOrderPresenter.
 * The module returns that same object, so sharing between calls is governed entirely by the
 * provider.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.module;

import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideSubmitOrderPresenterFactory implements Factory<OrderContract.SubmitOrderPresenter> {
  private final OrderModule module;
  private final Provider<SubmitOrderPresenter> presenterProvider;

  public OrderModule_ProvideSubmitOrderPresenterFactory(OrderModule module,
      Provider<SubmitOrderPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderContract.SubmitOrderPresenter get() {
    return proxyProvideSubmitOrderPresenter(module, presenterProvider.get());
  }

  public static OrderModule_ProvideSubmitOrderPresenterFactory create(OrderModule module,
      Provider<SubmitOrderPresenter> presenterProvider) {
    return new OrderModule_ProvideSubmitOrderPresenterFactory(module, presenterProvider);
  }

  /**
   * Works without a factory instance. Should the module method return null, the check raises an
   * error with the message below rather than handing null back.
   */
  public static OrderContract.SubmitOrderPresenter proxyProvideSubmitOrderPresenter(
      OrderModule instance, SubmitOrderPresenter presenter) {
    return Preconditions.checkNotNull(instance.provideSubmitOrderPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
