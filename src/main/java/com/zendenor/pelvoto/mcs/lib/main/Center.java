/*
 * Acts as the library's internal hub, created once through getInstance and set up by init. init
 * builds the Dagger LibComponent, injects the handlers, registers this object as a connectivity
 * receiver, uploads stored crash reports and clears the temporary image folder. Two callbacks
 * passed to LibModule route expired-token and lost-login responses back here, where token refresh,
 * logout and EventBus notices under key_library_event_tag happen. canSendApi holds requests back
 * while a token refresh runs, and handleLoginResponse keeps user and token saved together or not
 * at all. Methods that use injected fields or mSettings need init to have run first.
 */
package com.zendenor.pelvoto.mcs.lib.main;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.lib.api.common.IRequest;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.api.common.NetErrorTranslator;
import com.zendenor.pelvoto.mcs.lib.api.interceptor.ApiResponseChecker;
import com.zendenor.pelvoto.mcs.lib.api.request.user.RefreshTokenRequest;
import com.zendenor.pelvoto.mcs.lib.api.response.base.LoginResult;
import com.zendenor.pelvoto.mcs.lib.api.response.base.RxResponse;
import com.zendenor.pelvoto.mcs.lib.main.CrashInfo;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.main.CrashInfoDao;
import com.zendenor.pelvoto.mcs.lib.db.DataBaseCommand;
import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.lib.kit.SDKThreadPool;
import com.zendenor.pelvoto.mcs.lib.main.di.component.DaggerLibComponent;
import com.zendenor.pelvoto.mcs.lib.main.di.component.LibComponent;
import com.zendenor.pelvoto.mcs.lib.main.di.module.LibModule;
import com.zendenor.pelvoto.mcs.lib.main.di.module.SettingsModule;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.NetUtil;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.lib.work.DataManager;
import com.zendenor.pelvoto.mcs.lib.work.UserManager;
import com.zendenor.pelvoto.mcs.lib.work.UserToken;
import com.zendenor.pelvoto.mcs.lib.work.engin.CommonDataEngine;
import com.zendenor.pelvoto.mcs.lib.work.handler.CheckAppUpdateHandler;
import com.zendenor.pelvoto.mcs.lib.work.handler.RefreshTokenHandler;
import com.zendenor.pelvoto.mcs.lib.work.service.LibraryJobService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 内部枢纽。主要为内部做系统级的配置操作
 */
public class Center extends BroadcastReceiver {
    private static final String TAG = SimpleLogger.getTag(Center.class);

    //----------------------------------------------------------------JobService设置相关----------------------------------------------------------------
    public static final int JOB_ID_INTERVAL_LOOPING = 1;


