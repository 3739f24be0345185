/*
 * Fills a GiftDetailActivity's presenter and its UI-thread Observable from two providers. It
 * delegates both field writes to BaseActivity_MembersInjector.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class GiftDetailActivity_MembersInjector implements MembersInjector<GiftDetailActivity> {
  private final Provider<UserContract.GiftDetailPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  public GiftDetailActivity_MembersInjector(
      Provider<UserContract.GiftDetailPresenter> mPresenterProvider, Provider<Observable> mUiThreadObsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
  }

  /**
   * This is a static factory that takes the same two providers as the constructor, in the same
   * order.
   */
  public static MembersInjector<GiftDetailActivity> create(
      Provider<UserContract.GiftDetailPresenter> mPresenterProvider, Provider<Observable> mUiThreadObsProvider) {
    return new GiftDetailActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider);
  }

  @Override
  public void injectMembers(GiftDetailActivity instance) {
    // Each call asks the providers again with get(). Whether the instances are new or shared
    // depends on the providers' scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
  }
}
