/*
 * Exposes HomeModule.provideHomePage, which creates a HomepageFragment, as a Factory that needs
 * only the module.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.HomepageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomePageFactory implements Factory<HomepageFragment> {
  private final HomeModule module;

  public HomeModule_ProvideHomePageFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomepageFragment get() {
    // Each call produces a new fragment through the module.
    return proxyProvideHomePage(module);
  }

  public static HomeModule_ProvideHomePageFactory create(HomeModule module) {
    return new HomeModule_ProvideHomePageFactory(module);
  }

  /**
   * A null result throws a NullPointerException with the message shown.
   */
  public static HomepageFragment proxyProvideHomePage(HomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHomePage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
