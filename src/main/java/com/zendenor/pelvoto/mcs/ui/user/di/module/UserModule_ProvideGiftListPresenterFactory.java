/*
 * Dagger factory for the GiftListPresenter contract binding. Its get() fetches a concrete
 * GiftListPresenter from presenterProvider and sends it through
 * UserModule.provideGiftListPresenter, which returns the same object as the contract interface.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.presenter.GiftListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideGiftListPresenterFactory
    implements Factory<UserContract.GiftListPresenter> {
  private final UserModule module;

  private final Provider<GiftListPresenter> presenterProvider;

  public UserModule_ProvideGiftListPresenterFactory(
      UserModule module, Provider<GiftListPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserContract.GiftListPresenter get() {
    // The factory caches nothing, so each get() asks presenterProvider again and sharing depends
    // on that provider's scope.
    return proxyProvideGiftListPresenter(module, presenterProvider.get());
  }

  public static UserModule_ProvideGiftListPresenterFactory create(
      UserModule module, Provider<GiftListPresenter> presenterProvider) {
    return new UserModule_ProvideGiftListPresenterFactory(module, presenterProvider);
  }

  public static UserContract.GiftListPresenter proxyProvideGiftListPresenter(
      UserModule instance, GiftListPresenter presenter) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGiftListPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
