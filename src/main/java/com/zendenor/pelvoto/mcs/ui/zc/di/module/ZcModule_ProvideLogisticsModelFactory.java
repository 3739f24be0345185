/*
 * Supplies the logistics contract model. get pulls a concrete LogisticsModel from the wrapped
 * provider, hands it to ZcModule.provideLogisticsModel, and rejects null. The static create builds
 * the factory from a module and a provider, and the proxy applies the binding directly.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.module;

import com.zendenor.pelvoto.mcs.ui.zc.di.contract.LogisticsContract;
import com.zendenor.pelvoto.mcs.ui.zc.model.LogisticsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZcModule_ProvideLogisticsModelFactory implements Factory<LogisticsContract.Model> {
  private final ZcModule module;

  private final Provider<LogisticsModel> modelProvider;

  public ZcModule_ProvideLogisticsModelFactory(
      ZcModule module, Provider<LogisticsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * No memoisation happens here: every get asks modelProvider, so the activity scope only holds if
   * a caller wraps this factory in a caching provider.
   */
  @Override
  public LogisticsContract.Model get() {
    return proxyProvideLogisticsModel(module, modelProvider.get());
  }

  public static ZcModule_ProvideLogisticsModelFactory create(
      ZcModule module, Provider<LogisticsModel> modelProvider) {
    return new ZcModule_ProvideLogisticsModelFactory(module, modelProvider);
  }

  public static LogisticsContract.Model proxyProvideLogisticsModel(
      ZcModule instance, LogisticsModel model) {
    // A null module result raises NullPointerException carrying this message rather than reaching
    // consumers.
    return Preconditions.checkNotNull(
        instance.provideLogisticsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
