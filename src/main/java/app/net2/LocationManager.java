package app.net2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.zendenor.pelvoto.mcs.core.MyApplication;

import d.d.e.c_2;
import d.d.e.d_2;

import app.dialog.DebugLog;
import app.order.model.LocationInfo;
import app.ui.callbacks.LocationHelper;

import java.util.ArrayList;

/**
 * Process-wide wrapper around one location client, created lazily with double-checked locking.
 */
public class LocationManager {
    public static LocationManager instance;
    public ArrayList<LocationRequest> pendingRequests;
    /**
     * 定位客户端
     */
    public d.d.e.g_2 client = null;
    public boolean started;
    public boolean clearOnStop = true;
    /**
     * Requests kept when stop happens during result delivery are held in pendingRequests and
     * removed afterwards.
     */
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
        client = new d.d.e.g_2(context.getApplicationContext());
        client.f(new LocationListener());

        /**
         * 客户端配置
         */
        d.d.e.i_2 option = new d.d.e.i_2();
        // 高精度模式
        d.d.e.i_2.a_2 mode = d.d.e.i_2.a_2.Hight_Accuracy;
        switch (mode) {
            case Battery_Saving:
                option.c = false;
                option.g = 2;
                break;
            case Device_Sensors:
                option.g = 3;
                option.c = true;
                break;
            case Hight_Accuracy:
                option.c = true;
                option.g = 1;
                break;
            default:
                throw new IllegalArgumentException("Illegal this mode : " + mode);
        }
        option.v = mode;

        //设置返回经纬度坐标类型，仅接受 gcj02、bd09、bd09ll
        String coorType = "bd09ll".toLowerCase();
        if (coorType.equals("gcj02") || coorType.equals("bd09") || coorType.equals("bd09ll")) {
            option.a = coorType;
        }

        option.d = 1000;
        option.b = "all";
        option.c = true;
        option.h = true;
        option.m = false;
        option.l = false;
        option.j = false;

        /**
         * 设置配置
         */
        if (option.w > 0) {
            option.d = 0;
            option.h = true;
        }
        client.c = new d.d.e.i_2(option);
        // Message 3 hands the option to the client's handler thread.
        Message message = client.g.obtainMessage(3);
        message.obj = option;
        message.sendToTarget();
    }

    public void stop() {
        if (!started) {
            return;
        }

        if (requests != null) {
            // During result delivery clearOnStop is false, so stop does not clear the list being
            // iterated; the requests are removed later.
            if (clearOnStop) {
                requests.clear();
            } else {
                pendingRequests.addAll(requests);
            }
        }

        client.v = true;
        client.g.obtainMessage(2).sendToTarget();
        client.z = null;
        started = false;
    }

    /**
     * One location request; its timeout task is posted when the client is running.
     */
    public abstract static class LocationRequest implements d_2 {
        public boolean oneShot = true;
        public int timeoutMs = 15 * 1000;
        public Handler handler = new Handler();
        public boolean running;
        public Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                DebugLog.error("定位超时");
                // Timeout fails every queued callback, not only the one for this request.
                for (LocationHelper.LocationCallback callback : LocationHelper.callbacks) {
                    if (callback != null) {
                        callback.onTimeout();
                    }
                }
                LocationHelper.callbacks.clear();
                instance.stop();
            }
        };
    }

    public class LocationListener extends c_2 {
        @Override
        public void a(BDLocation bdLocation) {
            if (requests != null && requests.size() > 0) {
                int code = bdLocation.b;
                // Only codes 61 and 161 count as a fix; others are logged and the timeout still
                // applies.
                if (code == 61 || code == 161) {
                    clearOnStop = false;
                    pendingRequests.clear();
                    for (int i = 0; i < requests.size(); i++) {
                        LocationRequest request = requests.get(i);
                        request.a(bdLocation);
                        // oneShot makes a request deliver at most one result and cancels its
                        // timeout.
                        if (request.oneShot) {
                            request.oneShot = false;
                            request.handler.removeCallbacks(request.timeoutTask);
                            LocationHelper.requesting = false;
                            LocationInfo locationInfo = new LocationInfo(String.valueOf(bdLocation.w.e), String.valueOf(bdLocation.e), String.valueOf(bdLocation.d_4));
                            LocationHelper.lastLocation = locationInfo;
                            LocationHelper.lastLocationTime = System.currentTimeMillis();
                            LocationHelper.notifyLocated(locationInfo);
                            LocationManager.getInstance(MyApplication.instance).stop();
                        }
                    }
                    clearOnStop = true;
                    // Removes the requests that stop kept during this delivery.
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
