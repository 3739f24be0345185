/*
 * Dagger factory for EditTextDialog. Its get() takes the current UserInfoView from viewProvider
 * and passes it, together with the held UserModule, to the module's getEditTextDialog. The static
 * create method builds the factory, and the static proxy method calls the provider method
 * directly.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.view.dialog.EditTextDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_GetEditTextDialogFactory implements Factory<EditTextDialog> {
  private final UserModule module;

  private final Provider<UserContract.UserInfoView> viewProvider;

  public UserModule_GetEditTextDialogFactory(
      UserModule module, Provider<UserContract.UserInfoView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditTextDialog get() {
    // Asks viewProvider again on every call, so the view comes from whatever that provider returns
    // at this moment.
    return proxyGetEditTextDialog(module, viewProvider.get());
  }

  public static UserModule_GetEditTextDialogFactory create(
      UserModule module, Provider<UserContract.UserInfoView> viewProvider) {
    return new UserModule_GetEditTextDialogFactory(module, viewProvider);
  }

  public static EditTextDialog proxyGetEditTextDialog(
      UserModule instance, UserContract.UserInfoView view) {
    // A null result becomes a NullPointerException carrying this message, because the binding is
    // not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.getEditTextDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
