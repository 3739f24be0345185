/*
 * Dagger MembersInjector for CustomCardMadeActivity. It keeps three providers. On injectMembers it
 * fills the presenter and the UI-thread observable through BaseActivity_MembersInjector, then
 * assigns cardSelectAdapter directly. The direct write relies on cardSelectAdapter being
 * package-private and on this class being in the same package, so making that field private would
 * stop this code from compiling.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.goods.adapter.CardSelectAdapter;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CustomCardMadeActivity_MembersInjector
    implements MembersInjector<CustomCardMadeActivity> {
  private final Provider<GoodsContract.CustomCardMadePresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  private final Provider<CardSelectAdapter> cardSelectAdapterProvider;

  public CustomCardMadeActivity_MembersInjector(
      Provider<GoodsContract.CustomCardMadePresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<CardSelectAdapter> cardSelectAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
    this.cardSelectAdapterProvider = cardSelectAdapterProvider;
  }

  public static MembersInjector<CustomCardMadeActivity> create(
      Provider<GoodsContract.CustomCardMadePresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<CardSelectAdapter> cardSelectAdapterProvider) {
    return new CustomCardMadeActivity_MembersInjector(
        mPresenterProvider, mUiThreadObsProvider, cardSelectAdapterProvider);
  }

  @Override
  public void injectMembers(CustomCardMadeActivity instance) {
    // Fields are filled in a fixed order: presenter, UI-thread observable, then the adapter; each
    // takes one get() from its provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
    injectCardSelectAdapter(instance, cardSelectAdapterProvider.get());
  }

  /**
   * Static so a single field can be set without a provider; it only assigns and does no null
   * check.
   */
  public static void injectCardSelectAdapter(
      CustomCardMadeActivity instance, CardSelectAdapter cardSelectAdapter) {
    instance.cardSelectAdapter = cardSelectAdapter;
  }
}
