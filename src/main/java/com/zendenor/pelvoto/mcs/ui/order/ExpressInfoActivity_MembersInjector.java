package com.zendenor.pelvoto.mcs.ui.order;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.order.adapter.ExpressInfoAdapter;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ExpressInfoActivity_MembersInjector implements MembersInjector<ExpressInfoActivity> {
  private final Provider<OrderContract.ExpressInfoPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  private final Provider<ExpressInfoAdapter> expressInfoAdapterProvider;

  public ExpressInfoActivity_MembersInjector(
      Provider<OrderContract.ExpressInfoPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<ExpressInfoAdapter> expressInfoAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
    this.expressInfoAdapterProvider = expressInfoAdapterProvider;
  }

  /**
   * Static factory that does nothing beyond the constructor; it takes the same three providers in
   * the same order.
   */
  public static MembersInjector<ExpressInfoActivity> create(
      Provider<OrderContract.ExpressInfoPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<ExpressInfoAdapter> expressInfoAdapterProvider) {
    return new ExpressInfoActivity_MembersInjector(
        mPresenterProvider, mUiThreadObsProvider, expressInfoAdapterProvider);
  }

  @Override
  public void injectMembers(ExpressInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
    injectExpressInfoAdapter(instance, expressInfoAdapterProvider.get());
  }

  /**
   * Assigns the field directly, which only compiles because expressInfoAdapter has package access
   * and this class shares its package.
   */
  public static void injectExpressInfoAdapter(
      ExpressInfoActivity instance, ExpressInfoAdapter expressInfoAdapter) {
    instance.expressInfoAdapter = expressInfoAdapter;
  }
}
