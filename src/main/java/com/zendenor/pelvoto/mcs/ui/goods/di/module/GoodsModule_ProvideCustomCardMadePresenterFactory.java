/*
 * Exposes the concrete CustomCardMadePresenter as GoodsContract.CustomCardMadePresenter by running
 * the provider's instance through GoodsModule.provideCustomCardMadePresenter.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.module;

import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.CustomCardMadePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideCustomCardMadePresenterFactory implements Factory<GoodsContract.CustomCardMadePresenter> {
  private final GoodsModule module;

  private final Provider<CustomCardMadePresenter> presenterProvider;

  public GoodsModule_ProvideCustomCardMadePresenterFactory(
      GoodsModule module, Provider<CustomCardMadePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GoodsContract.CustomCardMadePresenter get() {
    // Delegates to the static method below with a presenter freshly taken from presenterProvider;
    // whether that presenter is shared depends on the provider, not on this class.
    return proxyProvideCustomCardMadePresenter(module, presenterProvider.get());
  }

  public static GoodsModule_ProvideCustomCardMadePresenterFactory create(
      GoodsModule module, Provider<CustomCardMadePresenter> presenterProvider) {
    return new GoodsModule_ProvideCustomCardMadePresenterFactory(module, presenterProvider);
  }

  /**
   * Lets a caller that already holds the presenter invoke the module method directly; a null
   * return fails fast with NullPointerException carrying the message given.
   */
  public static GoodsContract.CustomCardMadePresenter proxyProvideCustomCardMadePresenter(
      GoodsModule instance, CustomCardMadePresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideCustomCardMadePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
