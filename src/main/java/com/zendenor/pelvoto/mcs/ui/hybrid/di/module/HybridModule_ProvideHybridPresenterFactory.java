/*
 * Adapts HybridModule.provideHybridPresenter to a Provider of HybridContract.Presenter: get()
 * pulls a HybridPresenter from presenterProvider and returns it through the module under the
 * contract type. Nothing is cached here, so each get() asks presenterProvider again. Reuse of one
 * presenter depends on the DoubleCheck wrapper in the component.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.di.module;

import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.presenter.HybridPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HybridModule_ProvideHybridPresenterFactory implements Factory<HybridContract.Presenter> {
    private final HybridModule module;

    private final Provider<HybridPresenter> presenterProvider;

    public HybridModule_ProvideHybridPresenterFactory(HybridModule module, Provider<HybridPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public HybridContract.Presenter get() {
        return proxyProvideHybridPresenter(module, presenterProvider.get());
    }

    public static HybridModule_ProvideHybridPresenterFactory create(HybridModule module, Provider<HybridPresenter> presenterProvider) {
        return new HybridModule_ProvideHybridPresenterFactory(module, presenterProvider);
    }

    public static HybridContract.Presenter proxyProvideHybridPresenter(HybridModule instance, HybridPresenter presenter) {
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(instance.provideHybridPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
