/*
 * Supplies the UserContract.Model binding to Dagger: get asks the UserModel provider for an
 * instance and hands it to UserModule.provideModel. proxyProvideModel exposes the same step
 * statically, taking a ready UserModel.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideModelFactory implements Factory<UserContract.Model> {
  private final UserModule module;

  private final Provider<UserModel> modelProvider;

  public UserModule_ProvideModelFactory(UserModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.Model get() {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static UserModule_ProvideModelFactory create(
      UserModule module, Provider<UserModel> modelProvider) {
    return new UserModule_ProvideModelFactory(module, modelProvider);
  }

  public static UserContract.Model proxyProvideModel(UserModule instance, UserModel model) {
    // Fails fast with a NullPointerException if provideModel returns null, because the binding is
    // not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
