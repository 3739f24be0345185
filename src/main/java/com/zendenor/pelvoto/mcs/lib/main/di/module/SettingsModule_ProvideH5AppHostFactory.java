/*
 * Lets the dependency graph get the H5 host string through the Factory interface by calling the
 * held SettingsModule's provider method.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideH5AppHostFactory implements Factory<String> {
  private final SettingsModule module;

  public SettingsModule_ProvideH5AppHostFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The value is read from the builder at call time, not at module construction.
    return proxyProvideH5AppHost(module);
  }

  public static SettingsModule_ProvideH5AppHostFactory create(SettingsModule module) {
    return new SettingsModule_ProvideH5AppHostFactory(module);
  }

  public static String proxyProvideH5AppHost(SettingsModule instance) {
    // A host left null by an unmatched build type becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideH5AppHost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
