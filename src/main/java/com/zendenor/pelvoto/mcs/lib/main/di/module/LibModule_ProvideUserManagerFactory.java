/*
 * Lets the dependency graph get the user manager through the Factory interface by calling the held
 * LibModule's provider method.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import com.zendenor.pelvoto.mcs.lib.work.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final LibModule module;

  public LibModule_ProvideUserManagerFactory(LibModule module) {
    this.module = module;
  }

  @Override
  public UserManager get() {
    // Delegates to the static proxy so callers holding only a module can use the same path.
    return proxyProvideUserManager(module);
  }

  public static LibModule_ProvideUserManagerFactory create(LibModule module) {
    return new LibModule_ProvideUserManagerFactory(module);
  }

  public static UserManager proxyProvideUserManager(LibModule instance) {
    // A null from the module's get() accessor becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
