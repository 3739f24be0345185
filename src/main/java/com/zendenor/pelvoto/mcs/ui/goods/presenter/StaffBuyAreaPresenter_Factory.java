/*
 * Creates StaffBuyAreaPresenter instances from view and model providers. The presenter has no
 * field dependencies, so get() and newStaffBuyAreaPresenter both just call the constructor.
 */
package com.zendenor.pelvoto.mcs.ui.goods.presenter;

import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffBuyAreaPresenter_Factory implements Factory<StaffBuyAreaPresenter> {
  private final Provider<GoodsContract.StaffBuyAreaView> rootViewProvider;

  private final Provider<GoodsContract.Model> modelProvider;

  public StaffBuyAreaPresenter_Factory(
      Provider<GoodsContract.StaffBuyAreaView> rootViewProvider,
      Provider<GoodsContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public StaffBuyAreaPresenter get() {
    // Each call takes fresh values from both providers and returns a new presenter.
    return new StaffBuyAreaPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static StaffBuyAreaPresenter_Factory create(
      Provider<GoodsContract.StaffBuyAreaView> rootViewProvider,
      Provider<GoodsContract.Model> modelProvider) {
    return new StaffBuyAreaPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static StaffBuyAreaPresenter newStaffBuyAreaPresenter(
      GoodsContract.StaffBuyAreaView rootView, GoodsContract.Model model) {
    return new StaffBuyAreaPresenter(rootView, model);
  }
}
