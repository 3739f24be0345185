/*
 * Writes messages to Logcat at debug, info or error priority and drops any below the level set by
 * setLevel. A null tag falls back to the default tag and a null message prints as the text null;
 * tag and level are static, so they apply to every caller.
 */
package com.zendenor.pelvoto.mcs.lib.util;

import android.util.Log;

/**
 * 简单日志：按级别过滤后输出到 Logcat
 */
public final class SimpleLogger {

    private static String sDefaultTag = "SimpleLogger";
    /**
     * 输出的最低级别，取值同 android.util.Log 的 VERBOSE..ASSERT；高于 ERROR 时不输出
     */
    private static int sLevel = Log.VERBOSE;

    private SimpleLogger() {
    }

    public static void setDefaultTag(String defaultTag) {
        sDefaultTag = defaultTag;
    }

    public static void setLevel(int level) {
        sLevel = level;
    }

    /**
     * @return 默认标签加类名，例如 "MCS-Center"
     */
    public static String getTag(Class<?> clazz) {
        return sDefaultTag + "-" + clazz.getSimpleName();
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    private static void print(int priority, String tag, String msg) {
        // For example, with the level set to INFO a d call (DEBUG 3 < INFO 4) returns here.
        if (priority < sLevel) {
            return;
        }
        Log.println(priority, tag == null ? sDefaultTag : tag, msg == null ? "null" : msg);
    }
}
