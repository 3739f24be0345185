/*
 * Serves one-off location requests from anywhere in the app through static state shared with
 * LocationManager. Callbacks wait in a list and are answered once, either by notifyLocated after a
 * good fix or by a request's timeout, after which the list is cleared. A fix less than 60 seconds
 * old is reused without asking the client. Otherwise requesting is set, LocationManager's client
 * is started if needed, and a NoopLocationCallback request is queued with a 15-second timeout.
 */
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

import com.baidu.location.LocationClient;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper {
    public static LocationInfo lastLocation;
    public static long lastLocationTime;
    public static List<LocationCallback> callbacks = new ArrayList<>();
    public static LocationClient client = null;
    public static boolean requesting;

    public static void notifyLocated(LocationInfo location) {
        for (LocationCallback callback : callbacks) {
            if (callback != null) {
                callback.onLocated(location);
            }
        }
        // Clearing makes each callback one-shot; a later requestLocation must add it again.
        callbacks.clear();
    }

    public static void requestLocation(Context context, LocationCallback callback) {
        // Without fine-location permission the callback is neither queued nor ever called.
        if (!CommonUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        callbacks.add(callback);
        // A request is already running, so this callback is answered together with it.
        if (requesting) {
            return;
        }
        // Example: a fix taken 45,000 ms ago is under 60,000, so it is returned at once.
        if (lastLocation != null && (System.currentTimeMillis() - lastLocationTime) < 60 * 1000) {
            notifyLocated(lastLocation);
        } else {
            // Cleared by a successful fix in LocationManager.LocationListener or by the
            // request's timeout.
            requesting = true;
            // This separate client only gets a listener that ignores fixes; the fixes used here
            // come through LocationManager's client.
            if (client == null) {
                client = new LocationClient(MyApplication.instance.getApplicationContext());
                /**
                 * 初始化监听器
                 */
                client.registerLocationListener(new NoopLocationListener());
            }
            LocationManager locationManager = LocationManager.getInstance(MyApplication.instance);
            LocationManager.LocationRequest locationRequest = new NoopLocationCallback();
            if (!locationManager.started) {
                LocationClient locationClient = locationManager.client;
                // 启动定位客户端
                locationClient.start();
                locationManager.started = true;
                if (locationManager.requests != null) {
                    // Arms timeouts for requests queued while the client was stopped; the running
                    // flag keeps any timeout from being posted twice.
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
