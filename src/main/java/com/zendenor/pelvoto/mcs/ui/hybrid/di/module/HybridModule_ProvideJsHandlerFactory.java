/*
 * Adapts HybridModule.provideJsHandler to a Provider: get() reads the View from viewProvider and
 * has the module build a JsHandler from it, with Gson reached through the View's activity. The
 * factory stores nothing, so each get() builds a new handler. The component's DoubleCheck wrapper
 * is what keeps one per screen.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.di.module;

import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HybridModule_ProvideJsHandlerFactory implements Factory<JsHandler> {
    private final HybridModule module;

    private final Provider<HybridContract.View> viewProvider;

    public HybridModule_ProvideJsHandlerFactory(HybridModule module, Provider<HybridContract.View> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public JsHandler get() {
        return proxyProvideJsHandler(module, viewProvider.get());
    }

    public static HybridModule_ProvideJsHandlerFactory create(HybridModule module, Provider<HybridContract.View> viewProvider) {
        return new HybridModule_ProvideJsHandlerFactory(module, viewProvider);
    }

    public static JsHandler proxyProvideJsHandler(HybridModule instance, HybridContract.View view) {
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(instance.provideJsHandler(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
