/*
 * Process-wide singleton that remembers one request code and callback, opens
 * JumpSystemPermissionActivity, and later hands the settings-screen result to that callback once.
 * jumpToSysPermis must come before onApplyResult, and a second jump before the result replaces the
 * pending callback.
 */
package com.zendenor.pelvoto.mcs.kit.permission;

import android.app.Activity;
import android.content.Intent;

/**
 * 跳转到系统设置中本应用的权限页，用户返回后回调结果
 */
public class ApplySysPermisHelper {

    /**
     * Created lazily by get() with a double-checked lock on the class.
     */
    private static ApplySysPermisHelper instance;

    private int mRequestCode;
    private Callback mCallback;

    private ApplySysPermisHelper() {
    }

    public static ApplySysPermisHelper get() {
        if (instance == null) {
            synchronized (ApplySysPermisHelper.class) {
                if (instance == null) {
                    instance = new ApplySysPermisHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 打开系统设置页；同一时间只保留最后一次的回调
     */
    public void jumpToSysPermis(Activity activity, int requestCode, Callback callback) {
        mRequestCode = requestCode;
        mCallback = callback;
        activity.startActivity(new Intent(activity, JumpSystemPermissionActivity.class));
    }

    /**
     * 由 JumpSystemPermissionActivity 在用户从系统设置返回时调用
     */
    void onApplyResult(int resultCode, Intent data) {
        // The callback is cleared before it is called, so a second result delivery does nothing;
        // mRequestCode is not cleared and stays at the last value.
        Callback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onApplyResult(mRequestCode, resultCode, data);
        }
    }

    public interface Callback {
        void onApplyResult(int requestCode, int resultCode, Intent data);
    }
}
