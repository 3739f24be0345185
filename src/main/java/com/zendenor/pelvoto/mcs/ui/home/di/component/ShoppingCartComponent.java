/*
 * Declares one component that can inject both ShoppingCartFragment and ShoppingCartActivity;
 * DaggerShoppingCartComponent implements it, caching model, presenter and adapter per built
 * component.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.home.ShoppingCartActivity;
import com.zendenor.pelvoto.mcs.ui.home.ShoppingCartFragment;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {HomeModule.class}, dependencies = AppComponent.class)
public interface ShoppingCartComponent {
    void inject(ShoppingCartFragment fragment);

    // Injecting an activity and a fragment through the same built component gives them a shared
    // presenter and adapter.
    void inject(ShoppingCartActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance exposes this view directly as HomeContract.ShoppingCartView; both the
         * presenter and the adapter are built from it.
         */
        @BindsInstance
        Builder provideView(HomeContract.ShoppingCartView view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Optional: if this is not called, DaggerShoppingCartComponent's build creates a default
         * HomeModule.
         */
        Builder provideModule(HomeModule module);

        ShoppingCartComponent build();
    }
}
