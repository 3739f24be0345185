/*
 * Builds ExchangeResultPresenter for Dagger from a view provider and a model provider. get
 * resolves both providers each time and constructs a new presenter. create wraps the providers,
 * and newExchangeResultPresenter builds one directly from a view and model already in hand.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeResultPresenter_Factory implements Factory<ExchangeResultPresenter> {
  private final Provider<UserContract.ExchangeResultView> rootViewProvider;

  private final Provider<UserContract.Model> modelProvider;

  public ExchangeResultPresenter_Factory(
      Provider<UserContract.ExchangeResultView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExchangeResultPresenter get() {
    // Each call yields a separate presenter with no card id until its onCreate reads the intent.
    return new ExchangeResultPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static ExchangeResultPresenter_Factory create(
      Provider<UserContract.ExchangeResultView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    return new ExchangeResultPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static ExchangeResultPresenter newExchangeResultPresenter(
      UserContract.ExchangeResultView rootView, UserContract.Model model) {
    return new ExchangeResultPresenter(rootView, model);
  }
}
