/*
 * Turns the concrete BuyMCardPresenter from its provider into the GoodsContract.BuyMCardPresenter
 * binding by passing it through GoodsModule.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.module;

import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.BuyMCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideBuyMCardPresenterFactory implements Factory<GoodsContract.BuyMCardPresenter> {
  private final GoodsModule module;

  private final Provider<BuyMCardPresenter> presenterProvider;

  public GoodsModule_ProvideBuyMCardPresenterFactory(
      GoodsModule module, Provider<BuyMCardPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GoodsContract.BuyMCardPresenter get() {
    // Each call asks presenterProvider for an instance and forwards it unchanged through the
    // module method; nothing is stored here.
    return proxyProvideBuyMCardPresenter(module, presenterProvider.get());
  }

  public static GoodsModule_ProvideBuyMCardPresenterFactory create(
      GoodsModule module, Provider<BuyMCardPresenter> presenterProvider) {
    return new GoodsModule_ProvideBuyMCardPresenterFactory(module, presenterProvider);
  }

  /**
   * Static entry that runs the module method on an already-resolved presenter and rejects a null
   * result with NullPointerException.
   */
  public static GoodsContract.BuyMCardPresenter proxyProvideBuyMCardPresenter(
      GoodsModule instance, BuyMCardPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideBuyMCardPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
