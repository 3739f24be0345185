/*
 * Dagger Factory that exposes a SplashPresenter as StartupContract.SplashPresenter. get() takes a
 * presenter from its provider and maps it through StartupModule.provideSplashPresenter, and the
 * static proxy enforces a non-null result with a NullPointerException. create() only stores the
 * module and the provider.
 */
package com.zendenor.pelvoto.mcs.ui.startup.di.module;

import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.ui.startup.presenter.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ProvideSplashPresenterFactory implements Factory<StartupContract.SplashPresenter> {
  private final StartupModule module;

  private final Provider<SplashPresenter> presenterProvider;

  public StartupModule_ProvideSplashPresenterFactory(StartupModule module,
      Provider<SplashPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StartupContract.SplashPresenter get() {
    // No instance is kept here, so repeated calls return whatever the stored provider yields each
    // time.
    return proxyProvideSplashPresenter(module, presenterProvider.get());
  }

  public static StartupModule_ProvideSplashPresenterFactory create(StartupModule module,
      Provider<SplashPresenter> presenterProvider) {
    return new StartupModule_ProvideSplashPresenterFactory(module, presenterProvider);
  }

  public static StartupContract.SplashPresenter proxyProvideSplashPresenter(StartupModule instance,
      SplashPresenter presenter) {
    return Preconditions.checkNotNull(instance.provideSplashPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
