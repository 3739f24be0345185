/*
 * Declares the injector for CustomCardMadeActivity, built from the AppComponent, GoodsModule and
 * the activity's CustomCardMadeView. Unlike the other goods components, its builder also accepts a
 * GoodsModule instance, so the caller can pass a module object of its own.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.goods.CustomCardMadeActivity;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {GoodsModule.class})
public interface CustomCardMadeComponent {
    void inject(CustomCardMadeActivity activity);


    @Component.Builder
    interface Builder {

        @BindsInstance
        CustomCardMadeComponent.Builder provideView(GoodsContract.CustomCardMadeView view);
        /**
         * This sets the module object used for the module's bindings, rather than binding the
         * module itself as a value.
         */
        CustomCardMadeComponent.Builder provideModule(GoodsModule module);

        CustomCardMadeComponent build();

        CustomCardMadeComponent.Builder appComponent(AppComponent appComponent);
    }
}
