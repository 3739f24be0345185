/*
 * Fills the injectable fields of a HybridActivity from three providers. injectMembers sets the
 * presenter and mUiThreadObs through the base activity's injector and then sets mHybridView. It
 * asks each provider for a value on every call, so whether an instance is fresh or shared depends
 * on the provider.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class HybridActivity_MembersInjector implements MembersInjector<HybridActivity> {
  private final Provider<HybridContract.Presenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  private final Provider<HybridView> mHybridViewProvider;

  public HybridActivity_MembersInjector(
      Provider<HybridContract.Presenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<HybridView> mHybridViewProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
    this.mHybridViewProvider = mHybridViewProvider;
  }

  /**
   * Only wraps the three providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<HybridActivity> create(
      Provider<HybridContract.Presenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<HybridView> mHybridViewProvider) {
    return new HybridActivity_MembersInjector(
        mPresenterProvider, mUiThreadObsProvider, mHybridViewProvider);
  }

  @Override
  public void injectMembers(HybridActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
    injectMHybridView(instance, mHybridViewProvider.get());
  }

  /**
   * Writes the field directly, which relies on mHybridView in HybridActivity being package-visible
   * rather than private.
   */
  public static void injectMHybridView(HybridActivity instance, HybridView mHybridView) {
    instance.mHybridView = mHybridView;
  }
}
