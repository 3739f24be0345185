/*
 * Fills the injected members of a StaffBuyAreaActivity. Each injectMembers call asks both
 * providers for a value and passes it to the BaseActivity_MembersInjector helpers, which set the
 * presenter and the UI-thread Observable.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class StaffBuyAreaActivity_MembersInjector implements MembersInjector<StaffBuyAreaActivity> {
  private final Provider<GoodsContract.StaffBuyAreaPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  public StaffBuyAreaActivity_MembersInjector(
      Provider<GoodsContract.StaffBuyAreaPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
  }

  public static MembersInjector<StaffBuyAreaActivity> create(
      Provider<GoodsContract.StaffBuyAreaPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    return new StaffBuyAreaActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider);
  }

  @Override
  public void injectMembers(StaffBuyAreaActivity instance) {
    // The presenter is set before the Observable. Each call takes fresh values from the providers,
    // so the providers decide whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
  }
}
