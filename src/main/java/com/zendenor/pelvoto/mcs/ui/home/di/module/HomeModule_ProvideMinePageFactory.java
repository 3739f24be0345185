/*
 * Supplies the MinePageFragment by calling HomeModule.provideMinePage on each get(). It has no
 * other inputs, so the module is its only state, and the static proxy runs the same call without a
 * factory.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.MinePageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideMinePageFactory implements Factory<MinePageFragment> {
  private final HomeModule module;

  public HomeModule_ProvideMinePageFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public MinePageFragment get() {
    return proxyProvideMinePage(module);
  }

  public static HomeModule_ProvideMinePageFactory create(HomeModule module) {
    return new HomeModule_ProvideMinePageFactory(module);
  }

  public static MinePageFragment proxyProvideMinePage(HomeModule instance) {
    // A null from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideMinePage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
