/*
 * Dagger factory for SelectProductModel. create() returns one shared, stateless factory, while
 * get() and newSelectProductModel() each create a new model instance.
 */
package com.zendenor.pelvoto.mcs.ui.zc.model;

import dagger.internal.Factory;

public final class SelectProductModel_Factory implements Factory<SelectProductModel> {
  private static final SelectProductModel_Factory INSTANCE = new SelectProductModel_Factory();

  @Override
  public SelectProductModel get() {
    return new SelectProductModel();
  }

  public static SelectProductModel_Factory create() {
    return INSTANCE;
  }

  public static SelectProductModel newSelectProductModel() {
    return new SelectProductModel();
  }
}
