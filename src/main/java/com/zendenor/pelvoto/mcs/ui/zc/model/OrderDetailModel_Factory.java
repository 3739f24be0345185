/*
 * Dagger factory for OrderDetailModel. The single static instance is shared by create(), and get()
 * and newOrderDetailModel() build a new model on every call.
 */
package com.zendenor.pelvoto.mcs.ui.zc.model;

import dagger.internal.Factory;

public final class OrderDetailModel_Factory implements Factory<OrderDetailModel> {
  private static final OrderDetailModel_Factory INSTANCE = new OrderDetailModel_Factory();

  @Override
  public OrderDetailModel get() {
    return new OrderDetailModel();
  }

  public static OrderDetailModel_Factory create() {
    return INSTANCE;
  }

  public static OrderDetailModel newOrderDetailModel() {
    return new OrderDetailModel();
  }
}
