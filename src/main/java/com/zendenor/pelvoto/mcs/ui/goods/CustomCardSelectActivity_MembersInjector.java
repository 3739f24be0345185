/*
 * Fills a CustomCardSelectActivity's presenter and UI-thread observable from Dagger providers.
 * create is a static factory that does the same as the constructor. On each injectMembers call,
 * get() is called once on each provider. The field writes are passed to
 * BaseActivity_MembersInjector, since both fields are declared on the base activity.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CustomCardSelectActivity_MembersInjector implements MembersInjector<CustomCardSelectActivity> {
  private final Provider<GoodsContract.CustomCardSelectPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  public CustomCardSelectActivity_MembersInjector(Provider<GoodsContract.CustomCardSelectPresenter> mPresenterProvider, Provider<Observable> mUiThreadObsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
  }

  public static MembersInjector<CustomCardSelectActivity> create(Provider<GoodsContract.CustomCardSelectPresenter> mPresenterProvider, Provider<Observable> mUiThreadObsProvider) {
    return new CustomCardSelectActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider);
  }

  @Override
  public void injectMembers(CustomCardSelectActivity instance) {
    // The presenter is written before the observable. Whether each get() returns a new or a shared
    // instance depends on how the providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
  }
}
