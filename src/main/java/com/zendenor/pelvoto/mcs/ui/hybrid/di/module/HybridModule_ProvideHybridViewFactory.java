/*
 * Adapts HybridModule.provideHybridView to a Provider: get() reads the View from viewProvider and
 * has the module build a HybridView from that View's activity. No instance is kept here, so each
 * get() builds a new one. Reuse across calls comes only from the DoubleCheck wrapper in the
 * component.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.di.module;

import com.zendenor.pelvoto.mcs.ui.hybrid.HybridView;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HybridModule_ProvideHybridViewFactory implements Factory<HybridView> {
    private final HybridModule module;

    private final Provider<HybridContract.View> viewProvider;

    public HybridModule_ProvideHybridViewFactory(HybridModule module, Provider<HybridContract.View> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public HybridView get() {
        return proxyProvideHybridView(module, viewProvider.get());
    }

    public static HybridModule_ProvideHybridViewFactory create(HybridModule module, Provider<HybridContract.View> viewProvider) {
        return new HybridModule_ProvideHybridViewFactory(module, viewProvider);
    }

    public static HybridView proxyProvideHybridView(HybridModule instance, HybridContract.View view) {
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(instance.provideHybridView(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
