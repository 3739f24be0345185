/*
 * Lets the dependency graph get the data manager through the Factory interface by calling the held
 * LibModule's provider method.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import com.zendenor.pelvoto.mcs.lib.work.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final LibModule module;

  public LibModule_ProvideDataManagerFactory(LibModule module) {
    this.module = module;
  }

  @Override
  public DataManager get() {
    // Delegates to the static proxy so callers holding only a module can use the same path.
    return proxyProvideDataManager(module);
  }

  public static LibModule_ProvideDataManagerFactory create(LibModule module) {
    return new LibModule_ProvideDataManagerFactory(module);
  }

  public static DataManager proxyProvideDataManager(LibModule instance) {
    // A null from the module's get() accessor becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
