/*
 * Supplies JsHandler by resolving the HybridContract.View and calling
 * GoodsModule.provideJsHandler, which also fetches Gson from the app component.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.module;

import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideJsHandlerFactory implements Factory<JsHandler> {
  private final GoodsModule module;

  private final Provider<HybridContract.View> viewProvider;

  public GoodsModule_ProvideJsHandlerFactory(
      GoodsModule module, Provider<HybridContract.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public JsHandler get() {
    // Every call builds a new handler and repeats the app component lookup for Gson; this class
    // holds no result.
    return proxyProvideJsHandler(module, viewProvider.get());
  }

  public static GoodsModule_ProvideJsHandlerFactory create(
      GoodsModule module, Provider<HybridContract.View> viewProvider) {
    return new GoodsModule_ProvideJsHandlerFactory(module, viewProvider);
  }

  /**
   * Runs the module method on a given view and throws NullPointerException if it yields null.
   */
  public static JsHandler proxyProvideJsHandler(GoodsModule instance, HybridContract.View view) {
    return Preconditions.checkNotNull(
        instance.provideJsHandler(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
