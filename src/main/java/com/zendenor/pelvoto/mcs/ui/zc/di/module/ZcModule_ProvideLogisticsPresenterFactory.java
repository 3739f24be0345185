/*
 * Supplies the logistics contract presenter. get asks the wrapped provider for a concrete
 * LogisticsPresenter, routes it through ZcModule.provideLogisticsPresenter, and checks for null.
 * create builds the factory from a module and a provider, while the static proxy performs the
 * binding on values a caller already has.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.module;

import com.zendenor.pelvoto.mcs.ui.zc.di.contract.LogisticsContract;
import com.zendenor.pelvoto.mcs.ui.zc.presenter.LogisticsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZcModule_ProvideLogisticsPresenterFactory implements Factory<LogisticsContract.Presenter> {
  private final ZcModule module;

  private final Provider<LogisticsPresenter> presenterProvider;

  public ZcModule_ProvideLogisticsPresenterFactory(
      ZcModule module, Provider<LogisticsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Every call asks presenterProvider afresh. A single presenter per component only results if
   * this factory is wrapped in DoubleCheck, as the select-product component does with its
   * counterparts.
   */
  @Override
  public LogisticsContract.Presenter get() {
    return proxyProvideLogisticsPresenter(module, presenterProvider.get());
  }

  public static ZcModule_ProvideLogisticsPresenterFactory create(
      ZcModule module, Provider<LogisticsPresenter> presenterProvider) {
    return new ZcModule_ProvideLogisticsPresenterFactory(module, presenterProvider);
  }

  public static LogisticsContract.Presenter proxyProvideLogisticsPresenter(
      ZcModule instance, LogisticsPresenter presenter) {
    // Throws NullPointerException with this message if provideLogisticsPresenter returns null.
    return Preconditions.checkNotNull(
        instance.provideLogisticsPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
