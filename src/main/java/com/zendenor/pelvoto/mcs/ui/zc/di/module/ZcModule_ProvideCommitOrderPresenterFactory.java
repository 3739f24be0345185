/*
 * Supplies the commit-order contract presenter. get takes a concrete CommitOrderPresenter from the
 * wrapped provider, passes it through ZcModule.provideCommitOrderPresenter, and checks the result
 * for null. create and the static proxy offer the same binding either as a factory or as a direct
 * call on a given module and presenter.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.module;

import com.zendenor.pelvoto.mcs.ui.zc.di.contract.CommitOrderContract;
import com.zendenor.pelvoto.mcs.ui.zc.presenter.CommitOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZcModule_ProvideCommitOrderPresenterFactory implements Factory<CommitOrderContract.Presenter> {
  private final ZcModule module;

  private final Provider<CommitOrderPresenter> presenterProvider;

  public ZcModule_ProvideCommitOrderPresenterFactory(
      ZcModule module, Provider<CommitOrderPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call goes through presenterProvider again with no caching. Whether the presenter is
   * shared therefore depends on how the caller wraps this factory, for example with DoubleCheck.
   */
  @Override
  public CommitOrderContract.Presenter get() {
    return proxyProvideCommitOrderPresenter(module, presenterProvider.get());
  }

  public static ZcModule_ProvideCommitOrderPresenterFactory create(
      ZcModule module, Provider<CommitOrderPresenter> presenterProvider) {
    return new ZcModule_ProvideCommitOrderPresenterFactory(module, presenterProvider);
  }

  public static CommitOrderContract.Presenter proxyProvideCommitOrderPresenter(
      ZcModule instance, CommitOrderPresenter presenter) {
    // Fails with NullPointerException and the given message if the module ever returns null for
    // this binding.
    return Preconditions.checkNotNull(
        instance.provideCommitOrderPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
