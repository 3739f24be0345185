/*
 * Builds RealCardDetailPresenter instances for the injection graph. get() takes the view and model
 * from their providers for the constructor, then sets the two field dependencies through
 * RealCardDetailPresenter_MembersInjector, so each call yields a new presenter with all four
 * dependencies in place. create only wraps the four providers.
 */
package com.zendenor.pelvoto.mcs.ui.goods.presenter;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCardDetailPresenter_Factory implements Factory<RealCardDetailPresenter> {
  private final Provider<GoodsContract.RealCardDetailView> rootViewProvider;

  private final Provider<GoodsContract.Model> modelProvider;

  private final Provider<JsHandler> mJsHandlerProvider;

  private final Provider<HybridRouter> mHybridRouterProvider;

  public RealCardDetailPresenter_Factory(
      Provider<GoodsContract.RealCardDetailView> rootViewProvider,
      Provider<GoodsContract.Model> modelProvider,
      Provider<JsHandler> mJsHandlerProvider,
      Provider<HybridRouter> mHybridRouterProvider) {
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
    this.mJsHandlerProvider = mJsHandlerProvider;
    this.mHybridRouterProvider = mHybridRouterProvider;
  }

  @Override
  public RealCardDetailPresenter get() {
    // The constructor runs first, so mJsHandler and mHybridRouter are still null inside it; they
    // are only assigned on the following lines.
    RealCardDetailPresenter instance =
        new RealCardDetailPresenter(rootViewProvider.get(), modelProvider.get());
    RealCardDetailPresenter_MembersInjector.injectMJsHandler(instance, mJsHandlerProvider.get());
    RealCardDetailPresenter_MembersInjector.injectMHybridRouter(
        instance, mHybridRouterProvider.get());
    return instance;
  }

  public static RealCardDetailPresenter_Factory create(
      Provider<GoodsContract.RealCardDetailView> rootViewProvider,
      Provider<GoodsContract.Model> modelProvider,
      Provider<JsHandler> mJsHandlerProvider,
      Provider<HybridRouter> mHybridRouterProvider) {
    return new RealCardDetailPresenter_Factory(
        rootViewProvider, modelProvider, mJsHandlerProvider, mHybridRouterProvider);
  }

  /**
   * Builds a presenter from the constructor arguments alone; mJsHandler and mHybridRouter stay
   * unset until injected separately.
   */
  public static RealCardDetailPresenter newRealCardDetailPresenter(
      GoodsContract.RealCardDetailView rootView, GoodsContract.Model model) {
    return new RealCardDetailPresenter(rootView, model);
  }
}
