/*
 * Builds GiftDetailPresenter instances for injection: one provider supplies the view and the other
 * the model. Each get() asks both providers and constructs a new presenter. The static create
 * wraps the providers in a factory, while newGiftDetailPresenter builds a presenter from values
 * already resolved.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftDetailPresenter_Factory implements Factory<GiftDetailPresenter> {
  private final Provider<UserContract.GiftDetailView> rootViewProvider;

  private final Provider<UserContract.Model> modelProvider;

  @SuppressWarnings("WeakerAccess") public GiftDetailPresenter_Factory(
      Provider<UserContract.GiftDetailView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Returns a new presenter on every call; nothing is cached in this class.
   */
  @Override public GiftDetailPresenter get() {
    return new GiftDetailPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static GiftDetailPresenter_Factory create(
      Provider<UserContract.GiftDetailView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    return new GiftDetailPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static GiftDetailPresenter newGiftDetailPresenter(UserContract.GiftDetailView mRootView,
      UserContract.Model mModel) {
    return new GiftDetailPresenter(mRootView, mModel);
  }
}
