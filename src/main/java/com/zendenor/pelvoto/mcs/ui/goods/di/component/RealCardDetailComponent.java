/*
 * Declares the activity-scoped graph for RealCardDetailActivity, built from AppComponent and
 * GoodsModule. Its Builder takes two view bindings plus the AppComponent, and build fails unless
 * all three are set.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.goods.RealCardDetailActivity;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
        modules = {GoodsModule.class})
public interface RealCardDetailComponent {
    void inject(RealCardDetailActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        RealCardDetailComponent build();

        /**
         * Binds the detail view directly into the graph, so bindings in GoodsModule can depend on
         * it without a constructor.
         */
        @BindsInstance
        Builder provideView(GoodsContract.RealCardDetailView view);

        /**
         * A second, separate binding, so the hybrid view may be a different object from the detail
         * view.
         */
        @BindsInstance
        Builder provideHybridView(HybridContract.View view);
    }
}
