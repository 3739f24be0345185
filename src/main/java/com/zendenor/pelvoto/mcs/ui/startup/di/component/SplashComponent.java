/*
 * Declares the activity-scoped graph that injects a SplashActivity. Unlike the login graph, its
 * builder can also accept a StartupModule instance.
 */
package com.zendenor.pelvoto.mcs.ui.startup.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.startup.SplashActivity;
import com.zendenor.pelvoto.mcs.ui.startup.di.contract.StartupContract;
import com.zendenor.pelvoto.mcs.ui.startup.di.module.StartupModule;

import dagger.BindsInstance;
import dagger.Component;

@Component(modules = StartupModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder provideView(StartupContract.SplashView view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Optional: when omitted, build creates a default StartupModule instead.
         */
        Builder provideModule(StartupModule module);

        SplashComponent build();
    }
}
