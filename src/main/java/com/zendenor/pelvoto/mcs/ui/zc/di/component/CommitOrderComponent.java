/*
 * Dagger component that injects CommitOrderActivity, using ZcModule together with the bindings
 * exposed by AppComponent. Its builder takes the view directly as a bound instance, so modules can
 * depend on CommitOrderContract.View without providing it themselves. Both the view and the
 * AppComponent must be supplied before builder() creates the component.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.component;

import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.zc.CommitOrderActivity;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.CommitOrderContract;
import com.zendenor.pelvoto.mcs.ui.zc.di.module.ZcModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Bindings annotated with ActivityScope get one instance per built component, so each activity
 * gets its own set.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ZcModule.class)
public interface CommitOrderComponent {

    /**
     * 注入
     *
     * @param commitOrderActivity 确认下单界面
     */
    void inject(CommitOrderActivity commitOrderActivity);

    /**
     * 构造器
     */
    @Component.Builder
    interface Builder {

        /**
         * 绑定View
         *
         * @param view CommitOrderActivity
         * @return Builder
         */
        @BindsInstance
        Builder provideView(CommitOrderContract.View view);

        /**
         * AppComponent
         *
         * @param appComponent AppComponent
         * @return Builder
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * 构造
         *
         * @return CommitOrderComponent
         */
        CommitOrderComponent builder();
    }
}
