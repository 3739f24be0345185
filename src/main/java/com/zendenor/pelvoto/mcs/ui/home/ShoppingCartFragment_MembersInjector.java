/*
 * Fills a ShoppingCartFragment's injected fields from three providers: the presenter and the
 * UI-thread Observable are set through the base fragment's injector, and the list adapter is set
 * directly. create and the constructor only store the providers; each injectMembers call asks
 * every provider for a value at that moment.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import com.zendenor.pelvoto.mcs.mvp.base.BaseFragment_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.adapter.ShoppingCartListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ShoppingCartFragment_MembersInjector implements MembersInjector<ShoppingCartFragment> {
  private final Provider<HomeContract.ShoppingCartPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  private final Provider<ShoppingCartListAdapter> mAdapterProvider;

  public ShoppingCartFragment_MembersInjector(
      Provider<HomeContract.ShoppingCartPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<ShoppingCartListAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ShoppingCartFragment> create(
      Provider<HomeContract.ShoppingCartPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<ShoppingCartListAdapter> mAdapterProvider) {
    return new ShoppingCartFragment_MembersInjector(
        mPresenterProvider, mUiThreadObsProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ShoppingCartFragment instance) {
    // Base-class fields are filled first, then the fragment's own adapter; whether each get()
    // returns a new or a shared instance depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseFragment_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class sits in the
   * fragment's package.
   */
  public static void injectMAdapter(
      ShoppingCartFragment instance, ShoppingCartListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
