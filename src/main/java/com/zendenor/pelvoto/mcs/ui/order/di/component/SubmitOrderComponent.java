/*
 * Declares the activity-scoped object graph for SubmitOrderActivity; DaggerSubmitOrderComponent
 * implements it, and its builder requires both the view and the AppComponent.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.order.SubmitOrderActivity;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderModule.class)
public interface SubmitOrderComponent {
    /**
     * Sets the activity's presenter and UI-thread observable fields, reusing one cached presenter
     * per component instance.
     */
    void inject(SubmitOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder provideView(OrderContract.SubmitOrderView view);

        Builder provideAppComponent(AppComponent appComponent);

        SubmitOrderComponent build();

    }
}
