/*
 * Dagger factory for the AddressListPresenter contract. It takes a concrete AddressListPresenter
 * from presenterProvider and returns it through UserModule.provideAddressListPresenter, which only
 * narrows its type to the interface.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.presenter.AddressListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideAddressListPresenterFactory
    implements Factory<UserContract.AddressListPresenter> {
  private final UserModule module;

  private final Provider<AddressListPresenter> presenterProvider;

  public UserModule_ProvideAddressListPresenterFactory(
      UserModule module, Provider<AddressListPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserContract.AddressListPresenter get() {
    // Each call asks presenterProvider afresh; the factory holds no presenter, so any sharing
    // comes from how that provider is scoped.
    return proxyProvideAddressListPresenter(module, presenterProvider.get());
  }

  public static UserModule_ProvideAddressListPresenterFactory create(
      UserModule module, Provider<AddressListPresenter> presenterProvider) {
    return new UserModule_ProvideAddressListPresenterFactory(module, presenterProvider);
  }

  public static UserContract.AddressListPresenter proxyProvideAddressListPresenter(
      UserModule instance, AddressListPresenter presenter) {
    // A null result raises a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideAddressListPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
