/*
 * Lets the dependency graph get the update-check flag as a Boolean by calling the held
 * SettingsModule's provider method.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import dagger.internal.Factory;

public final class SettingsModule_ProvideOpenCheckUpdateFactory implements Factory<Boolean> {
  private final SettingsModule module;

  public SettingsModule_ProvideOpenCheckUpdateFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The boolean from the proxy is autoboxed to match the Factory<Boolean> type.
    return proxyProvideOpenCheckUpdate(module);
  }

  public static SettingsModule_ProvideOpenCheckUpdateFactory create(SettingsModule module) {
    return new SettingsModule_ProvideOpenCheckUpdateFactory(module);
  }

  public static boolean proxyProvideOpenCheckUpdate(SettingsModule instance) {
    // A primitive, so no null check applies.
    return instance.provideOpenCheckUpdate();
  }
}
