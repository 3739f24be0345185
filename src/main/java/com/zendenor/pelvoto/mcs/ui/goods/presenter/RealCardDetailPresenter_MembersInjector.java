/*
 * Fills RealCardDetailPresenter's two @Inject fields, mJsHandler and mHybridRouter. injectMembers
 * takes a new value from each provider for the given instance. The static inject methods assign
 * values the caller already has, which is how the presenter's factory sets them after
 * construction.
 */
package com.zendenor.pelvoto.mcs.ui.goods.presenter;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealCardDetailPresenter_MembersInjector
    implements MembersInjector<RealCardDetailPresenter> {
  private final Provider<JsHandler> mJsHandlerProvider;

  private final Provider<HybridRouter> mHybridRouterProvider;

  public RealCardDetailPresenter_MembersInjector(
      Provider<JsHandler> mJsHandlerProvider, Provider<HybridRouter> mHybridRouterProvider) {
    this.mJsHandlerProvider = mJsHandlerProvider;
    this.mHybridRouterProvider = mHybridRouterProvider;
  }

  public static MembersInjector<RealCardDetailPresenter> create(
      Provider<JsHandler> mJsHandlerProvider, Provider<HybridRouter> mHybridRouterProvider) {
    return new RealCardDetailPresenter_MembersInjector(mJsHandlerProvider, mHybridRouterProvider);
  }

  @Override
  public void injectMembers(RealCardDetailPresenter instance) {
    injectMJsHandler(instance, mJsHandlerProvider.get());
    injectMHybridRouter(instance, mHybridRouterProvider.get());
  }

  public static void injectMJsHandler(RealCardDetailPresenter instance, JsHandler mJsHandler) {
    // Direct assignment works because the fields have package access and this class is in the same
    // package.
    instance.mJsHandler = mJsHandler;
  }

  public static void injectMHybridRouter(
      RealCardDetailPresenter instance, HybridRouter mHybridRouter) {
    instance.mHybridRouter = mHybridRouter;
  }
}
