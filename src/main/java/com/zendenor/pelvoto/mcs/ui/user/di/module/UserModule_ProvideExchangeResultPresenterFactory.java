/*
 * Dagger factory for the ExchangeResultPresenter contract binding. Its get() pulls a concrete
 * ExchangeResultPresenter from presenterProvider and routes it through
 * UserModule.provideExchangeResultPresenter, which hands back that same object as the contract
 * type.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.presenter.ExchangeResultPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideExchangeResultPresenterFactory
    implements Factory<UserContract.ExchangeResultPresenter> {
  private final UserModule module;

  private final Provider<ExchangeResultPresenter> presenterProvider;

  public UserModule_ProvideExchangeResultPresenterFactory(
      UserModule module, Provider<ExchangeResultPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserContract.ExchangeResultPresenter get() {
    // The presenter is fetched again on every call, so this factory adds no caching of its own;
    // one shared instance per activity depends on presenterProvider.
    return proxyProvideExchangeResultPresenter(module, presenterProvider.get());
  }

  public static UserModule_ProvideExchangeResultPresenterFactory create(
      UserModule module, Provider<ExchangeResultPresenter> presenterProvider) {
    return new UserModule_ProvideExchangeResultPresenterFactory(module, presenterProvider);
  }

  public static UserContract.ExchangeResultPresenter proxyProvideExchangeResultPresenter(
      UserModule instance, ExchangeResultPresenter presenter) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideExchangeResultPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
