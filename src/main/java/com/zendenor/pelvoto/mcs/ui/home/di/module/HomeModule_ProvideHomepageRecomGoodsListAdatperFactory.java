/*
 * Exposes HomeModule.provideHomepageRecomGoodsListAdatper as a Factory. It builds the
 * HOMEPAGE_GOODS RecomInfoListAdapter bound under the name "HomepageGoods", using the HomePageView
 * from its provider.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.adapter.RecomInfoListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomepageRecomGoodsListAdatperFactory
    implements Factory<RecomInfoListAdapter> {
  private final HomeModule module;

  private final Provider<HomeContract.HomePageView> viewProvider;

  public HomeModule_ProvideHomepageRecomGoodsListAdatperFactory(
      HomeModule module, Provider<HomeContract.HomePageView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecomInfoListAdapter get() {
    // The module reads mRecomInfoItemClickListener when this runs. The find list adapter uses the
    // same field, so one setRecomInfoItemClickListener call before the first get() serves both.
    return proxyProvideHomepageRecomGoodsListAdatper(module, viewProvider.get());
  }

  public static HomeModule_ProvideHomepageRecomGoodsListAdatperFactory create(
      HomeModule module, Provider<HomeContract.HomePageView> viewProvider) {
    return new HomeModule_ProvideHomepageRecomGoodsListAdatperFactory(module, viewProvider);
  }

  /**
   * The adapter is checked for null before it is returned, and a null fails with the message
   * shown.
   */
  public static RecomInfoListAdapter proxyProvideHomepageRecomGoodsListAdatper(
      HomeModule instance, HomeContract.HomePageView view) {
    return Preconditions.checkNotNull(
        instance.provideHomepageRecomGoodsListAdatper(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
