/*
 * Dagger factory for GiftListAdapter. It fetches a GiftListView from viewProvider on each get()
 * and hands it to UserModule.getGiftListAdapter through the static proxy, which rejects a null
 * result.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.adapter.GiftListAdapter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_GetGiftListAdapterFactory implements Factory<GiftListAdapter> {
  private final UserModule module;

  private final Provider<UserContract.GiftListView> viewProvider;

  public UserModule_GetGiftListAdapterFactory(
      UserModule module, Provider<UserContract.GiftListView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public GiftListAdapter get() {
    // Because the module caches the adapter, repeated get() calls on one module return the same
    // adapter: the first view's activity builds it and later views are ignored.
    return proxyGetGiftListAdapter(module, viewProvider.get());
  }

  public static UserModule_GetGiftListAdapterFactory create(
      UserModule module, Provider<UserContract.GiftListView> viewProvider) {
    return new UserModule_GetGiftListAdapterFactory(module, viewProvider);
  }

  public static GiftListAdapter proxyGetGiftListAdapter(
      UserModule instance, UserContract.GiftListView view) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.getGiftListAdapter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
