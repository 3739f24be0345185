/*
 * Dagger Factory that supplies the launch agreement dialog: get() fetches the current splash view
 * from its provider and hands it to StartupModule.provideLaunchAgreementDialog through the static
 * proxy. The proxy turns a null result into a NullPointerException with the message shown, because
 * the provider method is not marked nullable. create() builds a factory from the module and the
 * view provider.
 */
package com.zendenor.pelvoto.mcs.ui.startup.di.module;

import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ProvideLaunchAgreementDialogFactory implements Factory<SimpleUiDialog> {
  private final StartupModule module;

  private final Provider<StartupContract.SplashView> viewProvider;

  public StartupModule_ProvideLaunchAgreementDialogFactory(StartupModule module,
      Provider<StartupContract.SplashView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public SimpleUiDialog get() {
    // The view is fetched and a new dialog is built on every call, since the module method creates
    // a fresh SimpleUiDialog each time.
    return proxyProvideLaunchAgreementDialog(module, viewProvider.get());
  }

  public static StartupModule_ProvideLaunchAgreementDialogFactory create(StartupModule module,
      Provider<StartupContract.SplashView> viewProvider) {
    return new StartupModule_ProvideLaunchAgreementDialogFactory(module, viewProvider);
  }

  public static SimpleUiDialog proxyProvideLaunchAgreementDialog(StartupModule instance,
      StartupContract.SplashView view) {
    return Preconditions.checkNotNull(instance.provideLaunchAgreementDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
