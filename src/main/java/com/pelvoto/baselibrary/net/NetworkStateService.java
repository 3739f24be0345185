/*
 * Keeps the shared static flag AppConfig.enabled in step with whether the device has a connected
 * active network, and logs Wi-Fi and connectivity changes through DebugLog. onCreate seeds the
 * flag from a one-off ConnectivityManager query, then registers connectivityReceiver for three
 * broadcast actions; onDestroy unregisters it. Inside the receiver each action is tested
 * independently, and only the connectivity branch writes the flag, while the two Wi-Fi branches
 * only log. onBind returns null, so the service is meant to be started rather than bound.
 */
package com.pelvoto.baselibrary.net;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.Parcelable;

import app.dialog.DebugLog;
import app.net.AppConfig;

/**
 * 网络状态监测服务
 */
public class NetworkStateService extends Service {
    /**
     * 注册用于监听网络状态的广播
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        // Called on the main thread once per matching broadcast; an intent with no action is
        // ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            /**
             * wifi网络状态改变广播
             */
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // The fallback 0 equals WifiManager.WIFI_STATE_DISABLING, so an intent lacking the
                // extra is logged as disabling.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLING:
                        DebugLog.info("wifi正在关闭");
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        DebugLog.info("wifi已关闭");
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        DebugLog.info("wifi正在打开");
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        DebugLog.info("wifi已打开");
                        break;
                    // UNKNOWN, like any value not listed, produces no log line.
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        break;
                }
            }

            /**
             * wifi网络连接状态改变广播
             */
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                // The extra can be absent, so the cast to NetworkInfo happens only after the null
                // check.
                Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != parcelableExtra) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    switch (state) {
                        case CONNECTED:
                            DebugLog.info("wifi连接状态发生改变:已连接");
                            break;
                        case CONNECTING:
                            DebugLog.info("wifi连接状态发生改变:正在连接");
                            break;
                        case DISCONNECTING:
                            DebugLog.info("wifi连接状态发生改变:正在关闭");
                            break;
                        case DISCONNECTED:
                            DebugLog.info("wifi连接状态发生改变:已关闭");
                            break;
                        case SUSPENDED:
                            DebugLog.info("wifi连接状态发生改变:暂停");
                            break;
                        case UNKNOWN:
                            DebugLog.info("wifi连接状态发生改变:未知状态");
                            break;
                    }
                }
            }

            /**
             * 网络状态改变广播
             */
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Looked up again on every broadcast instead of being cached from onCreate.
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Returning here leaves AppConfig.enabled at whatever value it held before.
                if (manager == null) {
                    return;
                }

                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    // Uses isConnected rather than the state, so an active network still in
                    // CONNECTING sets the flag to false.
                    AppConfig.enabled = networkInfo.isConnected();
                    DebugLog.info("是否连接网络" + AppConfig.enabled);
                    NetworkInfo.State state = networkInfo.getState();
                    switch (state) {
                        case CONNECTED:
                            DebugLog.info("网络连接状态发生改变:已连接");
                            break;
                        case CONNECTING:
                            DebugLog.info("网络连接状态发生改变:正在连接");
                            break;
                        case SUSPENDED:
                            DebugLog.info("网络连接状态发生改变:暂停");
                            break;
                        case DISCONNECTING:
                            DebugLog.info("网络连接状态发生改变:正在关闭");
                            break;
                        case DISCONNECTED:
                            DebugLog.info("网络连接状态发生改变:已关闭");
                            break;
                        case UNKNOWN:
                            DebugLog.info("网络连接状态发生改变:未知状态");
                            break;
                    }
                    DebugLog.info("当前网络名称：" + networkInfo.getTypeName());
                } else {
                    // No active network at all is treated as offline.
                    AppConfig.enabled = false;
                }
            }

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Seeds the flag before any broadcast arrives, so readers of AppConfig.enabled see a value
        // from the start.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            DebugLog.error("未获取到ConnectivityManager服务");
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo and a network that exists but is not connected both end in false.
            if ((null != activeNetworkInfo) && (activeNetworkInfo.isConnected())) {
                AppConfig.enabled = true;
                DebugLog.info("当前网络名称：" + activeNetworkInfo.getTypeName());
            } else {
                AppConfig.enabled = false;
                DebugLog.error("没有可用网络");
            }
        }

        // The three actions match the three branches in onReceive; dropping one here silences that
        // branch.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Registered dynamically with the service context, so delivery lasts only until onDestroy
        // unregisters it.
        registerReceiver(connectivityReceiver, filter);
        DebugLog.info("-----网络状态监听开始------");
    }

    @Override
    public void onDestroy() {
        if (null != connectivityReceiver) {
            // Undoes the registration made in onCreate; unregistering a receiver that was never
            // registered throws IllegalArgumentException.
            unregisterReceiver(connectivityReceiver);
        }
        DebugLog.info("-----网络状态监听结束------");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null tells the system no client may bind to this service.
        return null;
    }
}
