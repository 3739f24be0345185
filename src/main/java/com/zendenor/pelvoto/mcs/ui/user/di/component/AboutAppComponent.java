/*
 * Declares the activity-scoped injector for AboutAppActivity. It draws shared bindings from
 * AppComponent and UserModule, and its builder must receive both the AppComponent and the
 * AboutAppView before build() is called.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.user.AboutAppActivity;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {UserModule.class})
public interface AboutAppComponent {

    void inject(AboutAppActivity activity);

    @Component.Builder
    interface Builder {

        AboutAppComponent build();

        Builder provideAppComponent(AppComponent component);

        /**
         * The view passed here is bound as-is, so the presenter built in this component receives
         * this exact object.
         */
        @BindsInstance
        Builder proivdeView(UserContract.AboutAppView view);

    }
}
