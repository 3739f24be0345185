/*
 * Declares the activity-scoped graph for the gift detail screen, combining AppComponent objects
 * with UserModule bindings to inject a GiftDetailActivity. The builder requires the AppComponent
 * and binds the view instance for injection.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.user.GiftDetailActivity;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {UserModule.class})
public interface GiftDetailComponent {

    void inject(GiftDetailActivity activity);

    @Component.Builder
    interface Builder{

        Builder provideAppComponent(AppComponent appComponent);

        @BindsInstance
        Builder proivdeView(UserContract.GiftDetailView view);

        GiftDetailComponent build();
    }

}
