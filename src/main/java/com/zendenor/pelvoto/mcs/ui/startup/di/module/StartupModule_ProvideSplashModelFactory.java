/*
 * Dagger Factory that exposes a StartupModel as StartupContract.Model by passing the provider's
 * model through StartupModule.provideSplashModel. The static proxy wraps the call in a non-null
 * check, so a null from the module fails with a NullPointerException instead of reaching the
 * presenters that take the model.
 */
package com.zendenor.pelvoto.mcs.ui.startup.di.module;

import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.ui.startup.model.StartupModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ProvideSplashModelFactory implements Factory<StartupContract.Model> {
  private final StartupModule module;

  private final Provider<StartupModel> modelProvider;

  public StartupModule_ProvideSplashModelFactory(StartupModule module,
      Provider<StartupModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StartupContract.Model get() {
    // This class keeps no model; which instance arrives depends on the provider given to create().
    return proxyProvideSplashModel(module, modelProvider.get());
  }

  public static StartupModule_ProvideSplashModelFactory create(StartupModule module,
      Provider<StartupModel> modelProvider) {
    return new StartupModule_ProvideSplashModelFactory(module, modelProvider);
  }

  public static StartupContract.Model proxyProvideSplashModel(StartupModule instance,
      StartupModel model) {
    return Preconditions.checkNotNull(instance.provideSplashModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
