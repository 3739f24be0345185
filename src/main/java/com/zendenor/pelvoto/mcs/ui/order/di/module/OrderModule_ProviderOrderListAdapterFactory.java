/*
 * Supplies the MyOrderListAdapter as a dagger Factory. Each get() pulls the order-list view from
 * its provider and calls OrderModule.providerOrderListAdapter. The module keeps the first adapter
 * it builds, so later calls on the same module return that instance and ignore the view they pass.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.module;

import com.zendenor.pelvoto.mcs.ui.order.adapter.MyOrderListAdapter;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProviderOrderListAdapterFactory implements Factory<MyOrderListAdapter> {
  private final OrderModule module;
  private final Provider<OrderContract.MyOrderListView> viewProvider;

  public OrderModule_ProviderOrderListAdapterFactory(OrderModule module,
      Provider<OrderContract.MyOrderListView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyOrderListAdapter get() {
    return proxyProviderOrderListAdapter(module, viewProvider.get());
  }

  public static OrderModule_ProviderOrderListAdapterFactory create(OrderModule module,
      Provider<OrderContract.MyOrderListView> viewProvider) {
    return new OrderModule_ProviderOrderListAdapterFactory(module, viewProvider);
  }

  /**
   * Static form of get(). A null from the module method is rejected here with the message below.
   */
  public static MyOrderListAdapter proxyProviderOrderListAdapter(OrderModule instance,
      OrderContract.MyOrderListView view) {
    return Preconditions.checkNotNull(instance.providerOrderListAdapter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
