/*
 * Lets the dependency graph get the request timeout as an Integer by calling the held
 * SettingsModule's provider method.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import dagger.internal.Factory;

public final class SettingsModule_ProvideApiTimeoutSecFactory implements Factory<Integer> {
  private final SettingsModule module;

  public SettingsModule_ProvideApiTimeoutSecFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int from the proxy is autoboxed to match the Factory<Integer> type.
    return proxyProvideApiTimeoutSec(module);
  }

  public static SettingsModule_ProvideApiTimeoutSecFactory create(SettingsModule module) {
    return new SettingsModule_ProvideApiTimeoutSecFactory(module);
  }

  /**
   * No null check is needed because an int cannot be null.
   */
  public static int proxyProvideApiTimeoutSec(SettingsModule instance) {
    return instance.provideApiTimeoutSec();
  }
}
