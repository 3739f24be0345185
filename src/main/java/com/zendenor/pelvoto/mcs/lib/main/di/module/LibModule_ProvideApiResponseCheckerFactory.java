/*
 * Lets the dependency graph get the response checker through the Factory interface by calling the
 * held LibModule's provider method.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import com.zendenor.pelvoto.mcs.lib.api.interceptor.ApiResponseChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibModule_ProvideApiResponseCheckerFactory implements Factory<ApiResponseChecker> {
  private final LibModule module;

  public LibModule_ProvideApiResponseCheckerFactory(LibModule module) {
    this.module = module;
  }

  @Override
  public ApiResponseChecker get() {
    // Each call goes through the module again; the singleton scope, not this class, keeps one
    // instance.
    return proxyProvideApiResponseChecker(module);
  }

  public static LibModule_ProvideApiResponseCheckerFactory create(LibModule module) {
    return new LibModule_ProvideApiResponseCheckerFactory(module);
  }

  public static ApiResponseChecker proxyProvideApiResponseChecker(LibModule instance) {
    // checkNotNull passes the checker through, or throws a NullPointerException with this message
    // if the module returned null.
    return Preconditions.checkNotNull(instance.provideApiResponseChecker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
