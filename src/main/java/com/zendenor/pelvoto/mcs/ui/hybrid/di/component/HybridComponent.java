/*
 * Declares the activity-scoped component for the hybrid screen: it depends on AppComponent for
 * shared objects, takes its bindings from HybridModule, and injects either a HybridFragment or a
 * HybridActivity.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.hybrid.HybridActivity;
import com.zendenor.pelvoto.mcs.ui.hybrid.HybridFragment;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.module.HybridModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = HybridModule.class
)
public interface HybridComponent {

    void inject(HybridFragment fragment);

    void inject(HybridActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given View into the graph, so module methods can take HybridContract.View as a
         * parameter.
         */
        @BindsInstance
        HybridComponent.Builder provideView(HybridContract.View view);

        HybridComponent.Builder appComponent(AppComponent appComponent);

        HybridComponent build();
    }
}
