/*
 * Supplies a UserContract.UpdateAddressPresenter to Dagger by taking a concrete
 * UpdateAddressPresenter from its provider and passing it through
 * UserModule.provideUpdateAddressPresenter. create wires the module and the provider together, and
 * proxyProvideUpdateAddressPresenter performs the module call directly for callers that already
 * hold a presenter.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.presenter.UpdateAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUpdateAddressPresenterFactory implements Factory<UserContract.UpdateAddressPresenter> {
  private final UserModule module;

  private final Provider<UpdateAddressPresenter> presenterProvider;

  public UserModule_ProvideUpdateAddressPresenterFactory(
      UserModule module, Provider<UpdateAddressPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserContract.UpdateAddressPresenter get() {
    // The provider is asked again on each get call, so any reuse of one presenter instance comes
    // from how the provider given to create was built.
    return proxyProvideUpdateAddressPresenter(module, presenterProvider.get());
  }

  public static UserModule_ProvideUpdateAddressPresenterFactory create(
      UserModule module, Provider<UpdateAddressPresenter> presenterProvider) {
    return new UserModule_ProvideUpdateAddressPresenterFactory(module, presenterProvider);
  }

  public static UserContract.UpdateAddressPresenter proxyProvideUpdateAddressPresenter(
      UserModule instance, UpdateAddressPresenter presenter) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideUpdateAddressPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
