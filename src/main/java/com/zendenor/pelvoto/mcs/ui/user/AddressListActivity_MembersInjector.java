/*
 * Fills an AddressListActivity's injected members from three providers: the presenter and the
 * UI-thread observable through the base activity's helpers, then the address list adapter through
 * its own static helper. create builds the injector from the same three providers.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.user.adapter.AddressListAdapter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
  private final Provider<UserContract.AddressListPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  private final Provider<AddressListAdapter> addressListAdapterProvider;

  public AddressListActivity_MembersInjector(
      Provider<UserContract.AddressListPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<AddressListAdapter> addressListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
    this.addressListAdapterProvider = addressListAdapterProvider;
  }

  public static MembersInjector<AddressListActivity> create(
      Provider<UserContract.AddressListPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<AddressListAdapter> addressListAdapterProvider) {
    return new AddressListActivity_MembersInjector(
        mPresenterProvider, mUiThreadObsProvider, addressListAdapterProvider);
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
    // Each call pulls fresh values from the providers, so whether instances are shared depends on
    // each provider's scope.
    injectAddressListAdapter(instance, addressListAdapterProvider.get());
  }

  /**
   * Writes the field directly, which works only because addressListAdapter is not private in the
   * activity.
   */
  public static void injectAddressListAdapter(
      AddressListActivity instance, AddressListAdapter addressListAdapter) {
    instance.addressListAdapter = addressListAdapter;
  }
}
