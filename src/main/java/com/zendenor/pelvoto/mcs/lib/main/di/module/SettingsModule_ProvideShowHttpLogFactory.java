/*
 * Lets the dependency graph get the HTTP-log flag as a Boolean by calling the held
 * SettingsModule's provider method.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import dagger.internal.Factory;

public final class SettingsModule_ProvideShowHttpLogFactory implements Factory<Boolean> {
  private final SettingsModule module;

  public SettingsModule_ProvideShowHttpLogFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The boolean from the proxy is autoboxed to match the Factory<Boolean> type.
    return proxyProvideShowHttpLog(module);
  }

  public static SettingsModule_ProvideShowHttpLogFactory create(SettingsModule module) {
    return new SettingsModule_ProvideShowHttpLogFactory(module);
  }

  public static boolean proxyProvideShowHttpLog(SettingsModule instance) {
    // A primitive, so no null check applies.
    return instance.provideShowHttpLog();
  }
}
