/*
 * Supplies the order-detail contract model. get obtains a concrete OrderDetailModel from the
 * wrapped provider, passes it through ZcModule.provideOrderDetailModel, and refuses a null result.
 * create builds the factory, and the static proxy applies the binding directly for callers that
 * already hold a module and a model.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.module;

import com.zendenor.pelvoto.mcs.ui.zc.di.contract.OrderDetailContract;
import com.zendenor.pelvoto.mcs.ui.zc.model.OrderDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZcModule_ProvideOrderDetailModelFactory implements Factory<OrderDetailContract.Model> {
  private final ZcModule module;

  private final Provider<OrderDetailModel> modelProvider;

  public ZcModule_ProvideOrderDetailModelFactory(
      ZcModule module, Provider<OrderDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is stored between calls: each get asks modelProvider again, so sharing one model per
   * component depends on the caller wrapping this factory in DoubleCheck.
   */
  @Override
  public OrderDetailContract.Model get() {
    return proxyProvideOrderDetailModel(module, modelProvider.get());
  }

  public static ZcModule_ProvideOrderDetailModelFactory create(
      ZcModule module, Provider<OrderDetailModel> modelProvider) {
    return new ZcModule_ProvideOrderDetailModelFactory(module, modelProvider);
  }

  public static OrderDetailContract.Model proxyProvideOrderDetailModel(
      ZcModule instance, OrderDetailModel model) {
    // A null result from the module method becomes a NullPointerException with this message at
    // this point.
    return Preconditions.checkNotNull(
        instance.provideOrderDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
