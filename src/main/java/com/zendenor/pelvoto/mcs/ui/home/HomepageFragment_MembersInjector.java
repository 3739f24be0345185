/*
 * Assigns a HomepageFragment's presenter, UI-thread observable and both adapters from Dagger
 * providers. The base-class fields go through the base fragment's injector first, then the two
 * adapters through the static helpers. Each provider's get() is called once per injectMembers
 * call.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import com.zendenor.pelvoto.mcs.mvp.base.BaseFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.adapter.RecomInfoListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class HomepageFragment_MembersInjector implements MembersInjector<HomepageFragment> {
  private final Provider<HomeContract.HomepagePresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  /**
   * Both adapter providers have the same type, so only the order of the constructor arguments
   * tells activities from goods. Swapping them still compiles and puts each adapter on the other
   * list.
   */
  private final Provider<RecomInfoListAdapter> mActivitiesAdapterProvider;

  private final Provider<RecomInfoListAdapter> mGoodsAdapterProvider;

  public HomepageFragment_MembersInjector(
      Provider<HomeContract.HomepagePresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<RecomInfoListAdapter> mActivitiesAdapterProvider,
      Provider<RecomInfoListAdapter> mGoodsAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
    this.mActivitiesAdapterProvider = mActivitiesAdapterProvider;
    this.mGoodsAdapterProvider = mGoodsAdapterProvider;
  }

  public static MembersInjector<HomepageFragment> create(
      Provider<HomeContract.HomepagePresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<RecomInfoListAdapter> mActivitiesAdapterProvider,
      Provider<RecomInfoListAdapter> mGoodsAdapterProvider) {
    return new HomepageFragment_MembersInjector(
        mPresenterProvider,
        mUiThreadObsProvider,
        mActivitiesAdapterProvider,
        mGoodsAdapterProvider);
  }

  @Override
  public void injectMembers(HomepageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
    // The activities adapter is assigned before the goods adapter. Each is written straight into
    // the fragment's package-private field.
    injectMActivitiesAdapter(instance, mActivitiesAdapterProvider.get());
    injectMGoodsAdapter(instance, mGoodsAdapterProvider.get());
  }

  public static void injectMActivitiesAdapter(
      HomepageFragment instance, RecomInfoListAdapter mActivitiesAdapter) {
    instance.mActivitiesAdapter = mActivitiesAdapter;
  }

  /**
   * The method is static so a component can set the goods field without an injector instance.
   */
  public static void injectMGoodsAdapter(
      HomepageFragment instance, RecomInfoListAdapter mGoodsAdapter) {
    instance.mGoodsAdapter = mGoodsAdapter;
  }
}
