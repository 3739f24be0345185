/*
 * Exposes a lazily created singleton through getInstance for location lookups. Results are
 * reported through Callback.onLocationResult, which carries a success flag, the caller's request
 * code, a ResultCode, and an optional location and error message. getLastLocationInfo returns the
 * cached mLocationInfo, which may be null.
 */
package com.zendenor.pelvoto.mcs.kit;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.zendenor.pelvoto.mcs.lib.bean.LocationInfo;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity;

/**
 * 地理定位服务
 */
public class Locator {
    public interface Callback {
        /**
         * 获取地理位置回调
         *
         * @param success     整个流程是否成功
         * @param resultCode  成功: {@link ResultCode#SUCCESS}
         *                    失败: {@link ResultCode#PERMISSION_FAILED}, {@link ResultCode#LOCATION_FAILED}, {@link ResultCode#UN_KNOWN}
         */
        void onLocationResult(boolean success, int requestCode, @Nullable ResultCode resultCode,
                              @Nullable LocationInfo location, @Nullable String errorMsg);
    }

    /**
     * SUCCESS pairs with success = true, and the other three codes are failure reasons.
     */
    public enum ResultCode {
        SUCCESS,
        PERMISSION_FAILED,
        LOCATION_FAILED,
        UN_KNOWN,
    }
    private static final String TAG = SimpleLogger.getTag(Locator.class);
    private static Locator instance;

    private Application mContext;
    /**
     * The callbacks are held in a SparseArray keyed by int.
     */
    private SparseArray<Callback> mCallbackMap;
    private LocationInfo mLocationInfo;

    private Locator() {
    }

    /**
     * Double-checked locking creates the singleton once; the outer null check skips the lock after
     * that.
     */
    public static Locator getInstance() {
        if (instance == null) {
            synchronized (Locator.class) {
                if (instance == null) {
                    instance = new Locator();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
    }

    @Nullable
    public LocationInfo getLastLocationInfo() {
        // Callers must handle null.
        return mLocationInfo;
    }

    private void notifyCallback(boolean success, ResultCode code, LocationInfo locationInfo, String errorMsg) {
    }

    /**
     * 开始定位流程
     */
    public void startLocation(final BaseActivity activity, final int requestCode, @NonNull Callback callback) {
    }
}
