/*
 * Supplies the library's shared service objects to the dependency graph, each marked @Singleton so
 * one instance is reused per component. The two callbacks given to the constructor are kept and
 * attached to the response checker and the refresh-token handler when those providers run. The
 * user manager, data manager and refresh-token handler come from their own static get() accessors.
 * The checker and the update handler are created here. The job scheduler is looked up from
 * whatever Context the graph binds.
 */
package com.zendenor.pelvoto.mcs.lib.main.di.module;

import android.app.job.JobScheduler;
import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.api.interceptor.ApiResponseChecker;
import com.zendenor.pelvoto.mcs.lib.work.DataManager;
import com.zendenor.pelvoto.mcs.lib.work.UserManager;
import com.zendenor.pelvoto.mcs.lib.work.handler.CheckAppUpdateHandler;
import com.zendenor.pelvoto.mcs.lib.work.handler.RefreshTokenHandler;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * @详述 依赖注入的Module
 */
@Module
public class LibModule {

    /**
     * Held only until provideApiResponseChecker runs; the stored value is passed on as given.
     */
    private ApiResponseChecker.Callback mApiResponseCheckerCallback;
    /**
     * Held only until provideRefreshTokenHandler runs; the stored value is passed on as given.
     */
    private RefreshTokenHandler.Callback mRefreshTokenHandlerCallback;

    public LibModule(ApiResponseChecker.Callback apiResponseCheckerCallback,
                     RefreshTokenHandler.Callback refreshTokenHandlerCallback) {
        mApiResponseCheckerCallback = apiResponseCheckerCallback;
        mRefreshTokenHandlerCallback = refreshTokenHandlerCallback;
    }

    /**
     * @return 用户管理类
     */
    @Provides
    @Singleton
    UserManager provideUserManager() {
        return UserManager.get();
    }

    /**
     * @return 数据管理类
     */
    @Provides
    @Singleton
    DataManager provideDataManager() {
        return DataManager.get();
    }

    /**
     * @return API响应校验器
     */
    @Provides
    @Singleton
    ApiResponseChecker provideApiResponseChecker() {
        ApiResponseChecker apiResponseChecker = new ApiResponseChecker();
        // Under @Singleton this runs once, so the callback from construction is the one the shared
        // checker keeps.
        apiResponseChecker.setCallback(mApiResponseCheckerCallback);
        return apiResponseChecker;
    }

    /**
     * @return Refresh Token处理器
     */
    @Provides
    @Singleton
    RefreshTokenHandler provideRefreshTokenHandler() {
        // The object returned is whatever setCallback returns, with the callback from construction
        // attached.
        return RefreshTokenHandler.get()
                .setCallback(mRefreshTokenHandlerCallback);
    }

    /**
     * @return App更新检查器
     */
    @Provides
    @Singleton
    CheckAppUpdateHandler provideCheckAppUpdateHandler() {
        return new CheckAppUpdateHandler();
    }

    /**
     * @return JobService加载器
     */
    @Provides
    @Singleton
    JobScheduler provideJobScheduler(Context context) {
        // getSystemService returns Object, hence the cast; a null result would make the matching
        // factory throw.
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

}
