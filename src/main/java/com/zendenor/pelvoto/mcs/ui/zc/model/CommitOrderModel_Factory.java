/*
 * Dagger factory for CommitOrderModel. create() returns one shared, stateless factory, while get()
 * and newCommitOrderModel() each build a new model.
 */
package com.zendenor.pelvoto.mcs.ui.zc.model;

import dagger.internal.Factory;

public final class CommitOrderModel_Factory implements Factory<CommitOrderModel> {
  private static final CommitOrderModel_Factory INSTANCE = new CommitOrderModel_Factory();

  @Override
  public CommitOrderModel get() {
    return new CommitOrderModel();
  }

  public static CommitOrderModel_Factory create() {
    return INSTANCE;
  }

  public static CommitOrderModel newCommitOrderModel() {
    return new CommitOrderModel();
  }
}
