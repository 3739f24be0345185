/*
 * Builds MilkExchangePresenter instances for injection from a view provider and a model provider.
 * Each get() asks both providers and constructs a new presenter. The static create wraps the
 * providers in a factory, and newMilkExchangePresenter builds one from values already resolved.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MilkExchangePresenter_Factory implements Factory<MilkExchangePresenter> {
  private final Provider<UserContract.MilkExchangeView> rootViewProvider;

  private final Provider<UserContract.Model> modelProvider;

  @SuppressWarnings("WeakerAccess") public MilkExchangePresenter_Factory(
      Provider<UserContract.MilkExchangeView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Returns a new presenter on every call; nothing is cached in this class.
   */
  @Override public MilkExchangePresenter get() {
    return new MilkExchangePresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static MilkExchangePresenter_Factory create(
      Provider<UserContract.MilkExchangeView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    return new MilkExchangePresenter_Factory(rootViewProvider, modelProvider);
  }

  public static MilkExchangePresenter newMilkExchangePresenter(
      UserContract.MilkExchangeView mRootView, UserContract.Model mModel) {
    return new MilkExchangePresenter(mRootView, mModel);
  }
}
