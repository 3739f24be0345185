/*
 * Fills ShoppingCartActivity's injected fields. The presenter and the UI-thread Observable go
 * through BaseActivity_MembersInjector's helpers because they are declared on the base activity,
 * while the adapter is set by this class's own injectMAdapter. Each injectMembers call reads every
 * provider exactly once.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.adapter.ShoppingCartListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ShoppingCartActivity_MembersInjector
    implements MembersInjector<ShoppingCartActivity> {
  private final Provider<HomeContract.ShoppingCartPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  private final Provider<ShoppingCartListAdapter> mAdapterProvider;

  public ShoppingCartActivity_MembersInjector(
      Provider<HomeContract.ShoppingCartPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<ShoppingCartListAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ShoppingCartActivity> create(
      Provider<HomeContract.ShoppingCartPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<ShoppingCartListAdapter> mAdapterProvider) {
    return new ShoppingCartActivity_MembersInjector(
        mPresenterProvider, mUiThreadObsProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ShoppingCartActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
    // The adapter is injected last, after the base fields.
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, which works because mAdapter is package-private and this class
   * shares its package.
   */
  public static void injectMAdapter(ShoppingCartActivity instance, ShoppingCartListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
