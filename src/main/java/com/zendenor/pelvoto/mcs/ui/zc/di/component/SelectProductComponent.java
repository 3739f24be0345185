/*
 * Declares the component for the select-product screen that DaggerSelectProductComponent
 * implements. The builder binds the view and the app component, and inject fills a
 * SelectProductActivity from ZcModule's activity-scoped bindings.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.zc.SelectProductActivity;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.SelectProductContract;
import com.zendenor.pelvoto.mcs.ui.zc.di.module.ZcModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
    dependencies = {AppComponent.class},
    modules = {ZcModule.class})
public interface SelectProductComponent {

    void inject(SelectProductActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SelectProductComponent.Builder provideView(SelectProductContract.View view);

        SelectProductComponent.Builder appComponent(AppComponent appComponent);

        SelectProductComponent build();
    }
}
