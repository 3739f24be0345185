/*
 * Carries out the application start-up work that an Application hands to it through the
 * AppLifecycles calls. attachBaseContext must run first, because getAppChannel reads the stored
 * context. onCreate then builds the AppComponent, injects this object to get the activity
 * callbacks and registers them. It also picks a build type and request environment, initialises
 * Library with the channel code, starts the analytics, web, sharing and routing SDKs, and
 * subscribes to EventBus. onReceive turns library events into ARouter navigation, and onTerminate
 * unregisters the activity callbacks.
 */
package com.zendenor.pelvoto.mcs.main.delegate;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.bean.Version;
import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestAPI;
import com.zendenor.pelvoto.mcs.lib.jLib.util.L;
import com.zendenor.pelvoto.mcs.lib.main.di.module.SettingsModule;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.main.di.component.DaggerAppComponent;
import com.zendenor.pelvoto.mcs.ui.MainActivity;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import javax.inject.Inject;
import javax.inject.Named;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * APP 应用入口
 */
public class AppDelegate implements IApp, AppLifecycles {
    /**
     * Returned as-is by getNecessaryPermission, so a caller that changes the array changes it for
     * every later caller.
     */
    private static final String[] permissionArray = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    /**
     * Filled by mAppComponent.inject(this) in onCreate. It is null before that and null again
     * after onTerminate.
     */
    @Inject
    @Named("ActivityLifecycle")
    protected Application.ActivityLifecycleCallbacks mActivityLifecycle;
    private Application mApplication;
    private Context mContext;
    private Library mLibrary;
    private AppComponent mAppComponent;
    private String mAppChannel;

    public AppDelegate(@NonNull Context context) {

    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        mContext = base;
    }

    @Override
    public void onCreate(@NonNull Application application) {
        mApplication = application;
        mAppComponent = DaggerAppComponent.builder().application(mApplication).build();
        // Injection must come before registerActivityLifecycleCallbacks, or mActivityLifecycle
        // would still be null when registered.
        mAppComponent.inject(this);

        mApplication.registerActivityLifecycleCallbacks(mActivityLifecycle);

        Library.BuildType buildType = Library.BuildType.RELEASE;
        // The switch is on the literal "release", so the release branch runs, giving build type
        // RELEASE with the RELEASE request environment.
        switch ("release") {
            case "debug":
                buildType = Library.BuildType.DEBUG;
                RequestAPI.initEnvironment(RequestAPI.Environment.KF);
                break;
            case "stage":
                buildType = Library.BuildType.STAGE;
                RequestAPI.initEnvironment(RequestAPI.Environment.CS);
                break;
            case "release":
                buildType = Library.BuildType.RELEASE;
                RequestAPI.initEnvironment(RequestAPI.Environment.RELEASE);
                break;
        }
        L.setDebug(false);

        // initial Library framework
        mLibrary = Library.getInstance().init(mApplication, SettingsModule.builder().buildType(buildType));
        // Called only after mLibrary is assigned, because getAppChannel reads its build type. The
        // same channel code goes to Library here and to UMConfigure below.
        String appChannel = getAppChannel();
        mLibrary.setAppChannelCode(appChannel);

        EventStatistic.init(mApplication);
        QbSdk.initX5Environment(mApplication.getApplicationContext(), null);

        UMConfigure.init(mApplication, "UMENG_APP_KEY_PLACEHOLDER", appChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
        // 微信 appid appsecret
        PlatformConfig.setWeixin("WEIXIN_APP_ID_PLACEHOLDER", "WEIXIN_APP_SECRET_PLACEHOLDER");
        PlatformConfig.setQQZone("QQ_APP_ID_PLACEHOLDER", "QQ_APP_KEY_PLACEHOLDER");
        PlatformConfig.setSinaWeibo("WEIBO_APP_KEY_PLACEHOLDER", "WEIBO_APP_SECRET_PLACEHOLDER", "");

        ARouter.init(mApplication);

        // Registers this delegate so that onReceive gets events tagged key_library_event_tag on
        // the main thread.
        EventBus.getDefault().register(this);

        // SDK logging follows the Library build type: off for RELEASE, on for DEBUG or STAGE.
        if (mLibrary.getBuildType() == Library.BuildType.RELEASE) {
            UMConfigure.setLogEnabled(false);
        } else {
            UMConfigure.setLogEnabled(true);
        }
    }

    @NonNull
    private String getAppChannel() {
        if (null != mAppChannel) {
            return mAppChannel;
        }
        if (mLibrary.getBuildType() == Library.BuildType.RELEASE) {
            try {
                String channel = mContext.getPackageManager().getApplicationInfo(
                        mContext.getPackageName(), PackageManager.GET_META_DATA).metaData.get("UMENG_CHANNEL").toString();
                if (!StringUtil.isEmpty(channel)) {
                    mAppChannel = channel;
                    return mAppChannel;
                } else {
                    return "-2";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "-2";
            }
        } else {
            return "-1";
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        // Unregisters only when injection supplied callbacks, then drops both references.
        // mApplication is still set at this point because it is cleared afterwards.
        if (mActivityLifecycle != null) {
            mApplication.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        this.mActivityLifecycle = null;
        this.mApplication = null;
    }

    @Override
    public AppComponent getAppComponent() {
        // Guards with ConditionUtil.assertinon against a call made before onCreate has built the
        // component.
        ConditionUtil.assertinon(mAppComponent != null,
                "AppComponent cannot be null, must call AppLifeCycle method on Application onCreate");
        return mAppComponent;
    }

    @Override
    public Library getLibrary() {
        return mLibrary;
    }

    @Override
    @NonNull
    public String[] getNecessaryPermission() {
        return permissionArray;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "key_library_event_tag")
    public void onReceive(Message message) {
        // Messages with any other what value are ignored.
        switch (message.what) {
            case 2147483644: {
                // The Intent only serves to build an extras Bundle, with key_show_index set to the
                // home page index, for the MainActivity route.
                ARouter.getInstance().build("/ui/home/MainActivity")
                        .with(new Intent(mContext, MainActivity.class)
                                .putExtra("key_show_index", HomeContract.HOMEPAGE_INDEX)
                                .getExtras())
                        .navigation();
                break;
            }
            case 2147483642: {
                // The update page opens only when obj is a Version, passed under
                // key_new_version_data; otherwise nothing happens.
                if (message.obj instanceof Version) {
                    Version version = (Version) message.obj;
                    ARouter.getInstance().build("/ui/startup/AppUpdateActivity")
                            .with(new Intent().putExtra("key_new_version_data", version)
                                    .getExtras()).navigation();
                }
                break;
            }
        }
    }
}
