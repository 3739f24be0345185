/*
 * Builds CommitOrderPresenter instances for injection from a view provider and a model provider.
 * get pulls the current view and model from the providers on each call, create wraps the providers
 * in a factory, and newCommitOrderPresenter builds a presenter directly from objects already in
 * hand.
 */
package com.zendenor.pelvoto.mcs.ui.zc.presenter;

import com.zendenor.pelvoto.mcs.ui.zc.di.contract.CommitOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommitOrderPresenter_Factory implements Factory<CommitOrderPresenter> {
  private final Provider<CommitOrderContract.View> rootViewProvider;

  private final Provider<CommitOrderContract.Model> modelProvider;

  public CommitOrderPresenter_Factory(
      Provider<CommitOrderContract.View> rootViewProvider,
      Provider<CommitOrderContract.Model> modelProvider) {

    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommitOrderPresenter get() {

    // Each call returns a new presenter; the factory keeps no instance.
    return new CommitOrderPresenter(rootViewProvider.get(),
        modelProvider.get()
    );
  }

  public static CommitOrderPresenter_Factory create(
      Provider<CommitOrderContract.View> rootViewProvider,
      Provider<CommitOrderContract.Model> modelProvider) {
    return new CommitOrderPresenter_Factory(rootViewProvider, modelProvider);
  }

  public static CommitOrderPresenter newCommitOrderPresenter(CommitOrderContract.View rootView,
      CommitOrderContract.Model model) {
    return new CommitOrderPresenter(rootView, model);
  }
}
