/*
 * Logging wrapper under the fixed tag jLib: d and i print only while sDebug is true, whereas e
 * always prints.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.util;

import android.util.Log;

/**
 * 日志输出，setDebug(false) 后只输出错误日志
 */
public class L {

    private static final String TAG = "jLib";
    /**
     * Debug output is on until setDebug(false) is called.
     */
    private static boolean sDebug = true;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(Object msg) {
        if (sDebug) {
            // String.valueOf turns a null message into "null" instead of throwing.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(Object msg) {
        if (sDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
