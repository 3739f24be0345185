/*
 * Declares the injector for BuyMCardActivity. Its builder must be given the activity's
 * BuyMCardView and the AppComponent before build, GoodsModule supplies the other bindings, and
 * inject fills in the activity's fields.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.goods.BuyMCardActivity;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {GoodsModule.class})
public interface BuyMCardComponent {
    void inject(BuyMCardActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given view instance is bound directly, so anything in this component that asks for
         * BuyMCardView receives it.
         */
        @BindsInstance
        Builder provideView(GoodsContract.BuyMCardView view);

        BuyMCardComponent build();

        Builder appComponent(AppComponent appComponent);
    }
}
