/*
 * Lets the dependency graph get the manual SSL certificate flag as a Boolean by calling the held
 * SettingsModule's provider method.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import dagger.internal.Factory;

public final class SettingsModule_ProvideManualSSLCertFactory implements Factory<Boolean> {
  private final SettingsModule module;

  public SettingsModule_ProvideManualSSLCertFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The boolean from the proxy is autoboxed to match the Factory<Boolean> type.
    return proxyProvideManualSSLCert(module);
  }

  public static SettingsModule_ProvideManualSSLCertFactory create(SettingsModule module) {
    return new SettingsModule_ProvideManualSSLCertFactory(module);
  }

  public static boolean proxyProvideManualSSLCert(SettingsModule instance) {
    // A primitive, so no null check applies.
    return instance.provideManualSSLCert();
  }
}
