/*
 * Declares the activity-scoped object graph for MyOrderListActivity, combining OrderModule's
 * bindings with the objects AppComponent exposes.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.order.MyOrderListActivity;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderModule.class)
public interface MyOrderListComponent {
    void inject(MyOrderListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder provideView(OrderContract.MyOrderListView view);

        /**
         * Lets the caller supply its own OrderModule instance; the pay and submit builders offer
         * no such setter and make a default one.
         */
        Builder module(OrderModule module);

        Builder provideAppComponent(AppComponent appComponent);

        MyOrderListComponent build();
    }
}
