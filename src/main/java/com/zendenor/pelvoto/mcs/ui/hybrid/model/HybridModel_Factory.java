/*
 * Dagger factory for HybridModel: the constructor takes no dependencies, so one shared stateless
 * INSTANCE is enough, while get() and newHybridModel() each build a fresh model.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.model;

import dagger.internal.Factory;

public final class HybridModel_Factory implements Factory<HybridModel> {
  private static final HybridModel_Factory INSTANCE = new HybridModel_Factory();

  @Override
  public HybridModel get() {
    return new HybridModel();
  }

  public static HybridModel_Factory create() {
    return INSTANCE;
  }

  public static HybridModel newHybridModel() {
    return new HybridModel();
  }
}
