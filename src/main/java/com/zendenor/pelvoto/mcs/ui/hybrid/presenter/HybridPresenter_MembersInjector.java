/*
 * Fills HybridPresenter's @Inject fields. injectMembers takes one JsHandler and one HybridRouter
 * from its providers and writes them through the static helpers, which the factory also calls
 * directly. The helpers write package-private fields, so this class must stay in the presenter's
 * package.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.presenter;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HybridPresenter_MembersInjector implements MembersInjector<HybridPresenter> {
    private final Provider<JsHandler> mJsHandlerProvider;
    private final Provider<HybridRouter> mHybridRouterProvider;

    public HybridPresenter_MembersInjector(Provider<JsHandler> mJsHandlerProvider, Provider<HybridRouter> mHybridRouterProvider) {
        this.mJsHandlerProvider = mJsHandlerProvider;
        this.mHybridRouterProvider = mHybridRouterProvider;
    }

    public static MembersInjector<HybridPresenter> create(Provider<JsHandler> mJsHandlerProvider, Provider<HybridRouter> mHybridRouterProvider) {
        return new HybridPresenter_MembersInjector(mJsHandlerProvider, mHybridRouterProvider);
    }

    @Override
    public void injectMembers(HybridPresenter instance) {
        // Each call asks the providers again, so calling injectMembers twice may replace both
        // fields with new instances.
        injectMJsHandler(instance, mJsHandlerProvider.get());
        injectMHybridRouter(instance, mHybridRouterProvider.get());
    }

    public static void injectMJsHandler(HybridPresenter instance, JsHandler mJsHandler) {
        instance.mJsHandler = mJsHandler;
    }

    public static void injectMHybridRouter(HybridPresenter instance, HybridRouter mHybridRouter) {
        instance.mHybridRouter = mHybridRouter;
    }
}
