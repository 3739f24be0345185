/*
 * Lets the dependency graph get the API base URL through the Factory interface by calling the held
 * SettingsModule's provider method.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class SettingsModule_ProvideApiBaseUrlFactory implements Factory<HttpUrl> {
  private final SettingsModule module;

  public SettingsModule_ProvideApiBaseUrlFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // The module may return its fallback URL or the builder's value, depending on what was set.
    return proxyProvideApiBaseUrl(module);
  }

  public static SettingsModule_ProvideApiBaseUrlFactory create(SettingsModule module) {
    return new SettingsModule_ProvideApiBaseUrlFactory(module);
  }

  public static HttpUrl proxyProvideApiBaseUrl(SettingsModule instance) {
    // A null URL, from a malformed string or an unmatched build type, becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApiBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
