/*
 * Builds UpdateAddressPresenter instances for injection from a view provider and a model provider.
 * Each get() asks both providers and constructs a new presenter. The static create wraps the
 * providers in a factory, and newUpdateAddressPresenter builds one from values already resolved.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAddressPresenter_Factory implements Factory<UpdateAddressPresenter> {
  private final Provider<UserContract.UpdateAddressView> rootViewProvider;

  private final Provider<UserContract.Model> modelProvider;

  @SuppressWarnings("WeakerAccess") public UpdateAddressPresenter_Factory(
      Provider<UserContract.UpdateAddressView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Returns a new presenter on every call; nothing is cached in this class.
   */
  @Override public UpdateAddressPresenter get() {
    return new UpdateAddressPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static UpdateAddressPresenter_Factory create(
      Provider<UserContract.UpdateAddressView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    return new UpdateAddressPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static UpdateAddressPresenter newUpdateAddressPresenter(
      UserContract.UpdateAddressView mRootView, UserContract.Model mModel) {
    return new UpdateAddressPresenter(mRootView, mModel);
  }
}
