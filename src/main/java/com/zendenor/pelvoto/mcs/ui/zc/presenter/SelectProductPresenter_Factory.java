/*
 * Creates SelectProductPresenter instances for injection from a view provider and a model
 * provider. get pulls a view and a model from the providers each time it runs, create builds the
 * factory from the two providers, and newSelectProductPresenter constructs a presenter straight
 * from objects already at hand.
 */
package com.zendenor.pelvoto.mcs.ui.zc.presenter;

import com.zendenor.pelvoto.mcs.ui.zc.di.contract.SelectProductContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectProductPresenter_Factory implements Factory<SelectProductPresenter> {
  private final Provider<SelectProductContract.View> mViewProvider;

  private final Provider<SelectProductContract.Model> modelProvider;

  public SelectProductPresenter_Factory(
      Provider<SelectProductContract.View> mViewProvider,
      Provider<SelectProductContract.Model> modelProvider) {

    this.mViewProvider = mViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectProductPresenter get() {

    // Every call constructs a new presenter; the factory holds only the two providers.
    return new SelectProductPresenter(mViewProvider.get(),
        modelProvider.get()
    );
  }

  public static SelectProductPresenter_Factory create(
      Provider<SelectProductContract.View> mViewProvider,
      Provider<SelectProductContract.Model> modelProvider) {
    return new SelectProductPresenter_Factory(mViewProvider, modelProvider);
  }

  public static SelectProductPresenter newSelectProductPresenter(SelectProductContract.View mView,
      SelectProductContract.Model model) {
    return new SelectProductPresenter(mView, model);
  }
}
