/*
 * Dagger factory for OrderModel that shares one factory instance, while get() and newOrderModel()
 * each build a fresh OrderModel on every call.
 */
package com.zendenor.pelvoto.mcs.ui.order.model;

import dagger.internal.Factory;

public final class OrderModel_Factory implements Factory<OrderModel> {
  private static final OrderModel_Factory INSTANCE = new OrderModel_Factory();

  @Override
  public OrderModel get() {
    return new OrderModel();
  }

  public static OrderModel_Factory create() {
    return INSTANCE;
  }

  public static OrderModel newOrderModel() {
    return new OrderModel();
  }
}
