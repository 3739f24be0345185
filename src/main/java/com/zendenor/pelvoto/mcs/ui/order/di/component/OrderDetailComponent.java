/*
 * Declares the activity-scoped object graph for OrderDetailActivity, combining OrderModule's
 * bindings with the objects AppComponent exposes.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.order.OrderDetailActivity;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderModule.class)
public interface OrderDetailComponent {
    void inject(OrderDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the order-detail view into the graph so other bindings can receive it as a
         * dependency.
         */
        @BindsInstance
        Builder provideView(OrderContract.OrderDetailView view);

        Builder provideAppComponent(AppComponent appComponent);

        OrderDetailComponent build();
    }
}
