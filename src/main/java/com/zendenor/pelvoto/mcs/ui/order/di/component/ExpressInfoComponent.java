/*
 * Declares the activity-scoped object graph for ExpressInfoActivity, combining OrderModule's
 * bindings with the objects AppComponent exposes.
 */
package com.zendenor.pelvoto.mcs.ui.order.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.order.ExpressInfoActivity;
import com.zendenor.pelvoto.mcs.ui.order.di.contract.OrderContract;
import com.zendenor.pelvoto.mcs.ui.order.di.module.OrderModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderModule.class)
public interface ExpressInfoComponent {
    void inject(ExpressInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given express-info view itself into the graph, so bindings such as a presenter
         * can depend on it.
         */
        @BindsInstance
        Builder provideView(OrderContract.ExpressInfoView view);

        Builder provideAppComponent(AppComponent appComponent);

        ExpressInfoComponent build();

    }
}
