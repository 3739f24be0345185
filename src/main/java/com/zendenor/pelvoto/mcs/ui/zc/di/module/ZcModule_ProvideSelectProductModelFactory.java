/*
 * Supplies the select-product contract model used by DaggerSelectProductComponent. get asks the
 * wrapped provider for a concrete SelectProductModel, which that component backs with a
 * DoubleCheck over SelectProductModel_Factory. It then passes that model through
 * ZcModule.provideSelectProductModel and rejects null. create builds the factory, and the static
 * proxy performs the binding on given values.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.module;

import com.zendenor.pelvoto.mcs.ui.zc.di.contract.SelectProductContract;
import com.zendenor.pelvoto.mcs.ui.zc.model.SelectProductModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZcModule_ProvideSelectProductModelFactory implements Factory<SelectProductContract.Model> {
  private final ZcModule module;

  private final Provider<SelectProductModel> modelProvider;

  public ZcModule_ProvideSelectProductModelFactory(
      ZcModule module, Provider<SelectProductModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The component wraps this factory in DoubleCheck, so in practice this runs once per component;
   * any later caller gets the cached model instead.
   */
  @Override
  public SelectProductContract.Model get() {
    return proxyProvideSelectProductModel(module, modelProvider.get());
  }

  public static ZcModule_ProvideSelectProductModelFactory create(
      ZcModule module, Provider<SelectProductModel> modelProvider) {
    return new ZcModule_ProvideSelectProductModelFactory(module, modelProvider);
  }

  public static SelectProductContract.Model proxyProvideSelectProductModel(
      ZcModule instance, SelectProductModel model) {
    // A null return from the module method throws NullPointerException with this message before
    // the model can reach the presenter.
    return Preconditions.checkNotNull(
        instance.provideSelectProductModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
