/*
 * Injects ZcOrderDetailActivity's dependencies. create stores a presenter provider and an
 * Observable provider. Each injectMembers call takes one value from each and passes them to
 * BaseActivity_MembersInjector's setters for mPresenter and the UI-thread observable. The
 * instances are whatever the providers return at that moment.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.OrderDetailContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ZcOrderDetailActivity_MembersInjector
    implements MembersInjector<ZcOrderDetailActivity> {
  private final Provider<OrderDetailContract.Presenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  public ZcOrderDetailActivity_MembersInjector(
      Provider<OrderDetailContract.Presenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
  }

  public static MembersInjector<ZcOrderDetailActivity> create(
      Provider<OrderDetailContract.Presenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    return new ZcOrderDetailActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider);
  }

  @Override
  public void injectMembers(ZcOrderDetailActivity instance) {
    // The presenter set here is the one that initView and onActivityResult use to fetch the order.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
  }
}
