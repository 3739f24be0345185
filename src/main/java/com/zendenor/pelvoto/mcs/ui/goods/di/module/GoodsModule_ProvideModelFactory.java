/*
 * Exposes GoodsModel as GoodsContract.Model by passing the instance from modelProvider through
 * GoodsModule.provideModel.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.module;

import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.model.GoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideModelFactory implements Factory<GoodsContract.Model> {
  private final GoodsModule module;

  private final Provider<GoodsModel> modelProvider;

  public GoodsModule_ProvideModelFactory(
      GoodsModule module, Provider<GoodsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsContract.Model get() {
    // The module returns the model unchanged, so the result is whatever modelProvider produced on
    // this call.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static GoodsModule_ProvideModelFactory create(
      GoodsModule module, Provider<GoodsModel> modelProvider) {
    return new GoodsModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Calls the module method with a model the caller already has; a null result triggers
   * NullPointerException with the message shown.
   */
  public static GoodsContract.Model proxyProvideModel(GoodsModule instance, GoodsModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
