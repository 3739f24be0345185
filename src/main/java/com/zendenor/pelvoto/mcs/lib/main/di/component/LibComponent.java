/*
 * Declares the library's singleton-scoped component over LibModule and SettingsModule, which
 * exposes configuration values and injects Center.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.component;

import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.lib.main.Center;
import com.zendenor.pelvoto.mcs.lib.main.di.module.LibModule;
import com.zendenor.pelvoto.mcs.lib.main.di.module.SettingsModule;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;

@Singleton
@Component(modules = {LibModule.class, SettingsModule.class})
public interface LibComponent {

    // Each @Named qualifier must match a module provider with the same name, or the binding cannot
    // be resolved.
    @Named("buildType")
    Library.BuildType buildType();

    HttpUrl apiBaseUrl();

    @Named("h5AppHost")
    String h5AppHost();

    /**
     * 请求超时时长（秒）
     */
    @Named("apiTimeoutSec")
    int apiTimeoutSec();

    /**
     * 显示HTTP网络请求信息日志
     */
    @Named("showHttpLog")
    boolean showHttpLog();


    @Named("reportCrashInfo")
    boolean reportCrashInfo();

    @Named("openCheckUpdate")
    boolean openCheckUpdate();

    @Named("manualSSLCert")
    boolean manualSSLCert();


    void inject(Center center);


    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder context(Context context);

        Builder settingsModule(SettingsModule settings);

        Builder LibModule(LibModule libModule);

        LibComponent build();

    }
}
