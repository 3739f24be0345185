/*
 * Fills MyOrderListActivity's injected fields from Dagger providers. The presenter and UI-thread
 * observable go through BaseActivity_MembersInjector's static helpers, then the wrapper and
 * adapter are assigned directly.
 */
package com.zendenor.pelvoto.mcs.ui.order;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.kit.rv.HeaderAndFooterWrapper;
import com.zendenor.pelvoto.mcs.ui.order.adapter.MyOrderListAdapter;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MyOrderListActivity_MembersInjector implements MembersInjector<MyOrderListActivity> {
  private final Provider<OrderContract.MyOrderListPresenter> mPresenterProvider;

  private final Provider<MyOrderListAdapter> mAdapterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  private final Provider<HeaderAndFooterWrapper> mWrapperProvider;

  /**
   * Takes its parameters in a different order from the field declarations, presenter, observable,
   * wrapper, adapter; create forwards them in that same order, so callers must match it.
   */
  public MyOrderListActivity_MembersInjector(
      Provider<OrderContract.MyOrderListPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<HeaderAndFooterWrapper> mWrapperProvider,
      Provider<MyOrderListAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
    this.mWrapperProvider = mWrapperProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MyOrderListActivity> create(
      Provider<OrderContract.MyOrderListPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<HeaderAndFooterWrapper> mWrapperProvider,
      Provider<MyOrderListAdapter> mAdapterProvider) {
    return new MyOrderListActivity_MembersInjector(
        mPresenterProvider, mUiThreadObsProvider, mWrapperProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MyOrderListActivity instance) {
    // Calls get() on each provider for every injection, so each provider's own scope decides
    // whether instances are shared. The base-class fields are set before this class's own fields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
    injectMWrapper(instance, mWrapperProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Static setters write the package-private fields directly, so those fields must stay
   * non-private for injection to compile.
   */
  public static void injectMWrapper(
      MyOrderListActivity instance, HeaderAndFooterWrapper mWrapper) {
    instance.mWrapper = mWrapper;
  }

  public static void injectMAdapter(
      MyOrderListActivity instance, MyOrderListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
