/*
 * Configures the library's utility classes from one Application through a fluent chain:
 * getInstance, then creatInitialer with the Application, then the optional log and cache settings,
 * and finally init, which hands the same Application to each utility. creatInitialer must run
 * before init, because init reads the static context that it stores.
 */
package com.zendenor.pelvoto.mcs.lib.util.comm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.util.DeviceUtil;
import com.zendenor.pelvoto.mcs.lib.util.DoCache;
import com.zendenor.pelvoto.mcs.lib.util.FileUtil;
import com.zendenor.pelvoto.mcs.lib.util.NetUtil;
import com.zendenor.pelvoto.mcs.lib.util.PermissionUtil;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.lib.util.SystemUtil;

public final class UtilCommand {
    private static UtilCommand instance;
    private static Initializer sInitializer;

    public static Application context;

    private UtilCommand() {
    }

    /**
     * Lazily creates the single instance, taking the lock only while it is still null.
     */
    public static UtilCommand getInstance() {
        if (instance == null) {
            synchronized (UtilCommand.class) {
                if (instance == null) {
                    instance = new UtilCommand();
                }
            }
        }
        return instance;
    }

    /**
     * Always overwrites context but keeps reusing the first Initializer, so a second call with a
     * different Application changes what init passes on.
     */
    public Initializer creatInitialer(Application context) {
        UtilCommand.context = context;
        if (sInitializer == null) {
            sInitializer = new Initializer();
        }
        return sInitializer;
    }

    public class Initializer {
        public Initializer log(@NonNull String defaultLogTag, int loggerMode) {
            SimpleLogger.setDefaultTag(defaultLogTag);
            SimpleLogger.setLevel(loggerMode);
            return this;
        }

        public Initializer cache(@NonNull String cacheDirName){
            DoCache.setCacheDirName(cacheDirName);
            return this;
        }

        /**
         * Call this last in the chain, after log and cache, so their settings are in place when
         * the utilities are initialised.
         */
        public void init() {
            DoCache.init(context);
            DeviceUtil.init(context);
            ScreenUtil.init(context);
            SystemUtil.init(context);
            PermissionUtil.init(context);
            PreferenceUtil.init(context);
            NetUtil.init(context);
            FileUtil.get().init(context);
        }
    }
}
