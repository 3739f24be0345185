/*
 * Supplies the ExpressInfoAdapter as a dagger Factory. Each get() takes the express view from its
 * provider and calls OrderModule.providerExpressAdapter. Because the module caches the adapter,
 * repeated calls on the same module return one instance, and the view matters only on the first
 * call.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.module;

import com.zendenor.pelvoto.mcs.ui.order.adapter.ExpressInfoAdapter;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProviderExpressAdapterFactory implements Factory<ExpressInfoAdapter> {
  private final OrderModule module;
  private final Provider<OrderContract.ExpressInfoView> viewProvider;

  public OrderModule_ProviderExpressAdapterFactory(OrderModule module,
      Provider<OrderContract.ExpressInfoView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public ExpressInfoAdapter get() {
    return proxyProviderExpressAdapter(module, viewProvider.get());
  }

  public static OrderModule_ProviderExpressAdapterFactory create(OrderModule module,
      Provider<OrderContract.ExpressInfoView> viewProvider) {
    return new OrderModule_ProviderExpressAdapterFactory(module, viewProvider);
  }

  /**
   * A null from the module method fails here with the message below rather than being handed to
   * the caller.
   */
  public static ExpressInfoAdapter proxyProviderExpressAdapter(OrderModule instance,
      OrderContract.ExpressInfoView view) {
    return Preconditions.checkNotNull(instance.providerExpressAdapter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
