/*
 * Declares the activity-scoped object graph for PayOrderActivity; DaggerPayOrderComponent
 * implements it, and its builder requires both the view and the AppComponent.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.order.PayOrderActivity;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderModule.class)
public interface PayOrderComponent {
    void inject(PayOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder provideView(OrderContract.PayOrderView view);

        /**
         * AppComponent is a dependency, not a bound instance: only its exposed methods, such as
         * uiThreadObs, feed this graph.
         */
        Builder provideAppComponent(AppComponent appComponent);

        PayOrderComponent build();

    }
}
