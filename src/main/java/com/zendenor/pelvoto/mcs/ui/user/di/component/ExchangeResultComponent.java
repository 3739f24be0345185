/*
 * Declares the activity-scoped graph for the exchange result screen: it draws shared objects from
 * AppComponent, uses UserModule bindings, and injects an ExchangeResultActivity. Its builder needs
 * the AppComponent and binds the view directly as an instance.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.user.ExchangeResultActivity;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {UserModule.class})
public interface ExchangeResultComponent {

    void inject(ExchangeResultActivity activity);

    @Component.Builder
    interface Builder{

        Builder provideAppComponent(AppComponent appComponent);

        @BindsInstance
        Builder proivdeView(UserContract.ExchangeResultView view);

        ExchangeResultComponent build();
    }

}
