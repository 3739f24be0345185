/*
 * Declares the Dagger component for the order-detail screen. The builder needs the
 * OrderDetailContract view and the app-level component before build, and inject supplies a
 * ZcOrderDetailActivity from the activity-scoped ZcModule bindings.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.zc.ZcOrderDetailActivity;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.OrderDetailContract;
import com.zendenor.pelvoto.mcs.ui.zc.di.module.ZcModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
    dependencies = {AppComponent.class},
    modules = {ZcModule.class})
public interface OrderDetailComponent {

    void inject(ZcOrderDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here is bound as-is, so the order-detail presenter built in this
         * component talks to exactly this view instance.
         */
        @BindsInstance
        OrderDetailComponent.Builder provideView(OrderDetailContract.View view);

        OrderDetailComponent.Builder appComponent(AppComponent appComponent);

        OrderDetailComponent build();
    }
}
