/*
 * Keeps one shared Baidu LocationClient and the LocationRequest objects waiting for its fixes.
 * getInstance builds and configures the client, and LocationHelper starts it, sets started and
 * adds requests with their timeouts. When a fix of type 61 or 161 arrives, LocationListener passes
 * it to each request. A one-shot request then cancels its timeout, stores and broadcasts the
 * result through LocationHelper's static fields, and stops the client. A request's timeout instead
 * sends onTimeout to LocationHelper's callbacks and stops the client.
 */
package app.net2;

import android.content.Context;
import android.os.Handler;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zendenor.pelvoto.mcs.core.MyApplication;

import app.dialog.DebugLog;
import app.order.model.LocationInfo;
import app.ui.callbacks.LocationHelper;

import java.util.ArrayList;

public class LocationManager {
    public static LocationManager instance;
    public ArrayList<LocationRequest> pendingRequests;
    /**
     * 定位客户端
     */
    public LocationClient client = null;
    public boolean started;
    /**
     * False only while LocationListener is dispatching, so a stop called from inside that loop
     * leaves the list intact for the loop still walking it.
     */
    public boolean clearOnStop = true;
    public ArrayList<LocationRequest> requests;

    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                    instance.initClient(context);
                }
            }
        }
        return instance;
    }

    public final void initClient(Context context) {
        pendingRequests = new ArrayList<>();
        client = new LocationClient(context.getApplicationContext());
        client.registerLocationListener(new LocationListener());

        /**
         * 客户端配置
         */
        LocationClientOption option = new LocationClientOption();
        // 高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型，仅接受 gcj02、bd09、bd09ll
        option.setCoorType("bd09ll");

        // Asks for a fix every 1000 ms while started; one-shot requests stop the client after the
        // first good fix.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        /**
         * 设置配置
         */
        client.setLocOption(option);
    }

    public void stop() {
        if (!started) {
            return;
        }

        if (requests != null) {
            if (clearOnStop) {
                requests.clear();
            } else {
                // Leaves requests untouched for the dispatch loop and records what
                // LocationListener must remove once the loop ends.
                pendingRequests.addAll(requests);
            }
        }

        client.stop();
        started = false;
    }

    public abstract static class LocationRequest implements BDLocationListener {
        /**
         * Cleared on the first good fix, so a request still listed would skip the one-shot steps
         * on later fixes.
         */
        public boolean oneShot = true;
        public int timeoutMs = 15 * 1000;
        /**
         * Bound to the Looper of the thread that builds the request, so that thread must have one.
         */
        public Handler handler = new Handler();
        public boolean running;
        public Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                DebugLog.error("定位超时");
                // Answers every waiting callback with onTimeout, then clears the list and
                // requesting so the next requestLocation starts over.
                for (LocationHelper.LocationCallback callback : LocationHelper.callbacks) {
                    if (callback != null) {
                        callback.onTimeout();
                    }
                }
                LocationHelper.callbacks.clear();
                LocationHelper.requesting = false;
                // Outside a dispatch clearOnStop is true, so this stop clears requests.
                instance.stop();
            }
        };
    }

    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (requests != null && requests.size() > 0) {
                int code = bdLocation.getLocType();
                if (code == 61 || code == 161) {
                    clearOnStop = false;
                    // Drops entries left from an earlier dispatch, so only requests captured in
                    // this one are removed below.
                    pendingRequests.clear();
                    for (int i = 0; i < requests.size(); i++) {
                        LocationRequest request = requests.get(i);
                        request.onReceiveLocation(bdLocation);
                        if (request.oneShot) {
                            request.oneShot = false;
                            request.handler.removeCallbacks(request.timeoutTask);
                            LocationHelper.requesting = false;
                            LocationInfo locationInfo = new LocationInfo(bdLocation.getCity(), String.valueOf(bdLocation.getLongitude()), String.valueOf(bdLocation.getLatitude()));
                            LocationHelper.lastLocation = locationInfo;
                            LocationHelper.lastLocationTime = System.currentTimeMillis();
                            LocationHelper.notifyLocated(locationInfo);
                            // The first one-shot request stops the client; with clearOnStop false,
                            // stop copies requests into pendingRequests instead of clearing them
                            // mid-loop, and later stops return early because started is now false.
                            LocationManager.getInstance(MyApplication.instance).stop();
                        }
                    }
                    clearOnStop = true;
                    // Example: with one-shot requests A and B, A stops the client and
                    // pendingRequests becomes [A, B]; B still gets the fix, then both are removed
                    // here.
                    if (requests.size() > 0 && pendingRequests.size() > 0) {
                        requests.removeAll(pendingRequests);
                    }
                } else {
                    DebugLog.info("定位错误码" + code);
                }
            }
        }
    }
}
