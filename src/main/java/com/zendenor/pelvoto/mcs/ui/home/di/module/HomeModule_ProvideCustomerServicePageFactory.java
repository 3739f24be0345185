/*
 * Exposes HomeModule.provideCustomerServicePage, which builds an MCardFragment, as a Factory that
 * needs nothing but the module.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.MCardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideCustomerServicePageFactory implements Factory<MCardFragment> {
  private final HomeModule module;

  public HomeModule_ProvideCustomerServicePageFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public MCardFragment get() {
    // Each call asks the module again, giving a new fragment per call unless the caller caches it.
    return proxyProvideCustomerServicePage(module);
  }

  public static HomeModule_ProvideCustomerServicePageFactory create(HomeModule module) {
    return new HomeModule_ProvideCustomerServicePageFactory(module);
  }

  /**
   * A null result fails here with a NullPointerException.
   */
  public static MCardFragment proxyProvideCustomerServicePage(HomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCustomerServicePage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
