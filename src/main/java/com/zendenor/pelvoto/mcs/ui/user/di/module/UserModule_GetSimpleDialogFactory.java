/*
 * Dagger factory for SimpleUiDialog. It gets a MilkExchangeView from viewProvider on each get()
 * and passes it, with the held UserModule, to getSimpleDialog.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_GetSimpleDialogFactory implements Factory<SimpleUiDialog> {
  private final UserModule module;

  private final Provider<UserContract.MilkExchangeView> viewProvider;

  public UserModule_GetSimpleDialogFactory(
      UserModule module, Provider<UserContract.MilkExchangeView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public SimpleUiDialog get() {
    // Holds no dialog between calls; every get() goes back to both the view provider and the
    // module.
    return proxyGetSimpleDialog(module, viewProvider.get());
  }

  public static UserModule_GetSimpleDialogFactory create(
      UserModule module, Provider<UserContract.MilkExchangeView> viewProvider) {
    return new UserModule_GetSimpleDialogFactory(module, viewProvider);
  }

  public static SimpleUiDialog proxyGetSimpleDialog(
      UserModule instance, UserContract.MilkExchangeView view) {
    // checkNotNull throws a NullPointerException with this message if the module returns null;
    // otherwise the dialog is returned as built.
    return Preconditions.checkNotNull(
        instance.getSimpleDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
