/*
 * Fills a MinePageFragment's injected fields: injectMembers takes one value from each provider per
 * call and stores the presenter and the UI-thread Observable through
 * BaseFragment_MembersInjector's static helpers, since both fields are declared on the base
 * fragment.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import com.zendenor.pelvoto.mcs.mvp.base.BaseFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MinePageFragment_MembersInjector
    implements MembersInjector<MinePageFragment> {
  /**
   * Providers are kept rather than their values, so every injectMembers call fetches again;
   * whether that yields a new object depends on the provider.
   */
  private final Provider<HomeContract.MinePresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  public MinePageFragment_MembersInjector(
      Provider<HomeContract.MinePresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
  }

  public static MembersInjector<MinePageFragment> create(
      Provider<HomeContract.MinePresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider) {
    return new MinePageFragment_MembersInjector(mPresenterProvider, mUiThreadObsProvider);
  }

  @Override
  public void injectMembers(MinePageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
  }
}
