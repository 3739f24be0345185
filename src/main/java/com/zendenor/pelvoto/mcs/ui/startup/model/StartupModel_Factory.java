/*
 * Dagger Factory for StartupModel, which has a no-argument constructor. create() always returns
 * the one shared factory, while each get() builds a new model.
 */
package com.zendenor.pelvoto.mcs.ui.startup.model;

import dagger.internal.Factory;

public final class StartupModel_Factory implements Factory<StartupModel> {
  private static final StartupModel_Factory INSTANCE = new StartupModel_Factory();

  @Override
  public StartupModel get() {
    return newStartupModel();
  }

  public static StartupModel_Factory create() {
    return INSTANCE;
  }

  public static StartupModel newStartupModel() {
    return new StartupModel();
  }
}
