/*
 * Declares how HomepageFragment is injected: the builder takes a HomePageView, the AppComponent
 * and a HomeModule, and scoped bindings are cached per built component instance.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.home.HomepageFragment;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {HomeModule.class}, dependencies = AppComponent.class)
public interface HomepageComponent {
    void inject(HomepageFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance exposes this view object directly as the HomeContract.HomePageView
         * binding.
         */
        @BindsInstance
        Builder provideView(HomeContract.HomePageView view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Lets the caller supply the HomeModule instance used for this component.
         */
        Builder provideModule(HomeModule module);

        HomepageComponent build();
    }
}
