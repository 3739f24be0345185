/*
 * Fills a RealCardDetailActivity's presenter, UI-thread observable and purchase dialog from Dagger
 * providers. create is a static factory that does the same as the constructor. On each
 * injectMembers call, get() is called once on each provider, in the order presenter, observable,
 * dialog. The first two writes go through BaseActivity_MembersInjector because those fields belong
 * to the base activity. The dialog is declared on this activity, so the static injectMBuyDialog
 * writes its package-visible field directly.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.dialog.DetailBuyDialog;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RealCardDetailActivity_MembersInjector implements MembersInjector<RealCardDetailActivity> {
  private final Provider<GoodsContract.RealCardDetailPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  private final Provider<DetailBuyDialog> mBuyDialogProvider;

  public RealCardDetailActivity_MembersInjector(Provider<GoodsContract.RealCardDetailPresenter> mPresenterProvider, Provider<Observable> mUiThreadObsProvider, Provider<DetailBuyDialog> mBuyDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
    this.mBuyDialogProvider = mBuyDialogProvider;
  }

  public static MembersInjector<RealCardDetailActivity> create(Provider<GoodsContract.RealCardDetailPresenter> mPresenterProvider, Provider<Observable> mUiThreadObsProvider, Provider<DetailBuyDialog> mBuyDialogProvider) {
    return new RealCardDetailActivity_MembersInjector(mPresenterProvider, mUiThreadObsProvider, mBuyDialogProvider);
  }

  @Override
  public void injectMembers(RealCardDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
    // Injected last, so the presenter is already set when the dialog is assigned.
    injectMBuyDialog(instance, mBuyDialogProvider.get());
  }

  public static void injectMBuyDialog(RealCardDetailActivity instance,
      DetailBuyDialog mBuyDialog) {
    instance.mBuyDialog = mBuyDialog;
  }
}
