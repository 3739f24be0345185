/*
 * An Android Service that, while running, listens through one BroadcastReceiver for connectivity
 * changes, wifi connection changes and wifi on/off changes. Wifi events are only logged.
 * Connectivity events also set the static NetworkUtil.NETWORK flag from the active network, so
 * other code can read the last known connection state. The receiver is registered in onCreate
 * after NetworkUtil.initNetStatus and unregistered in onDestroy, so the flag only follows changes
 * between those two calls. onBind returns null, so the service is meant to be started rather than
 * bound.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.net;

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
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.lib.jLib.util.L;

/**
 * <p>描述：手机网络状态改变的广播服务器
 * <p>功能：
 * <p>1、检测并改变网络状态
 * <p>2、对网络监听的封装
 */
public class NetworkStateService extends Service {
    /**
     * 网络监听广播
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        // Runs on the main thread for each matching broadcast. The three action checks are
        // separate ifs, but each broadcast carries one action, so at most one branch acts.
        @Override
        public void onReceive(Context context, Intent intent) {

            /**
             * 获取广播动作
             */
            String action = intent.getAction();
            if (action==null){
                return;
            }

            /**
             * wifi打开与关闭
             */
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)){
                // WIFI_STATE_UNKNOWN and any other value fall through to default and log nothing.
                int state=intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,0);
                switch (state){
                    /**
                     * WIFI开启
                     */
                    case WifiManager.WIFI_STATE_ENABLED:
                        L.i("wifi已打开");
                        break;
                    /**
                     *  WIFI关闭
                     */
                    case WifiManager.WIFI_STATE_DISABLED:
                        L.i("wifi已关闭");
                        break;
                    /**
                     * WIFI开启中
                     */
                    case WifiManager.WIFI_STATE_ENABLING:
                        L.i("wifi正在打开");
                        break;
                    /**
                     * WIFI关闭中
                     */
                    case WifiManager.WIFI_STATE_DISABLING:
                        L.i("wifi正在关闭");
                        break;
                    default:
                        break;
                }
            }
            /**
             * wifi连接上与否
             */
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                Parcelable extra=intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // If the NetworkInfo extra is absent, nothing is logged.
                if (null!=extra) {
                    NetworkInfo networkInfo = (NetworkInfo) extra;
                    NetworkInfo.State state = networkInfo.getState();

                    String stateStr;
                    // The default case lets the compiler treat stateStr as definitely assigned,
                    // even though each NetworkInfo.State constant has its own case.
                    switch (state) {
                        case CONNECTED:
                            stateStr = "wifi连接状态发生改变:"+
                                    "已连接";
                            break;
                        case DISCONNECTED:
                            stateStr = "wifi连接状态发生改变:"+
                                    "已关闭";
                            break;
                        case DISCONNECTING:
                            stateStr = "wifi连接状态发生改变:"+
                                    "正在关闭";
                            break;
                        case CONNECTING:
                            stateStr = "wifi连接状态发生改变:"+
                                    "正在连接";
                            break;
                        case SUSPENDED:
                            stateStr = "wifi连接状态发生改变:"+
                                    "暂停";
                            break;
                        case UNKNOWN:
                            stateStr = "wifi连接状态发生改变:"+
                                    "未知状态";
                            break;
                        default:
                            stateStr = "wifi连接状态发生改变:"+
                                    "未知状态";
                            break;
                    }

                    L.i(stateStr);
                }
            }

            /**
             * 网络连接状态
             */
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                //获取连接服务
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Without the system service, the flag keeps its previous value.
                if (null==connectivityManager) {
                    return;
                }
                /**
                 * 通过系统网络状态管理服务，获取当前网络连接信息
                 */
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (null!=networkInfo) {
                    // isConnected() is true only in the CONNECTED state, so a network still
                    // CONNECTING sets the flag to false.
                    NetworkUtil.NETWORK = networkInfo.isConnected();

                    L.i("是否连接网络"+ NetworkUtil.NETWORK);

                    NetworkInfo.State info = networkInfo.getState();

                    String stateStr;
                    switch (info) {
                        case CONNECTED:
                            stateStr = "网络连接状态发生改变:"+
                                    "已连接";
                            break;
                        case DISCONNECTED:
                            stateStr = "网络连接状态发生改变:"+
                                    "已关闭";
                            break;
                        case DISCONNECTING:
                            stateStr = "网络连接状态发生改变:"+
                                    "正在关闭";
                            break;
                        case CONNECTING:
                            stateStr = "网络连接状态发生改变:"+
                                    "正在连接";
                            break;
                        case SUSPENDED:
                            stateStr = "网络连接状态发生改变:"+
                                    "暂停";
                            break;
                        case UNKNOWN:
                            stateStr = "网络连接状态发生改变:"+
                                    "未知状态";
                            break;
                        default:
                            stateStr = "网络连接状态发生改变:"+
                                    "未知状态";
                            break;
                    }
                    L.i(stateStr);

                    L.i("当前网络名称："+networkInfo.getTypeName());

                }   else {
                    // Having no active network at all is treated as offline.
                    NetworkUtil.NETWORK = false;
                }
            }
        }

    };


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        NetworkUtil.initNetStatus(this);

        /**
         * 注册监听的广播接收器
         */
        IntentFilter filter=new IntentFilter();
        //监听手机网络变化
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //监听wifi是否连接成功
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        //监听wifi的打开和关闭的改变
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        // Registered on the service itself, so it must be unregistered on the same object in
        // onDestroy or Android reports a leaked receiver.
        registerReceiver(receiver,filter);

        L.i("-----网络状态监听开始------");
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        L.i("-----网络状态监听结束------");

        // super.onDestroy runs last, after the receiver has been removed.
        super.onDestroy();
    }
}
