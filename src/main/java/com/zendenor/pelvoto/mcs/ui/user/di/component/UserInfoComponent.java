/*
 * Builds the activity-scoped graph that injects UserInfoActivity from UserModule bindings, objects
 * exposed by AppComponent, and the UserInfoView handed to the builder.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.user.UserInfoActivity;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        modules = UserModule.class,
        dependencies = AppComponent.class)
public interface UserInfoComponent {
    void inject(UserInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Sets the AppComponent the graph draws its shared objects from.
         */
        Builder provideAppComponent(AppComponent appComponent);

        /**
         * Binds the view object itself, so UserModule providers that take a UserInfoView, such as
         * getEditTextDialog, can be met here.
         */
        @BindsInstance
        Builder proivdeView(UserContract.UserInfoView view);

        UserInfoComponent build();
    }
}
