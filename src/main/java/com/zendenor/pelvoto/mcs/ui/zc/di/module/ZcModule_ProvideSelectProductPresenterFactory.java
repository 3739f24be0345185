/*
 * Supplies SelectProductContract.Presenter to Dagger by asking a ZcModule to turn a
 * SelectProductPresenter into the contract type. The factory keeps the module and a presenter
 * provider. On each get() it pulls a presenter from the provider and passes it, with the module,
 * to the static proxy.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.module;

import com.zendenor.pelvoto.mcs.ui.zc.di.contract.SelectProductContract;
import com.zendenor.pelvoto.mcs.ui.zc.presenter.SelectProductPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZcModule_ProvideSelectProductPresenterFactory implements Factory<SelectProductContract.Presenter> {
  private final ZcModule module;

  private final Provider<SelectProductPresenter> presenterProvider;

  public ZcModule_ProvideSelectProductPresenterFactory(ZcModule module,
      Provider<SelectProductPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SelectProductContract.Presenter get() {
    // The provider is asked again on every call, so whether the same presenter comes back depends
    // on that provider's binding.
    return proxyProvideSelectProductPresenter(module, presenterProvider.get());
  }

  public static ZcModule_ProvideSelectProductPresenterFactory create(ZcModule module,
      Provider<SelectProductPresenter> presenterProvider) {
    return new ZcModule_ProvideSelectProductPresenterFactory(module, presenterProvider);
  }

  public static SelectProductContract.Presenter proxyProvideSelectProductPresenter(
      ZcModule instance, SelectProductPresenter presenter) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so no caller of get() ever receives null.
    return Preconditions.checkNotNull(instance.provideSelectProductPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
