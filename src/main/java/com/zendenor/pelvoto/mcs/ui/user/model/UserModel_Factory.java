/*
 * Creates UserModel instances for Dagger. create returns one shared factory because the model has
 * no dependencies, while get and newUserModel each build a new UserModel.
 */
package com.zendenor.pelvoto.mcs.ui.user.model;

import dagger.internal.Factory;

public final class UserModel_Factory implements Factory<UserModel> {
  private static final UserModel_Factory INSTANCE = new UserModel_Factory();

  @Override
  public UserModel get() {
    return new UserModel();
  }

  public static UserModel_Factory create() {
    return INSTANCE;
  }

  public static UserModel newUserModel() {
    return new UserModel();
  }
}
