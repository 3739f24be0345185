/*
 * Fills the two injected fields of a BaseFragment. injectMembers takes one presenter and one UI
 * observable from the providers and assigns them directly, which works because the fields are
 * protected and this class shares the fragment's package. The static inject methods let a caller
 * set either field alone, and create builds an injector from the two providers.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import com.zendenor.pelvoto.mcs.mvp.IPresenter;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  public BaseFragment_MembersInjector(
      Provider<P> mPresenterProvider, Provider<Observable> mUiThreadObsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> mPresenterProvider, Provider<Observable> mUiThreadObsProvider) { 
      return new BaseFragment_MembersInjector<P>(mPresenterProvider, mUiThreadObsProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    // The presenter is assigned before the observable, and both providers are queried anew on
    // every call.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUiThreadObs(instance, mUiThreadObsProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <P extends IPresenter> void injectMUiThreadObs(BaseFragment<P> instance, Observable mUiThreadObs) {
    instance.mUiThreadObs = mUiThreadObs;
  }
}
