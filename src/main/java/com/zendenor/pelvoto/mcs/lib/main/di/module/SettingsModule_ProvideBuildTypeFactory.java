/*
 * Lets the dependency graph get the build type through the Factory interface by calling the held
 * SettingsModule's provider method.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import com.zendenor.pelvoto.mcs.lib.facade.Library;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideBuildTypeFactory implements Factory<Library.BuildType> {
  private final SettingsModule module;

  public SettingsModule_ProvideBuildTypeFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public Library.BuildType get() {
    // Delegates to the static proxy so callers holding only a module can use the same path.
    return proxyProvideBuildType(module);
  }

  public static SettingsModule_ProvideBuildTypeFactory create(SettingsModule module) {
    return new SettingsModule_ProvideBuildTypeFactory(module);
  }

  public static Library.BuildType proxyProvideBuildType(SettingsModule instance) {
    // Throws a NullPointerException with this message if the module's stored build type is null.
    return Preconditions.checkNotNull(instance.provideBuildType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
