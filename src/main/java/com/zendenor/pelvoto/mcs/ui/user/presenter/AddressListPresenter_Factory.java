/*
 * Builds AddressListPresenter for Dagger from a view provider and a model provider. get resolves
 * both providers on every call and constructs a new presenter. Any activity-level reuse therefore
 * has to come from the component holding this factory. newAddressListPresenter builds one directly
 * from a view and model already in hand.
 */
package com.zendenor.pelvoto.mcs.ui.user.presenter;

import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListPresenter_Factory implements Factory<AddressListPresenter> {
  private final Provider<UserContract.AddressListView> rootViewProvider;

  private final Provider<UserContract.Model> modelProvider;

  public AddressListPresenter_Factory(
      Provider<UserContract.AddressListView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressListPresenter get() {
    // The view and model are resolved here, at call time, not when create stores the providers.
    return new AddressListPresenter(rootViewProvider.get(), modelProvider.get());
  }

  public static AddressListPresenter_Factory create(
      Provider<UserContract.AddressListView> rootViewProvider,
      Provider<UserContract.Model> modelProvider) {
    return new AddressListPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static AddressListPresenter newAddressListPresenter(
      UserContract.AddressListView rootView, UserContract.Model model) {
    return new AddressListPresenter(rootView, model);
  }
}
