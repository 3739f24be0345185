/*
 * Builds UserInfoPresenter instances for injection from a view provider and a model provider. Each
 * get() asks both providers and constructs a new presenter. The static create wraps the providers
 * in a factory, and newUserInfoPresenter builds one from values already resolved.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<UserContract.UserInfoView> rootViewProvider;

  private final Provider<UserContract.Model> modelProvider;

  @SuppressWarnings("WeakerAccess") public UserInfoPresenter_Factory(
      Provider<UserContract.UserInfoView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Returns a new presenter on every call; nothing is cached in this class.
   */
  @Override public UserInfoPresenter get() {
    return new UserInfoPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static UserInfoPresenter_Factory create(
      Provider<UserContract.UserInfoView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    return new UserInfoPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static UserInfoPresenter newUserInfoPresenter(UserContract.UserInfoView mRootView,
      UserContract.Model mModel) {
    return new UserInfoPresenter(mRootView, mModel);
  }
}