    //----------------------------------------------------------------Center实例获取相关----------------------------------------------------------------
    private static Center instance;
    /**
     * Monitor guarding the one-time creation in getInstance.
     */
    private static final Object LOCK = new Object();

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * constructing a Center.
     */
    public static Center getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new Center();
                }
            }
        }
        return instance;
    }

    //----------------------------------------------------------------内部引用注入相关----------------------------------------------------------------

    //注入UserManager相关
    @Inject
    UserManager mUserManager;
    /**
     * Injected fields are package-private so Center_MembersInjector can assign them directly; all
     * of them stay null until init runs mLibComponent.inject(this).
     */
    @Inject
    DataManager mDataManager;

    //注入ApiResponseChecker监听相关
    @Inject
    ApiResponseChecker mApiResponseChecker;

    //刷新Token相关
    @Inject
    RefreshTokenHandler mRefreshTokenHandler;

    //检查App版本更新相关
    @Inject
    CheckAppUpdateHandler mCheckAppUpdateHandler;

    @Inject
    JobScheduler mJobScheduler;

    //----------------------------------------------------------------关键变量相关----------------------------------------------------------------
    //循环执行任务
    private CopyOnWriteArrayList<Runnable> mLoopingRunnerList;

    //应用级的Context
    private Application mContext;

    /**
     * Assigned in init from Settings.get(), after Initializer has been given the component, and
     * used by the token and login methods below.
     */
    private Settings mSettings;

    private LibComponent mLibComponent;

    /**
     * Private, so getInstance is the only way to obtain a Center.
     */
    private Center() {

    }

    /**
     * Returns at once if Initializer already reports an initialised state, so a later call keeps
     * the first context and component. The method is synchronized, so concurrent calls run one
     * after another and each checks that state on entry.
     */
    public synchronized void init(@NonNull Application context, @NonNull SettingsModule.Builder builder) {
        if (Initializer.get().getInitialState()) {
            return;
        }

        mContext = context;
        mLoopingRunnerList = new CopyOnWriteArrayList<>();

        // The two callback fields are initialised when the Center is constructed, so they are
        // already non-null when passed to LibModule here.
        mLibComponent = DaggerLibComponent.builder()
                .context(mContext)
                .settingsModule(builder.build())
                .LibModule(new LibModule(mApiResponseCheckerCallback, mRefreshTokenHandlerCallback))
                .build();
        // Must come after build and before anything that touches mUserManager,
        // mRefreshTokenHandler or mJobScheduler, which stay null until this line fills them.
        mLibComponent.inject(this);
        Initializer.get().init(context, mLibComponent);
        mSettings = Settings.get();

        //一些必要功能模块
        //1.监听网络连接变化
        mContext.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // 2.crash 信息上报
        if (mLibComponent.reportCrashInfo()) {
            // Runs only when the component's reportCrashInfo flag is true; failures inside it are
            // swallowed there, so init goes on either way.
            reportCrashInfo();
        }

        //3.清除临时裁剪图片
        try {
            String tempTailorDir = Library.getInstance().getAppFileDir(Library.AppFileType.TEMP_IMAGE);
            // If the directory is missing, listFiles returns null, and the NullPointerException
            // thrown by the loop is absorbed by the catch below.
            File[] files = new File(tempTailorDir).listFiles();
            for (File file : files) {
                if (file.exists()) {
                    // The result of delete is not checked, so a file that cannot be removed is
                    // simply left in place.
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads every stored crash record and returns early when there are none. Otherwise it uploads
     * a copy of the list on an io thread and handles the result on the main thread.
     */
    @SuppressLint("CheckResult")
    private void reportCrashInfo() {
        try {
            final List<CrashInfo> needUploadCrashList = DataBaseCommand.getInstance().getCrashInfoDao().loadAll();
            if (ConditionUtil.isNullOrZero(needUploadCrashList)) {
                return;
            }
            // reportUploadCrashInfoObs receives this new ArrayList copy, while needUploadCrashList
            // is kept for the delete step.
            ArrayList<CrashInfo> toReportList = new ArrayList<>(needUploadCrashList);
            Observable<RxResponse> observable = new CommonDataEngine().reportUploadCrashInfoObs(toReportList);
            // The result is not kept, so this subscription cannot be cancelled; errors from the
            // stream are ignored.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxResponse>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull RxResponse rxResponse) throws Exception {
                    // If the server reports failure, nothing is deleted and the same records are
                    // sent again the next time init triggers a report.
                    if (rxResponse.workSuccess()) {
                        //上报成功，本地数据库的Crash信息均删除
                        try {
                            final CrashInfoDao dao = DataBaseCommand.getInstance().getCrashInfoDao();
                            // Deletes exactly the rows loaded before the upload, so crash records
                            // saved while the request was in flight stay for the next report.
                            for (CrashInfo crashInfo : needUploadCrashList) {
                                dao.delete(crashInfo);
                            }
                        } catch (Exception e) {
                            //忽略上报Crash导致的异常
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                    //忽略上报Crash导致的异常
                }
            });
        } catch (Exception e) {
            //忽略上报Crash导致的异常
        }
    }

    //------------------------------------------------------------Frame 功能层面的子模块相关回调------------------------------------------------------------
    //对全局响应请求的监听进行处理
    private ApiResponseChecker.Callback mApiResponseCheckerCallback = new ApiResponseChecker.Callback() {
        // Passes on the request that hit the expired token, so that request can be failed when
        // nobody is logged in or handed to the refresh handler.
        @Override
        public void onTokenExpired(IRequest lastRequest) {
            refreshTokenWithLastRequest(lastRequest);
        }

        @Override
        public void onUserLoginStateLess(IRequest lastRequest) {
            // Login data is cleared before the caller is told, so a listener that checks
            // getLoginState inside onCallFailure already sees the logged-out state.
            userLogout();
            //返回用户需要重新登陆的错误提示
            if (lastRequest != null && lastRequest.getListener() != null) {
                // The failure is built from the translator's "E-10" entry and is delivered only
                // when both the request and its listener exist.
                NetError netError = NetErrorTranslator.get().create("E-10");
                lastRequest.getListener().onCallFailure(lastRequest.getApiType(), null, netError, lastRequest.getExtParam());
            }

            //Event通知
            Message message = Message.obtain();
            // Each kind of event here uses its own what value on the same tag: this one for lost
            // login, 2147483645 for logout and 2147483643 for a refreshed token.
            message.what = 2147483644;
            EventBus.getDefault().post(message, "key_library_event_tag");
        }
    };
    //Token刷新逻辑的处理
    private RefreshTokenHandler.Callback mRefreshTokenHandlerCallback = new RefreshTokenHandler.Callback() {
        // Saves both new tokens through mSettings, which is assigned only in init.
        @Override
        public void onTokenRefreshSuccess(UserToken token) {
            //数据保存
            mSettings.setToken(token.getAccessToken(), token.getRefreshToken());
        }

        @Override
        public void onPostTokenRefresh(boolean result, UserToken token) {
            // Only a successful refresh is announced, with the UserToken attached as message.obj;
            // a failed refresh posts nothing.
            if (result) {
                //Event通知
                Message message = Message.obtain();
                message.what = 2147483643;
                message.obj = token;
                EventBus.getDefault().post(message, "key_library_event_tag");
            }
        }
    };

    //----------------------------------------------------------------普通方法相关----------------------------------------------------------------

    /**
     * 添加循环执行的线程
     */
    public synchronized boolean addIntervalExecutor(Runnable runnable) {
        // Returns false when init has not yet created the list, or when an equal Runnable is
        // already registered, so the same runner is never added twice. The method lock makes the
        // contains-then-add pair atomic among callers of these synchronized methods.
        if (mLoopingRunnerList != null && !mLoopingRunnerList.contains(runnable)) {
            mLoopingRunnerList.add(runnable);
            return true;
        }
        return false;
    }

    /**
     * 移除指定循环执行的线程
     */
    public synchronized void removeIntervalExecutor(Runnable runnable) {
        // Removing a runner that was never added, or calling this before init, does nothing.
        if (mLoopingRunnerList != null) {
            mLoopingRunnerList.remove(runnable);
        }
    }

    /**
     * 调度循环任务的执行
     */
    private void startLoopingJob() {
        // Builds a periodic job with id JOB_ID_INTERVAL_LOOPING aimed at LibraryJobService. Under
        // JobScheduler's rules, scheduling again with the same id replaces the earlier job.
        ComponentName serviceName = new ComponentName(mContext.getPackageName(), LibraryJobService.class.getName());
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID_INTERVAL_LOOPING, serviceName);
        // No network or charging condition is set, so the job depends only on its period.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
        builder.setRequiresCharging(false);
        //定时任务间隔为5分钟
        builder.setPeriodic(5 * 60 * 1000L);
        // Without an injected scheduler, the job is not scheduled and no error is raised.
        if (mJobScheduler != null) {
            mJobScheduler.schedule(builder.build());
        }
    }

    public LibComponent getLibComponent() {
        return mLibComponent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //系统广播通知
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                // The update check runs only while connected and when the handler says version
                // info needs reloading; any exception is printed, so the broadcast never crashes
                // the receiver.
                try {
                    //检测到网络连接，则检查App版本更新
                    if (NetUtil.isConnected() && mCheckAppUpdateHandler.needReloadVersionInfo()) {
                        // Goes through DataManager.get() rather than the injected mDataManager.
                        DataManager.get().checkAppUpdate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //登录成功的逻辑通用封装
    public <T extends LoginResult> T handleLoginResponse(T response, User user, boolean isInnerStaff, boolean validateSMSCode) {
        // With validateSMSCode true, the response is returned untouched, even if it is null, and
        // no user or token is saved.
        if (validateSMSCode) {
            // validateSMSCode 为 true 时
            // 不需要登录成功的以下相关操作
            return response;
        }
        // 否则需要有以下登录成功相关操作
        if (response == null || user == null || StringUtil.isEmpty(user.getUid())) {
            // A null response, a null user or a user without a uid counts as a failed login.
            return null;
        }
        // Because of &&, tokens are saved only if setLoginUser succeeded. If either save fails,
        // both user and token are cleared and null is returned, so a half-saved login never
        // remains. The inner-staff flag is set on the user object only after both saves succeed.
        if (mUserManager.setLoginUser(user)
                && mSettings.setToken(response.getAccessToken(), response.getRefreshToken())) {
            user.setIsInnerStaff(isInnerStaff);
            return response;
        } else {
            //如果保存失败，则认为本次登录失败
            mUserManager.removeLoginUser();
            mSettings.clearToken();
            return null;
        }
    }

    //判断当前是否可以发送某个请求（主要用于Token刷新时的阻断）
    public boolean canSendApi(IRequest listener) {
        // The refresh request itself always passes; otherwise it would be blocked by the very
        // refresh it performs.
        if (listener instanceof RefreshTokenRequest) {
            return true;
        }
        // While a refresh is in progress, the request is parked with the handler, and false tells
        // the caller not to send it now.
        if (mRefreshTokenHandler.isTokenRefreshing()) {
            //Token正在刷新，阻断请求
            mRefreshTokenHandler.blockRequestWaitToken(listener);
            return false;
        }
        return true;
    }

    //获取用户登录状态
    public boolean getLoginState() {
        return mUserManager.hasLoggedIn();
    }

    //获取登录用户内容
    public User getLoginUser() {
        return mUserManager.getLoginUser();
    }

    // Job 触发进行循环执行任务
    public void onLoopingJobExecute() {
        // Covers the case before init, when the list is still null, as well as an empty list.
        if (ConditionUtil.isNullOrZero(mLoopingRunnerList)) {
            return;
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so runners added or removed during
        // the loop cause no exception and take effect on the next run.
        for (Runnable runnable : mLoopingRunnerList) {
            if (runnable != null) {
                // Each runner is submitted to the pool and not awaited, so runners may overlap
                // with each other and with the next job run.
                SDKThreadPool.getInstance().execute(runnable);
            }
        }
    }

    //----------------------------------------------------------------对外提供获取各个Manager的便捷途径----------------------------------------------------------------
    public UserManager getUserManager() {
        return this.mUserManager;
    }

    public DataManager getDataManager() {
        return this.mDataManager;
    }

    public ApiResponseChecker getApiResponseChecker() {
        return this.mApiResponseChecker;
    }

    public CheckAppUpdateHandler getCheckAppUpdateHandler() {
        return this.mCheckAppUpdateHandler;
    }

    //----------------------------------------------------------------刷新Token相关处理----------------------------------------------------------------

    //API 调用层面主动调用的刷新 Token方法
    public void refreshToken() {
        // With no pending request, a logged-out state just returns with no callback.
        refreshTokenWithLastRequest(null);
    }

    /**
     * 如果 Token 已过期，lastRequest 则为最刚刚接受到过期标记的请求
     *
     * @param lastRequest 最刚刚接收到 Token 过期标志的请求
     */
    private void refreshTokenWithLastRequest(@Nullable IRequest lastRequest) {
        // When nobody is logged in, the refresh is skipped, and a pending request that has a
        // listener fails with a NetError whose code is empty.
        if (!getLoginState()) {
            //用户未登录，不进行刷新Token操作
            if (lastRequest != null && lastRequest.getListener() != null) {
                NetError netError = new NetError("", "please login first!");
                lastRequest.getListener().onCallFailure(lastRequest.getApiType(), null, netError, lastRequest.getExtParam());
            }
            return;
        }
        // When logged in, the request, possibly null, goes to the handler.
        mRefreshTokenHandler.refreshToken(lastRequest);
    }

    //----------------------------------------------------------------用户登录状态变化----------------------------------------------------------------

    public void userLogout() {
        // Clears the stored user and token first, then posts the logout event, so subscribers see
        // the cleared state.
        clearLoginData();
        Message message = Message.obtain();
        message.what = 2147483645;
        EventBus.getDefault().post(message, "key_library_event_tag");
    }

    private void clearLoginData() {
        mUserManager.removeLoginUser();
        mSettings.clearToken();
    }

    //-------------------------- 对外获取Context相关------------------------
    //对外获取Application级的Context对象
    public Context getContext() {
        // Null until init has run.
        return mContext;
    }


}
