/*
 * Builds ShoppingCartListAdapter for the dependency graph from providers of context, cart item
 * list and row callback, reading each provider anew in every get(). create only wraps the
 * providers, while newShoppingCartListAdapter builds directly from ready values.
 */
package com.zendenor.pelvoto.mcs.ui.home.adapter;

import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ShoppingCartListAdapter_Factory implements Factory<ShoppingCartListAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<ShoppingCartItem>> dataListProvider;

  /**
   * Supplies the callback that the adapter sets on every row for checkbox and quantity events.
   */
  private final Provider<ShoppingCartListAdapter.CartItemCallback> itemCallbackProvider;

  public ShoppingCartListAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<List<ShoppingCartItem>> dataListProvider,
      Provider<ShoppingCartListAdapter.CartItemCallback> itemCallbackProvider) {
    this.contextProvider = contextProvider;
    this.dataListProvider = dataListProvider;
    this.itemCallbackProvider = itemCallbackProvider;
  }

  @Override
  public ShoppingCartListAdapter get() {
    return new ShoppingCartListAdapter(
        contextProvider.get(), dataListProvider.get(), itemCallbackProvider.get());
  }

  public static ShoppingCartListAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<List<ShoppingCartItem>> dataListProvider,
      Provider<ShoppingCartListAdapter.CartItemCallback> itemCallbackProvider) {
    return new ShoppingCartListAdapter_Factory(
        contextProvider, dataListProvider, itemCallbackProvider);
  }

  /**
   * Direct construction with values already in hand, bypassing providers.
   */
  public static ShoppingCartListAdapter newShoppingCartListAdapter(
      Context context, List<ShoppingCartItem> dataList, ShoppingCartListAdapter.CartItemCallback itemCallback) {
    return new ShoppingCartListAdapter(context, dataList, itemCallback);
  }
}
