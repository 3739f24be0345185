/*
 * Injects the presenter and the UI-thread Observable into a SubmitOrderActivity. It takes one
 * instance from each Provider and passes it to BaseActivity_MembersInjector. Each injectMembers
 * call asks the providers again, so whether instances are shared depends on how the component
 * scopes them.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SubmitOrderActivity_MembersInjector implements MembersInjector<SubmitOrderActivity> {
  private final Provider<OrderContract.SubmitOrderPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  public SubmitOrderActivity_MembersInjector(
      Provider<OrderContract.SubmitOrderPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
  }

  public static MembersInjector<SubmitOrderActivity> create(
      Provider<OrderContract.SubmitOrderPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    return new SubmitOrderActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider);
  }

  @Override
  public void injectMembers(SubmitOrderActivity instance) {
    // The presenter is injected before the observable.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
  }
}
