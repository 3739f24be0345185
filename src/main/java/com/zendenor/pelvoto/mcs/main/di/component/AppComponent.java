/*
 * Declares the application-wide singleton graph built from AppModule and UIModule. A builder takes
 * the Application, and the built component then hands out Gson, the Application and a main-thread
 * Observable, and fills an AppDelegate's injected members.
 */
package com.zendenor.pelvoto.mcs.main.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zendenor.pelvoto.mcs.main.delegate.AppDelegate;
import com.zendenor.pelvoto.mcs.main.di.module.AppModule;
import com.zendenor.pelvoto.mcs.main.di.module.UIModule;

import dagger.BindsInstance;
import dagger.Component;

import io.reactivex.Observable;

import javax.inject.Singleton;

/**
 * App组件管理接口
 */
@Singleton
@Component(modules = {AppModule.class, UIModule.class})
public interface AppComponent {
    /**
     * 获取Gson
     */
    Gson provideGson();

    // 注入AppDelegate
    void inject(AppDelegate appDelegate);

    /**
     * 关联创建此组件的Application实例
     */
    Application application();

    Observable uiThreadObs();

    // The Application must be passed to application() before build() is called.
    @Component.Builder
    interface Builder {
        // 关联创建此组件的Application实例
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

}
