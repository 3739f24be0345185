/*
 * Dagger factory for the GiftDetailPresenter contract. Each get() takes a concrete
 * GiftDetailPresenter from presenterProvider and passes it through
 * UserModule.provideGiftDetailPresenter, which returns the argument typed as the interface.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.presenter.GiftDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideGiftDetailPresenterFactory
    implements Factory<UserContract.GiftDetailPresenter> {
  private final UserModule module;

  private final Provider<GiftDetailPresenter> presenterProvider;

  public UserModule_ProvideGiftDetailPresenterFactory(
      UserModule module, Provider<GiftDetailPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserContract.GiftDetailPresenter get() {
    // No presenter is stored here; repeated get() calls return whatever presenterProvider yields
    // each time.
    return proxyProvideGiftDetailPresenter(module, presenterProvider.get());
  }

  public static UserModule_ProvideGiftDetailPresenterFactory create(
      UserModule module, Provider<GiftDetailPresenter> presenterProvider) {
    return new UserModule_ProvideGiftDetailPresenterFactory(module, presenterProvider);
  }

  public static UserContract.GiftDetailPresenter proxyProvideGiftDetailPresenter(
      UserModule instance, GiftDetailPresenter presenter) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideGiftDetailPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
