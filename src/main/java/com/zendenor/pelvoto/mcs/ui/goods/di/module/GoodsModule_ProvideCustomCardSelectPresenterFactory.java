/*
 * Binds GoodsContract.CustomCardSelectPresenter by passing the CustomCardSelectPresenter from its
 * provider through GoodsModule.provideCustomCardSelectPresenter, which returns it unchanged.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.module;

import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.CustomCardSelectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideCustomCardSelectPresenterFactory implements Factory<GoodsContract.CustomCardSelectPresenter> {
  private final GoodsModule module;

  private final Provider<CustomCardSelectPresenter> presenterProvider;

  public GoodsModule_ProvideCustomCardSelectPresenterFactory(
      GoodsModule module, Provider<CustomCardSelectPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GoodsContract.CustomCardSelectPresenter get() {
    // Resolves the concrete presenter on every call; the module only casts it to the contract
    // type, so the returned object is the one presenterProvider gave.
    return proxyProvideCustomCardSelectPresenter(module, presenterProvider.get());
  }

  public static GoodsModule_ProvideCustomCardSelectPresenterFactory create(
      GoodsModule module, Provider<CustomCardSelectPresenter> presenterProvider) {
    return new GoodsModule_ProvideCustomCardSelectPresenterFactory(module, presenterProvider);
  }

  /**
   * Runs the module method with a presenter the caller supplies and refuses a null result by
   * throwing NullPointerException with this message.
   */
  public static GoodsContract.CustomCardSelectPresenter proxyProvideCustomCardSelectPresenter(
      GoodsModule instance, CustomCardSelectPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideCustomCardSelectPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
