/*
 * Exposes HomeModule.provideFindPage as a Factory<FindFragment>. The module method reads none of
 * the module's fields.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.FindFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideFindPageFactory implements Factory<FindFragment> {
  private final HomeModule module;

  public HomeModule_ProvideFindPageFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public FindFragment get() {
    // Each call produces a fresh FindFragment from the module.
    return proxyProvideFindPage(module);
  }

  public static HomeModule_ProvideFindPageFactory create(HomeModule module) {
    return new HomeModule_ProvideFindPageFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException here.
   */
  public static FindFragment proxyProvideFindPage(HomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFindPage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
