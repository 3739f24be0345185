/*
 * Declares the injector for CustomCardSelectActivity. Its builder takes the activity's
 * CustomCardSelectView and the AppComponent, GoodsModule provides the remaining bindings, and
 * inject fills in the activity's fields.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.goods.CustomCardSelectActivity;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {GoodsModule.class})
public interface CustomCardSelectComponent {
    void inject(CustomCardSelectActivity activity);


    @Component.Builder
    interface Builder {

        /**
         * The view bound here answers every request for CustomCardSelectView inside this
         * component.
         */
        @BindsInstance
        CustomCardSelectComponent.Builder provideView(GoodsContract.CustomCardSelectView view);

        CustomCardSelectComponent build();

        CustomCardSelectComponent.Builder appComponent(AppComponent appComponent);
    }
}
