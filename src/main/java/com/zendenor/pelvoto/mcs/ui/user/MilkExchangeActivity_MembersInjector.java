/*
 * Fills a MilkExchangeActivity's two injected fields, the presenter and the UI-thread Observable,
 * from the providers passed in. Both go through BaseActivity_MembersInjector, because the activity
 * declares no injected fields of its own.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MilkExchangeActivity_MembersInjector implements MembersInjector<MilkExchangeActivity> {
  private final Provider<UserContract.MilkExchangePresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  public MilkExchangeActivity_MembersInjector(
      Provider<UserContract.MilkExchangePresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
  }

  /**
   * Same as the constructor; this is the static entry point for building this injector.
   */
  public static MembersInjector<MilkExchangeActivity> create(
      Provider<UserContract.MilkExchangePresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    return new MilkExchangeActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider);
  }

  @Override
  public void injectMembers(MilkExchangeActivity instance) {
    // Each call takes a new get() from both providers, presenter first.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
  }
}
