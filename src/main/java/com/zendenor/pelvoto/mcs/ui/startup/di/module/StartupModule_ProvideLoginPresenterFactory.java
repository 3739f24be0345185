/*
 * Dagger Factory that exposes a LoginPresenter as StartupContract.LoginPresenter. get() obtains a
 * presenter from its provider and passes it through StartupModule.provideLoginPresenter, and the
 * static proxy turns a null result into a NullPointerException. create() only stores the module
 * and the provider, while the static proxy can also be called directly with a presenter already at
 * hand.
 */
package com.zendenor.pelvoto.mcs.ui.startup.di.module;

import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.ui.startup.presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ProvideLoginPresenterFactory implements Factory<StartupContract.LoginPresenter> {
  private final StartupModule module;

  private final Provider<LoginPresenter> presenterProvider;

  public StartupModule_ProvideLoginPresenterFactory(StartupModule module,
      Provider<LoginPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StartupContract.LoginPresenter get() {
    // A fresh lookup on each call; whether the same presenter comes back depends on the provider
    // passed to create().
    return proxyProvideLoginPresenter(module, presenterProvider.get());
  }

  public static StartupModule_ProvideLoginPresenterFactory create(StartupModule module,
      Provider<LoginPresenter> presenterProvider) {
    return new StartupModule_ProvideLoginPresenterFactory(module, presenterProvider);
  }

  public static StartupContract.LoginPresenter proxyProvideLoginPresenter(StartupModule instance,
      LoginPresenter presenter) {
    return Preconditions.checkNotNull(instance.provideLoginPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
