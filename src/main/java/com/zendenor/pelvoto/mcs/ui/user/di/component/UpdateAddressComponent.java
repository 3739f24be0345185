/*
 * Declares the activity-scoped graph that injects an UpdateAddressActivity using AppComponent
 * objects and UserModule bindings. The builder requires the AppComponent and binds the view
 * instance, which the module also uses to build the region dialog.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.user.UpdateAddressActivity;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {UserModule.class})
public interface UpdateAddressComponent {

    void inject(UpdateAddressActivity activity);

    @Component.Builder
    interface Builder{

        Builder provideAppComponent(AppComponent component);

        @BindsInstance
        Builder proivdeView(UserContract.UpdateAddressView view);

        UpdateAddressComponent build();
    }

}
