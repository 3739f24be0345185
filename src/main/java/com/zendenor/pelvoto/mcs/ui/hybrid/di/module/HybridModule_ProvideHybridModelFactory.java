/*
 * Adapts HybridModule.provideHybridModel to a Provider of HybridContract.Model: get() takes a
 * HybridModel from modelProvider and passes it through the module. The factory keeps nothing
 * between calls, so each get() asks modelProvider again. Single instances come from the
 * DoubleCheck wrapper the component puts around it.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.di.module;

import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.HybridModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HybridModule_ProvideHybridModelFactory implements Factory<HybridContract.Model> {
    private final HybridModule module;

    private final Provider<HybridModel> modelProvider;

    public HybridModule_ProvideHybridModelFactory(HybridModule module, Provider<HybridModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public HybridContract.Model get() {
        return proxyProvideHybridModel(module, modelProvider.get());
    }

    public static HybridModule_ProvideHybridModelFactory create(HybridModule module, Provider<HybridModel> modelProvider) {
        return new HybridModule_ProvideHybridModelFactory(module, modelProvider);
    }

    public static HybridContract.Model proxyProvideHybridModel(HybridModule instance, HybridModel model) {
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(instance.provideHybridModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
