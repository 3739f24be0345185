/*
 * Creates HomeModel instances: create() hands out one shared factory, while get() and
 * newHomeModel() each construct a new model.
 */
package com.zendenor.pelvoto.mcs.ui.home.model;

import dagger.internal.Factory;

public final class HomeModel_Factory implements Factory<HomeModel> {
  private static final HomeModel_Factory INSTANCE = new HomeModel_Factory();

  @Override
  public HomeModel get() {
    return new HomeModel();
  }

  public static HomeModel_Factory create() {
    return INSTANCE;
  }

  public static HomeModel newHomeModel() {
    return new HomeModel();
  }
}
