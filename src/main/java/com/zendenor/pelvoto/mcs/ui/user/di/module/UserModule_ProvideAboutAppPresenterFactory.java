/*
 * Dagger factory for the AboutAppPresenter contract binding. Its get() obtains a concrete
 * AboutAppPresenter from presenterProvider and passes it through
 * UserModule.provideAboutAppPresenter, which returns the same object typed as the contract
 * interface.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.presenter.AboutAppPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideAboutAppPresenterFactory
    implements Factory<UserContract.AboutAppPresenter> {
  private final UserModule module;

  private final Provider<AboutAppPresenter> presenterProvider;

  public UserModule_ProvideAboutAppPresenterFactory(
      UserModule module, Provider<AboutAppPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserContract.AboutAppPresenter get() {
    // Nothing is cached here; each get() asks presenterProvider again, so whether callers share
    // one presenter depends on that provider.
    return proxyProvideAboutAppPresenter(module, presenterProvider.get());
  }

  public static UserModule_ProvideAboutAppPresenterFactory create(
      UserModule module, Provider<AboutAppPresenter> presenterProvider) {
    return new UserModule_ProvideAboutAppPresenterFactory(module, presenterProvider);
  }

  public static UserContract.AboutAppPresenter proxyProvideAboutAppPresenter(
      UserModule instance, AboutAppPresenter presenter) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideAboutAppPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
