/*
 * Lets the dependency graph get the crash-report flag as a Boolean by calling the held
 * SettingsModule's provider method.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import dagger.internal.Factory;

public final class SettingsModule_ProvideReportCrashInfoFactory implements Factory<Boolean> {
  private final SettingsModule module;

  public SettingsModule_ProvideReportCrashInfoFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The boolean from the proxy is autoboxed to match the Factory<Boolean> type.
    return proxyProvideReportCrashInfo(module);
  }

  public static SettingsModule_ProvideReportCrashInfoFactory create(SettingsModule module) {
    return new SettingsModule_ProvideReportCrashInfoFactory(module);
  }

  public static boolean proxyProvideReportCrashInfo(SettingsModule instance) {
    // A primitive, so no null check applies.
    return instance.provideReportCrashInfo();
  }
}
