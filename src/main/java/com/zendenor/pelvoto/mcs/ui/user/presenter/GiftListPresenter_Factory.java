/*
 * Builds GiftListPresenter instances for injection from a view provider and a model provider. Each
 * get() asks both providers and constructs a new presenter. The static create wraps the providers
 * in a factory, and newGiftListPresenter builds one from values already resolved.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftListPresenter_Factory implements Factory<GiftListPresenter> {
  private final Provider<UserContract.GiftListView> rootViewProvider;

  private final Provider<UserContract.Model> modelProvider;

  @SuppressWarnings("WeakerAccess") public GiftListPresenter_Factory(
      Provider<UserContract.GiftListView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Returns a new presenter on every call; nothing is cached in this class.
   */
  @Override public GiftListPresenter get() {
    return new GiftListPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static GiftListPresenter_Factory create(
      Provider<UserContract.GiftListView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    return new GiftListPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static GiftListPresenter newGiftListPresenter(UserContract.GiftListView mRootView,
      UserContract.Model mModel) {
    return new GiftListPresenter(mRootView, mModel);
  }
}
