/*
 * Assigns a FindFragment's injected fields from Dagger providers whenever injectMembers is called.
 * The presenter and the UI-thread observable go through the base fragment's injector, then the
 * adapter is set through the static helper. One value is pulled from each provider per call.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import com.zendenor.pelvoto.mcs.mvp.base.BaseFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.adapter.RecomInfoListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks every provider anew.
   */
  private final Provider<HomeContract.FindPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  private final Provider<RecomInfoListAdapter> mActivitiesAdapterProvider;

  public FindFragment_MembersInjector(
      Provider<HomeContract.FindPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<RecomInfoListAdapter> mActivitiesAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
    this.mActivitiesAdapterProvider = mActivitiesAdapterProvider;
  }

  public static MembersInjector<FindFragment> create(
      Provider<HomeContract.FindPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<RecomInfoListAdapter> mActivitiesAdapterProvider) {
    return new FindFragment_MembersInjector(
        mPresenterProvider, mUiThreadObsProvider, mActivitiesAdapterProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    // Base-class fields are filled first, then the fragment's own field, with get() called once
    // per provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
    injectMActivitiesAdapter(instance, mActivitiesAdapterProvider.get());
  }

  /**
   * The method is static so the field can be set without an injector instance. It writes the
   * package-private field directly, which is why FindFragment leaves mActivitiesAdapter
   * non-private.
   */
  public static void injectMActivitiesAdapter(
      FindFragment instance, RecomInfoListAdapter mActivitiesAdapter) {
    instance.mActivitiesAdapter = mActivitiesAdapter;
  }
}
