/*
 * Exposes HomeModule.provideFindListAdapter as a Factory. On get() it resolves the FindView and
 * passes it to the module, which builds the FIND_DATA RecomInfoListAdapter bound under the name
 * "FindList".
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.ui.home.adapter.RecomInfoListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideFindListAdapterFactory
    implements Factory<RecomInfoListAdapter> {
  private final HomeModule module;

  private final Provider<HomeContract.FindView> viewProvider;

  public HomeModule_ProvideFindListAdapterFactory(
      HomeModule module, Provider<HomeContract.FindView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecomInfoListAdapter get() {
    // The view is looked up on each call rather than at construction, so the factory can exist
    // before any FindView does. The recommendation listener is read from the module at this point.
    return proxyProvideFindListAdapter(module, viewProvider.get());
  }

  public static HomeModule_ProvideFindListAdapterFactory create(
      HomeModule module, Provider<HomeContract.FindView> viewProvider) {
    return new HomeModule_ProvideFindListAdapterFactory(module, viewProvider);
  }

  /**
   * The module result is checked for null before it is returned.
   */
  public static RecomInfoListAdapter proxyProvideFindListAdapter(
      HomeModule instance, HomeContract.FindView view) {
    return Preconditions.checkNotNull(
        instance.provideFindListAdapter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
