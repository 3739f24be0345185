/*
 * Supplies the commit-order contract model for ZcModule's binding. get asks the wrapped provider
 * for a concrete CommitOrderModel, runs it through provideCommitOrderModel, and rejects a null
 * result. create builds the factory, and the static proxy lets callers apply the binding to an
 * instance they already hold.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.module;

import com.zendenor.pelvoto.mcs.ui.zc.di.contract.CommitOrderContract;
import com.zendenor.pelvoto.mcs.ui.zc.model.CommitOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZcModule_ProvideCommitOrderModelFactory implements Factory<CommitOrderContract.Model> {
  private final ZcModule module;

  private final Provider<CommitOrderModel> modelProvider;

  public ZcModule_ProvideCommitOrderModelFactory(
      ZcModule module, Provider<CommitOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is cached here: each call asks modelProvider again. A single instance per scope comes
   * only from wrapping this factory in DoubleCheck, as DaggerSelectProductComponent does with its
   * matching factories.
   */
  @Override
  public CommitOrderContract.Model get() {
    return proxyProvideCommitOrderModel(module, modelProvider.get());
  }

  public static ZcModule_ProvideCommitOrderModelFactory create(
      ZcModule module, Provider<CommitOrderModel> modelProvider) {
    return new ZcModule_ProvideCommitOrderModelFactory(module, modelProvider);
  }

  public static CommitOrderContract.Model proxyProvideCommitOrderModel(
      ZcModule instance, CommitOrderModel model) {
    // A null return from the module method throws NullPointerException with this message instead
    // of passing null on to the presenter.
    return Preconditions.checkNotNull(
        instance.provideCommitOrderModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
