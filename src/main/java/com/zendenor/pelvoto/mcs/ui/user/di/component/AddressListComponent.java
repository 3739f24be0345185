/*
 * Declares the activity-scoped injector for AddressListActivity, fed by AppComponent and
 * UserModule. The builder needs the AppComponent and the AddressListView, while the UserModule may
 * be supplied or left for the implementation to create.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.user.AddressListActivity;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {UserModule.class})
public interface AddressListComponent {

    void inject(AddressListActivity activity);

    @Component.Builder
    interface Builder {

        AddressListComponent build();

        Builder provideAppComponent(AppComponent component);

        @BindsInstance
        Builder proivdeView(UserContract.AddressListView view);

        /**
         * Optional: if this is never called, DaggerAddressListComponent's build() falls back to a
         * new UserModule.
         */
        Builder proivdeModule(UserModule module);

    }
}
