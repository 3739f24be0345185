/*
 * Builds HybridPresenter instances for Dagger. get constructs the presenter with the view and
 * model from their providers, then sets the JsHandler and HybridRouter fields through
 * HybridPresenter_MembersInjector. Every get call asks each provider again, so whether instances
 * are shared depends on the providers passed in.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.presenter;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HybridPresenter_Factory implements Factory<HybridPresenter> {
    private final Provider<HybridContract.View> rootViewProvider;
    private final Provider<HybridContract.Model> modelProvider;
    private final Provider<JsHandler> mJsHandlerProvider;
    private final Provider<HybridRouter> mHybridRouterProvider;

    public HybridPresenter_Factory(Provider<HybridContract.View> rootViewProvider, Provider<HybridContract.Model> modelProvider, Provider<JsHandler> mJsHandlerProvider, Provider<HybridRouter> mHybridRouterProvider) {
        this.rootViewProvider = rootViewProvider;
        this.modelProvider = modelProvider;
        this.mJsHandlerProvider = mJsHandlerProvider;
        this.mHybridRouterProvider = mHybridRouterProvider;
    }

    @Override
    public HybridPresenter get() {
        // Fields can only be assigned after construction, so the presenter's constructor runs
        // without its JsHandler or router.
        HybridPresenter instance = new HybridPresenter(rootViewProvider.get(), modelProvider.get());
        HybridPresenter_MembersInjector.injectMJsHandler(instance, mJsHandlerProvider.get());
        HybridPresenter_MembersInjector.injectMHybridRouter(instance, mHybridRouterProvider.get());
        return instance;
    }

    public static HybridPresenter_Factory create(Provider<HybridContract.View> rootViewProvider, Provider<HybridContract.Model> modelProvider, Provider<JsHandler> mJsHandlerProvider, Provider<HybridRouter> mHybridRouterProvider) {
        return new HybridPresenter_Factory(rootViewProvider, modelProvider, mJsHandlerProvider, mHybridRouterProvider);
    }

    /**
     * Builds a presenter without field injection; mJsHandler and mHybridRouter stay null until
     * they are injected separately.
     */
    public static HybridPresenter newHybridPresenter(HybridContract.View rootView, HybridContract.Model model) {
        return new HybridPresenter(rootView, model);
    }
}
