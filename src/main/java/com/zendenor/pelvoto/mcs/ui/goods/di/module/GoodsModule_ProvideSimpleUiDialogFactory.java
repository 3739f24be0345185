/*
 * Supplies SimpleUiDialog by resolving the RealCardDetailView and letting
 * GoodsModule.provideSimpleUiDialog create the dialog on that view's activity.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.module;

import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsModule_ProvideSimpleUiDialogFactory implements Factory<SimpleUiDialog> {
  private final GoodsModule module;

  private final Provider<GoodsContract.RealCardDetailView> viewProvider;

  public GoodsModule_ProvideSimpleUiDialogFactory(
      GoodsModule module, Provider<GoodsContract.RealCardDetailView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public SimpleUiDialog get() {
    // Creates a new dialog for every call after a fresh view lookup; keeping a single dialog
    // depends on the component's scope, not on this class.
    return proxyProvideSimpleUiDialog(module, viewProvider.get());
  }

  public static GoodsModule_ProvideSimpleUiDialogFactory create(
      GoodsModule module, Provider<GoodsContract.RealCardDetailView> viewProvider) {
    return new GoodsModule_ProvideSimpleUiDialogFactory(module, viewProvider);
  }

  /**
   * Static path to the module method when the view is already resolved; a null dialog raises
   * NullPointerException with this message.
   */
  public static SimpleUiDialog proxyProvideSimpleUiDialog(
      GoodsModule instance, GoodsContract.RealCardDetailView view) {
    return Preconditions.checkNotNull(
        instance.provideSimpleUiDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
