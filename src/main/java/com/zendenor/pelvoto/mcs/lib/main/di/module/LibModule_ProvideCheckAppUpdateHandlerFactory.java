/*
 * Lets the dependency graph get the app-update handler through the Factory interface by calling
 * the held LibModule's provider method.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import com.zendenor.pelvoto.mcs.lib.work.handler.CheckAppUpdateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibModule_ProvideCheckAppUpdateHandlerFactory implements Factory<CheckAppUpdateHandler> {
  private final LibModule module;

  public LibModule_ProvideCheckAppUpdateHandlerFactory(LibModule module) {
    this.module = module;
  }

  @Override
  public CheckAppUpdateHandler get() {
    // Each call reaches the module again, and that method creates a new handler, so reuse relies
    // on the singleton scope.
    return proxyProvideCheckAppUpdateHandler(module);
  }

  public static LibModule_ProvideCheckAppUpdateHandlerFactory create(LibModule module) {
    return new LibModule_ProvideCheckAppUpdateHandlerFactory(module);
  }

  public static CheckAppUpdateHandler proxyProvideCheckAppUpdateHandler(LibModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCheckAppUpdateHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
