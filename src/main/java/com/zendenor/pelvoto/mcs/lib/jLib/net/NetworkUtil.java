/*
 * Keeps a global connectivity flag. initNetStatus sets it from the system ConnectivityManager, and
 * other code reads it directly.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态，由 NetworkStateService 维护
 */
public class NetworkUtil {

    /**
     * 当前是否有网络连接
     */
    public static boolean NETWORK = false;

    /**
     * 按当前活动网络初始化 NETWORK
     */
    public static void initNetStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // A missing service or no active network both leave NETWORK false; the value is a snapshot
        // until something sets it again.
        NETWORK = info != null && info.isConnected();
    }
}
