/*
 * Reports network connectivity through a static ConnectivityManager that init sets from the
 * Application. getNetworkState scans every known network and reports Wi-Fi first, otherwise
 * mobile, otherwise none. isConnected looks only at the active network. ConnectiveType maps each
 * state to a lowercase string and back.
 */
package com.zendenor.pelvoto.mcs.lib.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class NetUtil {
    public static enum ConnectiveType {
        WIFI("wifi"), MOBILE("mobile"), NONE("none");
        String value;

        private ConnectiveType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Inverse of getValue and case-sensitive: "wifi" gives WIFI, while "WIFI", an empty string
         * or null gives null.
         */
        public static ConnectiveType parseValue(String data) {
            if (TextUtils.isEmpty(data)) {
                return null;
            }

            switch (data) {
                case "wifi":
                    return WIFI;
                case "mobile":
                    return MOBILE;
                case "none":
                    return NONE;
                default:
                    return null;
            }
        }
    }

    /**
     * Stays null until init runs, and both query methods call it directly, so init must come
     * first.
     */
    public static ConnectivityManager manager;

    public static void init(Application application) {
        manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 获取网络连接状态
     */
    public static ConnectiveType getNetworkState() {
        ConnectiveType connType = ConnectiveType.NONE;
        Network[] networks = manager.getAllNetworks();

        NetworkInfo networkInfo;
        if (networks != null) {
            for (Network mNetwork : networks) {
                networkInfo = manager.getNetworkInfo(mNetwork);
                if (networkInfo != null) {
                    NetworkInfo.State state = networkInfo.getState();
                    // A network that is still connecting counts the same as a connected one here.
                    if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            connType = ConnectiveType.WIFI;
                            // Wi-Fi returns at once, but mobile only records its type and keeps
                            // scanning, so with [mobile connected, Wi-Fi connecting] the result is
                            // WIFI.
                            return connType;
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            connType = ConnectiveType.MOBILE;
                        }
                    }
                }
            }
        }
        return connType;
    }

    /**
     * 判断是否有网络
     *
     * @return 有网络返回true, 没有返回false
     */
    public static boolean isConnected() {
        // Unlike getNetworkState, this uses only the active network and requires a finished
        // connection, so a network that is only connecting gives false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }
}
