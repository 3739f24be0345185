/*
 * Declares the activity-scoped graph that injects a MilkExchangeActivity, drawing on AppComponent
 * and UserModule. The builder requires the AppComponent and binds the view instance; no module
 * setter is offered.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.user.MilkExchangeActivity;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {UserModule.class})
public interface MilkExchangeComponent {

    void inject(MilkExchangeActivity activity);

    @Component.Builder
    interface Builder{

        Builder provideAppComponent(AppComponent component);

        @BindsInstance
        Builder proivdeView(UserContract.MilkExchangeView view);

        MilkExchangeComponent build();
    }

}
