/*
 * Supplies a UserContract.UserInfoPresenter to Dagger by pulling a concrete UserInfoPresenter from
 * its provider and passing it to UserModule.provideUserInfoPresenter. create wires the module and
 * the provider together, and get performs that lookup on every call.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.presenter.UserInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserInfoPresenterFactory implements Factory<UserContract.UserInfoPresenter> {
  private final UserModule module;

  private final Provider<UserInfoPresenter> presenterProvider;

  public UserModule_ProvideUserInfoPresenterFactory(
      UserModule module, Provider<UserInfoPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserContract.UserInfoPresenter get() {
    // The concrete presenter is resolved lazily here rather than when the factory is built.
    return proxyProvideUserInfoPresenter(module, presenterProvider.get());
  }

  public static UserModule_ProvideUserInfoPresenterFactory create(
      UserModule module, Provider<UserInfoPresenter> presenterProvider) {
    return new UserModule_ProvideUserInfoPresenterFactory(module, presenterProvider);
  }

  public static UserContract.UserInfoPresenter proxyProvideUserInfoPresenter(
      UserModule instance, UserInfoPresenter presenter) {
    // Checks the module result, so a null presenter fails here with this message instead of later
    // in the view.
    return Preconditions.checkNotNull(
        instance.provideUserInfoPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
