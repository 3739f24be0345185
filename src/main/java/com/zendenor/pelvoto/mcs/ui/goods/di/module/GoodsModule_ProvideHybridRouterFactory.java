/*
 * Supplies HybridRouter by taking the HybridContract.View from its provider and letting
 * GoodsModule.provideHybridRouter build a router on that view's activity.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.module;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideHybridRouterFactory implements Factory<HybridRouter> {
  private final GoodsModule module;

  private final Provider<HybridContract.View> viewProvider;

  public GoodsModule_ProvideHybridRouterFactory(
      GoodsModule module, Provider<HybridContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public HybridRouter get() {
    // A new view lookup and a new router result from each call, because the module method
    // constructs one every time.
    return proxyProvideHybridRouter(module, viewProvider.get());
  }

  public static GoodsModule_ProvideHybridRouterFactory create(
      GoodsModule module, Provider<HybridContract.View> viewProvider) {
    return new GoodsModule_ProvideHybridRouterFactory(module, viewProvider);
  }

  /**
   * Static path to the module method for an already-resolved view; a null router ends in
   * NullPointerException.
   */
  public static HybridRouter proxyProvideHybridRouter(
      GoodsModule instance, HybridContract.View view) {
    return Preconditions.checkNotNull(
        instance.provideHybridRouter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
