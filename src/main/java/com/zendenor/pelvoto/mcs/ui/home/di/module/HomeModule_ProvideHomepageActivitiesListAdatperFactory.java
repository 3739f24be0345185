/*
 * Exposes HomeModule.provideHomepageActivitiesListAdatper as a Factory. It builds the
 * HOMEPAGE_ACTIVITIES RecomInfoListAdapter bound under the name "HomepageActivities", using the
 * HomePageView from its provider.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.adapter.RecomInfoListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomepageActivitiesListAdatperFactory
    implements Factory<RecomInfoListAdapter> {
  private final HomeModule module;

  private final Provider<HomeContract.HomePageView> viewProvider;

  public HomeModule_ProvideHomepageActivitiesListAdatperFactory(
      HomeModule module, Provider<HomeContract.HomePageView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecomInfoListAdapter get() {
    // The module reads mActivityInfoItemClickListener when this runs, so
    // setActivityInfoItemClickListener must be called before the first get(), or the adapter
    // receives null.
    return proxyProvideHomepageActivitiesListAdatper(module, viewProvider.get());
  }

  public static HomeModule_ProvideHomepageActivitiesListAdatperFactory create(
      HomeModule module, Provider<HomeContract.HomePageView> viewProvider) {
    return new HomeModule_ProvideHomepageActivitiesListAdatperFactory(module, viewProvider);
  }

  /**
   * The adapter built from the view and the module's activity listener is returned only if it is
   * non-null, otherwise a NullPointerException is thrown.
   */
  public static RecomInfoListAdapter proxyProvideHomepageActivitiesListAdatper(
      HomeModule instance, HomeContract.HomePageView view) {
    return Preconditions.checkNotNull(
        instance.provideHomepageActivitiesListAdatper(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
