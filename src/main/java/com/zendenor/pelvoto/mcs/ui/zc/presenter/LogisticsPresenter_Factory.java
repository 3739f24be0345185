/*
 * Creates LogisticsPresenter instances for injection by pairing a view provider with a model
 * provider. get asks both providers for their current objects, create builds the factory itself,
 * and newLogisticsPresenter skips the providers when the view and model are already in hand.
 */
package com.zendenor.pelvoto.mcs.ui.zc.presenter;

import com.zendenor.pelvoto.mcs.ui.zc.di.contract.LogisticsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticsPresenter_Factory implements Factory<LogisticsPresenter> {
  private final Provider<LogisticsContract.View> rootViewProvider;

  private final Provider<LogisticsContract.Model> modelProvider;

  public LogisticsPresenter_Factory(
      Provider<LogisticsContract.View> rootViewProvider,
      Provider<LogisticsContract.Model> modelProvider) {

    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public LogisticsPresenter get() {

    // A new presenter is made on every call; the factory keeps no instance.
    return new LogisticsPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static LogisticsPresenter_Factory create(
      Provider<LogisticsContract.View> rootViewProvider,
      Provider<LogisticsContract.Model> modelProvider) {
    return new LogisticsPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static LogisticsPresenter newLogisticsPresenter(LogisticsContract.View rootView,
      LogisticsContract.Model model) {
    return new LogisticsPresenter(rootView, model);
  }
}
