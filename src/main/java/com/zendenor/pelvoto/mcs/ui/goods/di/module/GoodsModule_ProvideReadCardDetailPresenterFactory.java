/*
 * Binds GoodsContract.RealCardDetailPresenter by running the concrete RealCardDetailPresenter from
 * presenterProvider through GoodsModule.provideReadCardDetailPresenter, which hands it back as the
 * contract type.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.module;

import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.RealCardDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideReadCardDetailPresenterFactory implements Factory<GoodsContract.RealCardDetailPresenter> {
  private final GoodsModule module;

  private final Provider<RealCardDetailPresenter> presenterProvider;

  public GoodsModule_ProvideReadCardDetailPresenterFactory(
      GoodsModule module, Provider<RealCardDetailPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GoodsContract.RealCardDetailPresenter get() {
    // Fetches the presenter from presenterProvider each time and forwards it; the identity of the
    // returned object is decided by that provider alone.
    return proxyProvideReadCardDetailPresenter(module, presenterProvider.get());
  }

  public static GoodsModule_ProvideReadCardDetailPresenterFactory create(
      GoodsModule module, Provider<RealCardDetailPresenter> presenterProvider) {
    return new GoodsModule_ProvideReadCardDetailPresenterFactory(module, presenterProvider);
  }

  /**
   * Invokes the module method on a presenter already in hand; because the binding is not Nullable,
   * a null return is turned into a NullPointerException here.
   */
  public static GoodsContract.RealCardDetailPresenter proxyProvideReadCardDetailPresenter(
      GoodsModule instance, RealCardDetailPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideReadCardDetailPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
