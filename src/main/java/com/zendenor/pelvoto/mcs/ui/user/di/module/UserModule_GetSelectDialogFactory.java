/*
 * Dagger factory for SelectRegionDialog. Its get() reads an UpdateAddressView from viewProvider
 * and calls UserModule.getSelectDialog through proxyGetSelectDialog; create builds the factory
 * from a module and a provider.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SelectRegionDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_GetSelectDialogFactory implements Factory<SelectRegionDialog> {
  private final UserModule module;

  private final Provider<UserContract.UpdateAddressView> viewProvider;

  public UserModule_GetSelectDialogFactory(
      UserModule module, Provider<UserContract.UpdateAddressView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectRegionDialog get() {
    // The module method allocates a new dialog each time, so this factory by itself returns a
    // fresh SelectRegionDialog on every get().
    return proxyGetSelectDialog(module, viewProvider.get());
  }

  public static UserModule_GetSelectDialogFactory create(
      UserModule module, Provider<UserContract.UpdateAddressView> viewProvider) {
    return new UserModule_GetSelectDialogFactory(module, viewProvider);
  }

  public static SelectRegionDialog proxyGetSelectDialog(
      UserModule instance, UserContract.UpdateAddressView view) {
    // Turns a null dialog into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.getSelectDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
