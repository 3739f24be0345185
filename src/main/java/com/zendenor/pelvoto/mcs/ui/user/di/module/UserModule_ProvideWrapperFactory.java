/*
 * Builds the HeaderAndFooterWrapper for the gift list by passing the GiftListView from its
 * provider to UserModule.provideWrapper. create stores the module and the view provider, and get
 * asks the provider for the view on every call.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.kit.rv.HeaderAndFooterWrapper;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideWrapperFactory implements Factory<HeaderAndFooterWrapper> {
  private final UserModule module;

  private final Provider<UserContract.GiftListView> viewProvider;

  public UserModule_ProvideWrapperFactory(
      UserModule module, Provider<UserContract.GiftListView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public HeaderAndFooterWrapper get() {
    // The view is fetched only at this point, so the wrapper is built around whichever
    // GiftListView the provider returns now.
    return proxyProvideWrapper(module, viewProvider.get());
  }

  public static UserModule_ProvideWrapperFactory create(
      UserModule module, Provider<UserContract.GiftListView> viewProvider) {
    return new UserModule_ProvideWrapperFactory(module, viewProvider);
  }

  public static HeaderAndFooterWrapper proxyProvideWrapper(
      UserModule instance, UserContract.GiftListView view) {
    // A null wrapper from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideWrapper(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
