/*
 * Injects SelectProductActivity's dependencies. create stores two providers. Each injectMembers
 * call then takes a presenter and an Observable from those providers and passes them to
 * BaseActivity_MembersInjector's setters for mPresenter and the UI-thread observable. The
 * instances are whatever each provider returns at the moment of that call.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.SelectProductContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SelectProductActivity_MembersInjector
    implements MembersInjector<SelectProductActivity> {
  private final Provider<SelectProductContract.Presenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  public SelectProductActivity_MembersInjector(
      Provider<SelectProductContract.Presenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
  }

  public static MembersInjector<SelectProductActivity> create(
      Provider<SelectProductContract.Presenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    return new SelectProductActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider);
  }

  @Override
  public void injectMembers(SelectProductActivity instance) {
    // The presenter is set first and the observable second, both on the same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
  }
}
