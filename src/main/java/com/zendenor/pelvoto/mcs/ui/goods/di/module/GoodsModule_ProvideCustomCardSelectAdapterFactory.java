/*
 * Supplies CardSelectAdapter by taking the CustomCardMadeView from its provider and handing it to
 * GoodsModule.provideCustomCardSelectAdapter, which also uses the module's stored click listener.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.module;

import com.zendenor.pelvoto.mcs.ui.goods.adapter.CardSelectAdapter;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideCustomCardSelectAdapterFactory implements Factory<CardSelectAdapter> {
  private final GoodsModule module;

  private final Provider<GoodsContract.CustomCardMadeView> viewProvider;

  public GoodsModule_ProvideCustomCardSelectAdapterFactory(
      GoodsModule module, Provider<GoodsContract.CustomCardMadeView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public CardSelectAdapter get() {
    // Each call performs a new view lookup and, through the module method, creates a new adapter
    // with an empty list; no adapter is cached in this class.
    return proxyProvideCustomCardSelectAdapter(module, viewProvider.get());
  }

  public static GoodsModule_ProvideCustomCardSelectAdapterFactory create(
      GoodsModule module, Provider<GoodsContract.CustomCardMadeView> viewProvider) {
    return new GoodsModule_ProvideCustomCardSelectAdapterFactory(module, viewProvider);
  }

  /**
   * Usable without a factory instance when the view is already known; a null adapter from the
   * module raises NullPointerException with the message shown.
   */
  public static CardSelectAdapter proxyProvideCustomCardSelectAdapter(
      GoodsModule instance, GoodsContract.CustomCardMadeView view) {
    return Preconditions.checkNotNull(
        instance.provideCustomCardSelectAdapter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
