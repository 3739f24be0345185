/*
 * Builds AboutAppPresenter for Dagger from a view provider and a model provider. get resolves both
 * providers on every call and constructs a new presenter. create wraps the providers, and
 * newAboutAppPresenter builds a presenter directly from a view and model already in hand.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutAppPresenter_Factory implements Factory<AboutAppPresenter> {
  private final Provider<UserContract.AboutAppView> rootViewProvider;

  private final Provider<UserContract.Model> modelProvider;

  public AboutAppPresenter_Factory(
      Provider<UserContract.AboutAppView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutAppPresenter get() {
    // Both dependencies are fetched at call time, in view-then-model order, matching the
    // constructor's parameter order.
    return new AboutAppPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static AboutAppPresenter_Factory create(
      Provider<UserContract.AboutAppView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    return new AboutAppPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static AboutAppPresenter newAboutAppPresenter(
      UserContract.AboutAppView rootView, UserContract.Model model) {
    return new AboutAppPresenter(rootView, model);
  }
}
