/*
 * Declares how FindFragment is injected: the builder takes a FindView, the AppComponent and a
 * HomeModule, and scoped bindings live as long as one built component.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.home.FindFragment;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {HomeModule.class}, dependencies = AppComponent.class)
public interface FindComponent {
    void inject(FindFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance makes the given view itself available for injection as
         * HomeContract.FindView.
         */
        @BindsInstance
        Builder provideView(HomeContract.FindView view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Lets the caller pass its own HomeModule instance.
         */
        Builder provideModule(HomeModule module);

        FindComponent build();
    }
}
