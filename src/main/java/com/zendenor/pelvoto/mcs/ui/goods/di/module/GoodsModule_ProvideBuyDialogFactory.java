/*
 * Supplies DetailBuyDialog to the graph by pulling the RealCardDetailView from its provider and
 * running GoodsModule.provideBuyDialog on it.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.module;

import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.dialog.DetailBuyDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideBuyDialogFactory implements Factory<DetailBuyDialog> {
  private final GoodsModule module;

  private final Provider<GoodsContract.RealCardDetailView> viewProvider;

  public GoodsModule_ProvideBuyDialogFactory(
      GoodsModule module, Provider<GoodsContract.RealCardDetailView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public DetailBuyDialog get() {
    // Looks up the view again on every call and builds a new dialog; this class keeps no instance,
    // so any reuse depends on the scope the component applies.
    return proxyProvideBuyDialog(module, viewProvider.get());
  }

  public static GoodsModule_ProvideBuyDialogFactory create(
      GoodsModule module, Provider<GoodsContract.RealCardDetailView> viewProvider) {
    return new GoodsModule_ProvideBuyDialogFactory(module, viewProvider);
  }

  public static DetailBuyDialog proxyProvideBuyDialog(
      GoodsModule instance, GoodsContract.RealCardDetailView view) {
    // Throws NullPointerException with this message if the module method returns null, since the
    // binding is not marked Nullable.
    return Preconditions.checkNotNull(
        instance.provideBuyDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
