/*
 * Supplies the staff-buy-area presenter contract by taking a concrete StaffBuyAreaPresenter from a
 * provider and passing it to GoodsModule.provideStaffBuyAreaPresenter. The get method, the create
 * method and the static proxy all follow that path, so the module method decides which object is
 * returned for the contract type.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.module;

import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.StaffBuyAreaPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideStaffBuyAreaPresenterFactory implements Factory<GoodsContract.StaffBuyAreaPresenter> {
  private final GoodsModule module;

  private final Provider<StaffBuyAreaPresenter> presenterProvider;

  public GoodsModule_ProvideStaffBuyAreaPresenterFactory(GoodsModule module,
      Provider<StaffBuyAreaPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GoodsContract.StaffBuyAreaPresenter get() {
    // Each call asks the provider for a presenter again. The call goes through the static proxy,
    // so both entry points apply the same null check.
    return proxyProvideStaffBuyAreaPresenter(module, presenterProvider.get());
  }

  public static GoodsModule_ProvideStaffBuyAreaPresenterFactory create(GoodsModule module,
      Provider<StaffBuyAreaPresenter> presenterProvider) {
    return new GoodsModule_ProvideStaffBuyAreaPresenterFactory(module, presenterProvider);
  }

  public static GoodsContract.StaffBuyAreaPresenter proxyProvideStaffBuyAreaPresenter(
      GoodsModule instance, StaffBuyAreaPresenter presenter) {
    // If the module method returns null, the call fails here with the given message rather than
    // passing null on to the injection site.
    return Preconditions.checkNotNull(
        instance.provideStaffBuyAreaPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
