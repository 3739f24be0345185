/*
 * Dagger factory for AddressListAdapter. Each get() reads an AddressListView from viewProvider and
 * calls UserModule.provideAddressListAdapter through the static proxy, which rejects a null
 * result.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.adapter.AddressListAdapter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideAddressListAdapterFactory
    implements Factory<AddressListAdapter> {
  private final UserModule module;

  private final Provider<UserContract.AddressListView> viewProvider;

  public UserModule_ProvideAddressListAdapterFactory(
      UserModule module, Provider<UserContract.AddressListView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddressListAdapter get() {
    // Unlike the gift adapter, the module keeps no copy, so every get() yields a new adapter with
    // an empty list and the module's click listener, which is null if the module was built without
    // one.
    return proxyProvideAddressListAdapter(module, viewProvider.get());
  }

  public static UserModule_ProvideAddressListAdapterFactory create(
      UserModule module, Provider<UserContract.AddressListView> viewProvider) {
    return new UserModule_ProvideAddressListAdapterFactory(module, viewProvider);
  }

  public static AddressListAdapter proxyProvideAddressListAdapter(
      UserModule instance, UserContract.AddressListView view) {
    // Null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAddressListAdapter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
