/*
 * Dagger Factory for LoginPresenter: each get() reads the login view and the model from their
 * providers and passes them to the constructor, so every call produces a new presenter. create()
 * only stores the two providers, and the static newLoginPresenter builds a presenter from
 * instances already at hand.
 */
package com.zendenor.pelvoto.mcs.ui.startup.presenter;

import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<StartupContract.LoginView> rootViewProvider;

  private final Provider<StartupContract.Model> modelProvider;

  public LoginPresenter_Factory(Provider<StartupContract.LoginView> rootViewProvider,
      Provider<StartupContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginPresenter get() {
    // The view is read before the model, matching the constructor's parameter order.
    return newLoginPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<StartupContract.LoginView> rootViewProvider,
      Provider<StartupContract.Model> modelProvider) {
    return new LoginPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static LoginPresenter newLoginPresenter(StartupContract.LoginView rootView,
      StartupContract.Model model) {
    return new LoginPresenter(rootView, model);
  }
}
