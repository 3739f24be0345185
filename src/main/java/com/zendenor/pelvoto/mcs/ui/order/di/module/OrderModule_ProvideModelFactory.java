/*
 * Supplies the contract's Model as a dagger Factory. On each get() it pulls an OrderModel from its
 * provider and passes it through OrderModule.provideModel, which returns it unchanged.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.module;

import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideModelFactory implements Factory<OrderContract.Model> {
  private final OrderModule module;
  private final Provider<OrderModel> modelProvider;

  public OrderModule_ProvideModelFactory(OrderModule module, Provider<OrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderContract.Model get() {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static OrderModule_ProvideModelFactory create(OrderModule module,
      Provider<OrderModel> modelProvider) {
    return new OrderModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Static, so it can be called without a factory. A null result is rejected here with the message
   * below rather than returned.
   */
  public static OrderContract.Model proxyProvideModel(OrderModule instance, OrderModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
