/*
 * Injects the presenter and the UI-thread observable into an AboutAppActivity by pulling each from
 * its provider and writing it through the base activity's injector helpers. create is the factory
 * form, and injectMembers does the work each time it is called.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AboutAppActivity_MembersInjector implements MembersInjector<AboutAppActivity> {
  private final Provider<UserContract.AboutAppPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  public AboutAppActivity_MembersInjector(
      Provider<UserContract.AboutAppPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
  }

  public static MembersInjector<AboutAppActivity> create(
      Provider<UserContract.AboutAppPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    return new AboutAppActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider);
  }

  @Override
  public void injectMembers(AboutAppActivity instance) {
    // Each call does a new get, so whether the same presenter is reused depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
  }
}
