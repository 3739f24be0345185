/*
 * Declares how MinePageFragment is injected; DaggerMineComponent implements it, caching the model
 * and presenter once per built component.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.home.MinePageFragment;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {HomeModule.class}, dependencies = AppComponent.class)
public interface MineComponent {
    void inject(MinePageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance exposes this view directly as HomeContract.MineView, which the presenter
         * receives.
         */
        @BindsInstance
        Builder provideView(HomeContract.MineView view);

        /**
         * With no module setter here, DaggerMineComponent's builder always creates a default
         * HomeModule.
         */
        Builder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
