/*
 * Supplies the HeaderAndFooterWrapper as a dagger Factory. Each get() asks the view provider for
 * the order-list view and passes it to OrderModule.provideWrapperAdapter. A new wrapper is built
 * per call, but it wraps the adapter the module has already cached, if there is one.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.module;

import com.zendenor.pelvoto.mcs.ui.kit.rv.HeaderAndFooterWrapper;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideWrapperAdapterFactory implements Factory<HeaderAndFooterWrapper> {
  private final OrderModule module;
  private final Provider<OrderContract.MyOrderListView> viewProvider;

  public OrderModule_ProvideWrapperAdapterFactory(OrderModule module,
      Provider<OrderContract.MyOrderListView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public HeaderAndFooterWrapper get() {
    return proxyProvideWrapperAdapter(module, viewProvider.get());
  }

  public static OrderModule_ProvideWrapperAdapterFactory create(OrderModule module,
      Provider<OrderContract.MyOrderListView> viewProvider) {
    return new OrderModule_ProvideWrapperAdapterFactory(module, viewProvider);
  }

  /**
   * A null from the module method fails here with the message below instead of being returned.
   */
  public static HeaderAndFooterWrapper proxyProvideWrapperAdapter(OrderModule instance,
      OrderContract.MyOrderListView view) {
    return Preconditions.checkNotNull(instance.provideWrapperAdapter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
