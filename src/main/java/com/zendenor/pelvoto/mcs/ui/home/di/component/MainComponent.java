/*
 * Declares how MainActivity is injected from HomeModule and the AppComponent, with a MainView
 * bound by the builder and scoped bindings cached per built component.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.MainActivity;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {HomeModule.class}, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance exposes this view object directly as the HomeContract.MainView binding.
         */
        @BindsInstance
        Builder provideView(HomeContract.MainView view);

        /**
         * This builder has no module setter, so callers cannot pass their own HomeModule.
         */
        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
