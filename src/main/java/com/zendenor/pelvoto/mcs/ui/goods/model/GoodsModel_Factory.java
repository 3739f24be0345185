/*
 * Builds GoodsModel instances for injection. The factory holds no state, so create hands out one
 * shared INSTANCE, while get and newGoodsModel each construct a new model.
 */
package com.zendenor.pelvoto.mcs.ui.goods.model;

import dagger.internal.Factory;

public final class GoodsModel_Factory implements Factory<GoodsModel> {
  private static final GoodsModel_Factory INSTANCE = new GoodsModel_Factory();

  @Override
  public GoodsModel get() {
    return new GoodsModel();
  }

  public static GoodsModel_Factory create() {
    return INSTANCE;
  }

  public static GoodsModel newGoodsModel() {
    return new GoodsModel();
  }
}
