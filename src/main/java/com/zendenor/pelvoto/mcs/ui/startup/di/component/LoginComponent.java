/*
 * Declares the activity-scoped graph that injects a LoginActivity, combining StartupModule
 * bindings with those exported by AppComponent.
 */
package com.zendenor.pelvoto.mcs.ui.startup.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.startup.LoginActivity;
import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.ui.startup.di.module.StartupModule;

import dagger.BindsInstance;
import dagger.Component;

@Component(modules = StartupModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here becomes an injectable binding; the login presenter's view
         * dependency is satisfied from it.
         */
        @BindsInstance
        Builder provideView(StartupContract.LoginView view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
