/*
 * Lets the dependency graph get the refresh-token handler through the Factory interface by calling
 * the held LibModule's provider method.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import com.zendenor.pelvoto.mcs.lib.work.handler.RefreshTokenHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibModule_ProvideRefreshTokenHandlerFactory implements Factory<RefreshTokenHandler> {
  private final LibModule module;

  public LibModule_ProvideRefreshTokenHandlerFactory(LibModule module) {
    this.module = module;
  }

  @Override
  public RefreshTokenHandler get() {
    // Each call reattaches the module's stored callback, so reuse relies on the singleton scope.
    return proxyProvideRefreshTokenHandler(module);
  }

  public static LibModule_ProvideRefreshTokenHandlerFactory create(LibModule module) {
    return new LibModule_ProvideRefreshTokenHandlerFactory(module);
  }

  public static RefreshTokenHandler proxyProvideRefreshTokenHandler(LibModule instance) {
    // A null from setCallback's chain becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRefreshTokenHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
