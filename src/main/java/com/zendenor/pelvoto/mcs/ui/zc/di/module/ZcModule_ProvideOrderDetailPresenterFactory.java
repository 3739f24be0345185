/*
 * Supplies the order-detail contract presenter. get takes a concrete OrderDetailPresenter from the
 * wrapped provider, passes it through ZcModule.provideOrderDetailPresenter, and rejects null. The
 * static create builds the factory, and the proxy runs the same binding on a module and presenter
 * the caller already holds.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.module;

import com.zendenor.pelvoto.mcs.ui.zc.di.contract.OrderDetailContract;
import com.zendenor.pelvoto.mcs.ui.zc.presenter.OrderDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZcModule_ProvideOrderDetailPresenterFactory implements Factory<OrderDetailContract.Presenter> {
  private final ZcModule module;

  private final Provider<OrderDetailPresenter> presenterProvider;

  public ZcModule_ProvideOrderDetailPresenterFactory(
      ZcModule module, Provider<OrderDetailPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Not cached: each call goes back to presenterProvider, so a single presenter per component
   * requires a caching wrapper such as DoubleCheck around this factory.
   */
  @Override
  public OrderDetailContract.Presenter get() {
    return proxyProvideOrderDetailPresenter(module, presenterProvider.get());
  }

  public static ZcModule_ProvideOrderDetailPresenterFactory create(
      ZcModule module, Provider<OrderDetailPresenter> presenterProvider) {
    return new ZcModule_ProvideOrderDetailPresenterFactory(module, presenterProvider);
  }

  public static OrderDetailContract.Presenter proxyProvideOrderDetailPresenter(
      ZcModule instance, OrderDetailPresenter presenter) {
    // Throws NullPointerException with this message if the module method yields null, so consumers
    // never receive a null presenter.
    return Preconditions.checkNotNull(
        instance.provideOrderDetailPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
