/*
 * Holds the library's runtime settings: build type, API base URL, H5 host, request timeout and
 * four feature flags. It provides each one to the dependency graph, with @Named keys telling the
 * untyped values apart. Values are gathered through the nested Builder. Its buildType() loads a
 * preset for the chosen type and overwrites any flags, timeout or URL set before it, so overrides
 * must come after that call. The module copies only the build type at construction. It keeps the
 * builder and reads the other fields when each provider runs. The base URL provider falls back to
 * a default for the type when the builder holds no URL.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;

/**
 * @详述 依赖注入的Module
 */
@Module
public class SettingsModule {

    /**
     * Kept by reference, not copied; providers read its fields at the time they run.
     */
    private Builder mBuilder;
    private Library.BuildType mBuildType;

    private SettingsModule(Builder builder) {
        mBuildType = builder.mBuildType;
        // The other settings are not checked here; a null H5 host or URL only surfaces when its
        // factory runs.
        ConditionUtil.assertinon(mBuildType != null, "buildType must be set!");
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Provides
    @Named("buildType")
    @Singleton
    Library.BuildType provideBuildType() {
        return mBuildType;
    }

    @Provides
    @Singleton
    HttpUrl provideApiBaseUrl() {
        // The builder has no URL when buildType() hit its default branch, or when a parse returned
        // null for a malformed string. In that case a default for the stored type is parsed here:
        // DEBUG uses plain HTTP, while STAGE and RELEASE share one HTTPS address.
        if (mBuilder.mApiBaseUrl == null)
            switch (mBuildType) {
                case DEBUG:
                    return HttpUrl.parse("http://app.dairy.example/api/");
                case STAGE:
                case RELEASE:
                    return HttpUrl.parse("https://app.dairy.example/api/");
                // Any other type falls through and returns the builder's null URL, which this
                // provider's factory rejects with a NullPointerException.
                default:
                    break;
            }

        return mBuilder.mApiBaseUrl;
    }

    @Provides
    @Named("h5AppHost")
    @Singleton
    String provideH5AppHost() {
        // Null when buildType() took its default branch and backend.url was unset; the factory
        // then throws.
        return mBuilder.mH5AppHost;
    }

    @Provides
    @Named("apiTimeoutSec")
    @Singleton
    int provideApiTimeoutSec() {
        // A primitive, so its factory does no null check. The @IntRange bound on requestTimeout is
        // only an annotation for lint, so any int set there reaches here.
        return mBuilder.mApiTimeoutSec;
    }

    @Provides
    @Named("showHttpLog")
    @Singleton
    boolean provideShowHttpLog() {
        return mBuilder.mShowHttpLog;
    }

    @Provides
    @Named("reportCrashInfo")
    @Singleton
    boolean provideReportCrashInfo() {
        return mBuilder.mReportCrashInfo;
    }

    @Provides
    @Named("openCheckUpdate")
    @Singleton
    boolean provideOpenCheckUpdate() {
        return mBuilder.mOpenCheckUpdate;
    }

    @Provides
    @Named("manualSSLCert")
    @Singleton
    boolean provideManualSSLCert() {
        return mBuilder.mManualSSLCert;
    }

    /**
     * Setters return the builder for chaining; the order of calls matters because buildType()
     * resets most fields.
     */
    public final static class Builder {
        private Library.BuildType mBuildType;

        private HttpUrl mApiBaseUrl;
        private String mH5AppHost;

        /**
         * These initial values hold only until buildType() runs, which replaces the timeout and,
         * for DEBUG, STAGE and RELEASE, every flag.
         */
        private int mApiTimeoutSec = 20;
        private boolean mShowHttpLog = false;
        private boolean mReportCrashInfo = true;
        private boolean mOpenCheckUpdate = true;
        private boolean mManualSSLCert = true;

        private Builder() {
        }

        /**
         * 按构建类型设置默认配置
         *
         * @param buildType 构建类型
         */
        public Builder buildType(@NonNull Library.BuildType buildType) {
            // Checked through ConditionUtil.assertinon before the switch, which would otherwise
            // dereference the value.
            ConditionUtil.assertinon(buildType != null, "param buildType can not be null!");
            mBuildType = buildType;

            // Reset on every call, so a timeout set earlier is lost. For example,
            // requestTimeout(45) followed by buildType(RELEASE) leaves 20.
            mApiTimeoutSec = 20;
            // Each named case assigns the URL, the host and all four flags; a type outside these
            // three keeps whatever was there before.
            switch (mBuildType) {
                case DEBUG:
                    mApiBaseUrl = HttpUrl.parse("http://app.dairy.example/api/");
                    mH5AppHost = "http://app.dairy.example/html";
                    mShowHttpLog = true;
                    mReportCrashInfo = false;
                    mOpenCheckUpdate = false;
                    mManualSSLCert = false;
                    break;
                case STAGE:
                    mApiBaseUrl = HttpUrl.parse("https://app.dairy.example/api/");
                    mH5AppHost = "https://app.dairy.example/html";
                    mShowHttpLog = true;
                    mReportCrashInfo = true;
                    mOpenCheckUpdate = true;
                    mManualSSLCert = true;
                    break;
                case RELEASE:
                    mApiBaseUrl = HttpUrl.parse("https://app.dairy.example/api/");
                    mH5AppHost = "https://app.dairy.example/html";
                    mShowHttpLog = false;
                    mReportCrashInfo = true;
                    mOpenCheckUpdate = true;
                    mManualSSLCert = true;
                    break;
                default:
                    break;
            }
            // 设置了 backend.url（测试、本地后端）时 API 与 H5 页面都指向该地址
            String backendUrl = System.getProperty("backend.url");
            // An empty property counts the same as an absent one. For example, a value B yields
            // the API base B/lib/api/ and the H5 host B/html, replacing the preset even for
            // RELEASE.
            if (backendUrl != null && !backendUrl.isEmpty()) {
                // If the joined string is not a well-formed URL, HttpUrl.parse returns null, and
                // provideApiBaseUrl then falls back to the default for the type.
                mApiBaseUrl = HttpUrl.parse(backendUrl + "/lib/api/");
                mH5AppHost = backendUrl + "/html";
            }

            return this;
        }

        public Builder apiBaseUrl(@NonNull String apiBaseUrl) {
            // This takes effect only if called after buildType(). A malformed string parses to
            // null, which makes the provider use the default for the type.
            ConditionUtil.assertinon(!StringUtil.isEmpty(apiBaseUrl), "param apiBaseUrl can not be empty!");
            mApiBaseUrl = HttpUrl.parse(apiBaseUrl);
            return this;
        }

        /**
         * Not clamped at runtime, and overwritten by a later buildType() call.
         */
        public Builder requestTimeout(@IntRange(from = 5, to = 60) int requestTimeoutSec) {
            mApiTimeoutSec = requestTimeoutSec;
            return this;
        }

        public Builder showHttpLog(boolean showHttpLog) {
            mShowHttpLog = showHttpLog;
            return this;
        }

        public Builder setReportCrashInfo(boolean reportCrashInfo) {
            mReportCrashInfo = reportCrashInfo;
            return this;
        }

        public Builder setOpenCheckUpdate(boolean openCheckUpdate) {
            mOpenCheckUpdate = openCheckUpdate;
            return this;
        }

        public Builder setManualSSLCert(boolean manualSSLCert) {
            mManualSSLCert = manualSSLCert;
            return this;
        }

        /**
         * The module keeps this builder, so changes made after build() still reach any provider
         * that has not yet run.
         */
        public SettingsModule build() {
            return new SettingsModule(this);
        }
    }

}
