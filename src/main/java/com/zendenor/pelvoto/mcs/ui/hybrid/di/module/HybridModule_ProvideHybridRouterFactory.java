/*
 * Adapts HybridModule.provideHybridRouter to a Provider: get() reads the current View from
 * viewProvider and has the module build a router from that View's activity. The factory stores no
 * result, so each get() builds a new router. Keeping one router per screen depends on the
 * DoubleCheck wrapper in the component.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.di.module;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HybridModule_ProvideHybridRouterFactory implements Factory<HybridRouter> {
    private final HybridModule module;

    private final Provider<HybridContract.View> viewProvider;

    public HybridModule_ProvideHybridRouterFactory(HybridModule module, Provider<HybridContract.View> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public HybridRouter get() {
        return proxyProvideHybridRouter(module, viewProvider.get());
    }

    public static HybridModule_ProvideHybridRouterFactory create(HybridModule module, Provider<HybridContract.View> viewProvider) {
        return new HybridModule_ProvideHybridRouterFactory(module, viewProvider);
    }

    public static HybridRouter proxyProvideHybridRouter(HybridModule instance, HybridContract.View view) {
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(instance.provideHybridRouter(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
