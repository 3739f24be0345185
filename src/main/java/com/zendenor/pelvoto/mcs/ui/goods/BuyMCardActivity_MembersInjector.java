/*
 * Dagger MembersInjector for BuyMCardActivity. It holds two providers, and on injectMembers it
 * takes a value from each. It stores those values in the activity through the static setters of
 * BaseActivity_MembersInjector. create is a static factory that matches the constructor.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class BuyMCardActivity_MembersInjector implements MembersInjector<BuyMCardActivity> {
  private final Provider<GoodsContract.BuyMCardPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  public BuyMCardActivity_MembersInjector(
      Provider<GoodsContract.BuyMCardPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
  }

  public static MembersInjector<BuyMCardActivity> create(
      Provider<GoodsContract.BuyMCardPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    return new BuyMCardActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider);
  }

  @Override
  public void injectMembers(BuyMCardActivity instance) {
    // The presenter is set before the UI-thread observable; whether get() returns a shared or a
    // new object depends on how each provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
  }
}
