/*
 * Dagger factory for LogisticsModel. create() always returns the single shared factory, and get()
 * and newLogisticsModel() each construct a fresh model.
 */
package com.zendenor.pelvoto.mcs.ui.zc.model;

import dagger.internal.Factory;

public final class LogisticsModel_Factory implements Factory<LogisticsModel> {
  private static final LogisticsModel_Factory INSTANCE = new LogisticsModel_Factory();

  @Override
  public LogisticsModel get() {
    return new LogisticsModel();
  }

  public static LogisticsModel_Factory create() {
    return INSTANCE;
  }

  public static LogisticsModel newLogisticsModel() {
    return new LogisticsModel();
  }
}
