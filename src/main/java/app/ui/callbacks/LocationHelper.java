package app.ui.callbacks;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.net.CommonUtils;
import app.net2.LocationManager;
import app.order.model.LocationInfo;

import com.zendenor.pelvoto.mcs.core.MyApplication;

import d.d.e.l.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state for one-at-a-time location lookups. Callers queue a callback and all queued
 * callbacks get the same result, then the queue is emptied.
 */
public class LocationHelper {
    public static LocationInfo lastLocation;
    public static long lastLocationTime;
    public static List<LocationCallback> callbacks = new ArrayList<>();
    public static d.d.e.g_2 client = null;
    public static boolean requesting;

    /**
     * Callbacks run in order of adding; the list is cleared afterwards so each fires only once.
     */
    public static void notifyLocated(LocationInfo location) {
        for (LocationCallback callback : callbacks) {
            if (callback != null) {
                callback.onLocated(location);
            }
        }
        callbacks.clear();
    }

    public static void requestLocation(Context context, LocationCallback callback) {
        // Without fine location permission the callback is never queued and never called.
        if (!CommonUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        callbacks.add(callback);
        // A lookup is already running; the queued callback will be served by its result or
        // timeout.
        if (requesting) {
            return;
        }
        // A fix younger than 60 seconds (60 * 1000 ms) is reused without starting the client.
        if (lastLocation != null && (System.currentTimeMillis() - lastLocationTime) < 60 * 1000) {
            notifyLocated(lastLocation);
        } else {
            // Cleared only by a successful fix in LocationManager.LocationListener, not by a
            // timeout.
            requesting = true;
            if (client == null) {
                client = new d.d.e.g_2(MyApplication.instance.getApplicationContext());
                /**
                 * 初始化监听器
                 */
                client.f(new NoopLocationListener());
            }
            LocationManager locationManager = LocationManager.getInstance(MyApplication.instance);
            LocationManager.LocationRequest locationRequest = new NoopLocationCallback();
            // Starts the shared client once; later requests reuse the running client.
            if (!locationManager.started) {
                d.d.e.g_2 locationClient = locationManager.client;
                locationClient.v = false;
                // 启动定位客户端，并按需刷新定位配置检查
                b_2 configChecker = b_2.b_3.a;
                Context clientContext = locationClient.e;
                d.d.e.i_2 clientOption = locationClient.c;
                // Config check runs at most once per process, guarded by flag m under the
                // checker's lock.
                synchronized (configChecker) {
                    if (!configChecker.m && clientContext != null) {
                        configChecker.m = true;
                        if (clientOption == null) {
                            clientOption = new d.d.e.i_2();
                        }
                        // Prefix becomes the old prefix, "_" and this process's name, so each
                        // process keeps its own preference keys.
                        StringBuilder prefixBuilder = new StringBuilder().append(b_2.q).append("_");
                        int myPid = android.os.Process.myPid();
                        String processName = "";
                        try {
                            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) clientContext.getSystemService("activity"))
                                    .getRunningAppProcesses();
                            if (runningAppProcesses != null) {
                                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                                    if (info.pid == myPid) {
                                        processName = info.processName;
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        b_2.q = prefixBuilder.append(processName).toString();
                        configChecker.n = clientContext.getPackageName();
                        try {
                            configChecker.o = d.d.d.a.a_2.l(clientContext).k();
                        } catch (Throwable ignored) {
                            configChecker.o = null;
                        }
                        if (configChecker.a == null) {
                            configChecker.a = clientContext.getSharedPreferences(b_2.q + "BDLocConfig", 0);
                        }
                        if (configChecker.a != null) {
                            long lastCheckTime = configChecker.a.getLong(b_2.q + "_lastCheckTime", 0L);
                            String config = configChecker.a.getString(b_2.q + "_config", "");
                            if (!TextUtils.isEmpty(config)) {
                                configChecker.c(config);
                            }
                            // Remote config is rechecked only when the last check is older than
                            // d_4 seconds, in either direction, so a clock moved backwards also
                            // triggers it.
                            if (Math.abs(System.currentTimeMillis() / 1000L - lastCheckTime) > configChecker.d_4) {
                                long now = System.currentTimeMillis() / 1000L;
                                SharedPreferences.Editor editor = configChecker.a.edit();
                                editor.putLong(b_2.q + "_lastCheckTime", now);
                                // Check time is stored before b runs, so a failing check is not
                                // retried until the interval passes again.
                                editor.commit();
                                configChecker.b(clientOption);
                            }
                        }
                    }
                }
                // Message 1 tells the client to start locating.
                locationClient.g.obtainMessage(1).sendToTarget();
                locationManager.started = true;
                if (locationManager.requests != null) {
                    // Arms the timeout of requests that were added before the client started.
                    for (LocationManager.LocationRequest request : locationManager.requests) {
                        if (request != null && locationManager.started && !request.running) {
                            request.running = true;
                            request.handler.postDelayed(request.timeoutTask, request.timeoutMs);
                        }
                    }
                }
            }

            if (locationManager.requests == null) {
                locationManager.requests = new ArrayList<>();
            }
            /**
             * 设置定位超时请求时间
             */
            locationRequest.timeoutMs = 15 * 1000;
            locationManager.requests.add(locationRequest);
            // The running flag keeps the timeout from being posted twice for one request.
            if (locationManager.started && !locationRequest.running) {
                locationRequest.running = true;
                locationRequest.handler.postDelayed(locationRequest.timeoutTask, locationRequest.timeoutMs);
            }
        }
    }


    /**
     * 定位回调
     */
    public interface LocationCallback {
        void onLocated(LocationInfo location);

        void onTimeout();
    }
}
