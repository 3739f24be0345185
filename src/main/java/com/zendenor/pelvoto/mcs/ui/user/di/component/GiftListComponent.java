/*
 * Declares the activity-scoped graph for the gift list screen, injecting a GiftListActivity from
 * AppComponent objects and UserModule bindings. Unlike the other user screens, its builder can
 * also take a UserModule instance.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.user.GiftListActivity;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {UserModule.class})
public interface GiftListComponent {

    void inject(GiftListActivity activity);

    @Component.Builder
    interface Builder{

        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder provideView(UserContract.GiftListView view);

        /**
         * Optional: when omitted, build() falls back to a default UserModule.
         */
        Builder provideModule(UserModule userModule);

        GiftListComponent build();
    }

}
