/*
 * Fills an ExchangeResultActivity's presenter and its UI-thread Observable from two providers.
 * Both field writes are delegated to BaseActivity_MembersInjector, the injector of the base
 * activity that declares those fields.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ExchangeResultActivity_MembersInjector implements MembersInjector<ExchangeResultActivity> {
  private final Provider<UserContract.ExchangeResultPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  public ExchangeResultActivity_MembersInjector(
      Provider<UserContract.ExchangeResultPresenter> mPresenterProvider, Provider<Observable> mUiThreadObsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
  }

  /**
   * This is a static factory for the same object as the constructor, and it takes the two
   * providers in the same order.
   */
  public static MembersInjector<ExchangeResultActivity> create(
      Provider<UserContract.ExchangeResultPresenter> mPresenterProvider, Provider<Observable> mUiThreadObsProvider) {
    return new ExchangeResultActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider);
  }

  @Override
  public void injectMembers(ExchangeResultActivity instance) {
    // Each call asks both providers again with get(). Whether the instances are fresh or shared
    // depends on how the providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
  }
}
