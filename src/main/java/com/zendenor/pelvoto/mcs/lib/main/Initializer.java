/*
 * Lazily created singleton that starts the library's modules once, in a fixed order, from an
 * Application and a LibComponent. The utility layer comes first, then network error text, the
 * database, the thread pool and the API client. After them come the user, image, media and upload
 * managers. The volatile flag is set only after the last step, so other threads see true only once
 * a run has finished.
 */
package com.zendenor.pelvoto.mcs.lib.main;

import android.app.Application;
import android.util.Log;

import com.zendenor.pelvoto.mcs.lib.api.ApiManager;
import com.zendenor.pelvoto.mcs.lib.api.common.NetErrorTranslator;
import com.zendenor.pelvoto.mcs.lib.db.DataBaseCommand;
import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.lib.kit.SDKThreadPool;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.lib.kit.media.MediaManager;
import com.zendenor.pelvoto.mcs.lib.main.di.component.LibComponent;
import com.zendenor.pelvoto.mcs.lib.util.comm.UtilCommand;
import com.zendenor.pelvoto.mcs.lib.work.UserManager;
import com.zendenor.pelvoto.mcs.lib.work.kit.upload.UploadManager;

/**
 * 库内各模块的初始化；只执行一次
 */
public final class Initializer {

    private static Initializer instance;

    /**
     * volatile lets getInitialState read the flag without the lock that init holds.
     */
    private volatile boolean mInitialState;

    private Initializer() {
    }

    public static Initializer get() {
        if (instance == null) {
            synchronized (Initializer.class) {
                if (instance == null) {
                    instance = new Initializer();
                }
            }
        }
        return instance;
    }

    /**
     * @return init 是否已执行完
     */
    public boolean getInitialState() {
        return mInitialState;
    }

    /**
     * 按依赖顺序初始化：工具类与偏好设置、数据库、线程池、网络，再到依赖它们的各管理类
     */
    public synchronized void init(Application context, LibComponent libComponent) {
        // A repeated call returns without touching any module. If an earlier call threw partway
        // through, the flag is still false, and a retry runs every step again.
        if (mInitialState) {
            return;
        }
        // Release builds log only at ERROR level and other builds at VERBOSE; the cache name
        // matches DoCache's default folder name.
        UtilCommand.getInstance().creatInitialer(context)
                .log("MCS", libComponent.buildType() == Library.BuildType.RELEASE ? Log.ERROR : Log.VERBOSE)
                .cache("DoCache")
                .init();
        NetErrorTranslator.get().init(context);
        DataBaseCommand.getInstance().init(context);
        SDKThreadPool.getInstance().init(context);
        ApiManager.getInstance().init(context, libComponent);
        UserManager.get().init(context);
        ImagePlayer.get().init(context);
        MediaManager.getInstance().init(context);
        UploadManager.getInstance().init(context);
        // Set last, so true means every init call above has returned.
        mInitialState = true;
    }
}
