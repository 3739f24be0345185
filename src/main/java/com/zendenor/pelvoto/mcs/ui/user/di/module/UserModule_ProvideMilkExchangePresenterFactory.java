/*
 * Supplies a UserContract.MilkExchangePresenter to Dagger by taking a concrete
 * MilkExchangePresenter from its provider and passing it through
 * UserModule.provideMilkExchangePresenter. The static create method builds the factory from the
 * module and the provider. get draws from the provider on every call, so whether the result is new
 * or shared depends on that provider, not on this class.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.presenter.MilkExchangePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideMilkExchangePresenterFactory implements Factory<UserContract.MilkExchangePresenter> {
  private final UserModule module;

  private final Provider<MilkExchangePresenter> presenterProvider;

  public UserModule_ProvideMilkExchangePresenterFactory(
      UserModule module, Provider<MilkExchangePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserContract.MilkExchangePresenter get() {
    return proxyProvideMilkExchangePresenter(module, presenterProvider.get());
  }

  public static UserModule_ProvideMilkExchangePresenterFactory create(
      UserModule module, Provider<MilkExchangePresenter> presenterProvider) {
    return new UserModule_ProvideMilkExchangePresenterFactory(module, presenterProvider);
  }

  public static UserContract.MilkExchangePresenter proxyProvideMilkExchangePresenter(
      UserModule instance, MilkExchangePresenter presenter) {
    // A null from the module method throws a NullPointerException with this message instead of
    // being handed on to whatever is being injected.
    return Preconditions.checkNotNull(
        instance.provideMilkExchangePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
