/*
 * Declares the activity-scoped graph for StaffBuyAreaActivity, drawing on AppComponent and
 * GoodsModule. Its Builder needs the AppComponent and the view before build succeeds.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.goods.StaffBuyAreaActivity;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
        modules = {GoodsModule.class})
public interface StaffBuyAreaComponent {
    void inject(StaffBuyAreaActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        StaffBuyAreaComponent build();

        /**
         * Puts the given view into the graph as-is, so presenters built from GoodsModule can
         * receive it.
         */
        @BindsInstance
        Builder provideView(GoodsContract.StaffBuyAreaView view);
    }
}
