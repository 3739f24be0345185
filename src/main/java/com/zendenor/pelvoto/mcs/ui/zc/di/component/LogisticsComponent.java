/*
 * Declares the Dagger component for the logistics screen. Its builder takes the screen's view as a
 * bound instance plus the app-level component, and inject fills a LogisticsActivity using the
 * activity-scoped ZcModule bindings.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.zc.LogisticsActivity;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.LogisticsContract;
import com.zendenor.pelvoto.mcs.ui.zc.di.module.ZcModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
    dependencies = {AppComponent.class},
    modules = {ZcModule.class})
public interface LogisticsComponent {

    void inject(LogisticsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LogisticsComponent.Builder provideView(LogisticsContract.View view);

        LogisticsComponent.Builder appComponent(AppComponent appComponent);

        LogisticsComponent build();
    }
}
