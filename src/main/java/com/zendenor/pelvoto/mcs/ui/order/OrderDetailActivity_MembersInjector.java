/*
 * Fills the presenter and UI-thread observable fields of OrderDetailActivity from two providers,
 * delegating each assignment to BaseActivity_MembersInjector.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector
    implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderContract.OrderDetailPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  public OrderDetailActivity_MembersInjector(
      Provider<OrderContract.OrderDetailPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
  }

  /**
   * Factory that only wraps the two providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderContract.OrderDetailPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider);
  }

  /**
   * Each provider's get is called on every injection, presenter first, then the observable.
   */
  @Override
  public void injectMembers(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
  }
}
