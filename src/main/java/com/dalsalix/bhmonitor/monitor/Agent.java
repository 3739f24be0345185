/*
 * Stores four app credentials, either read from the manifest meta-data or passed in, and forwards
 * event and page calls to c only once all four are set. init must run first: each event, onResume
 * and onPause call checks the same static fields and returns early, handing a message to a.a, when
 * any is empty. The static fields are shared by every caller. publicParams combines the
 * credentials with device details; it is built on the first getParams call and then reused, with
 * only its IMEI entry refreshed while empty.
 */
package com.dalsalix.bhmonitor.monitor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.dalsalix.bhmonitor.a.c;
import com.dalsalix.bhmonitor.c.a;

import java.util.HashMap;
import java.util.Map;

public class Agent {

    public static final String APP_ID = "appid";
    public static final String APP_KEY = "appkey";
    public static final String USER_ID = "userid";
    public static final String SITE_ID = "siteid";
    public static final String IMEI = "imei";
    public static final String MAC = "mac";

    private static String appId;
    private static String appKey;
    private static String userId;
    private static String siteId;
    private static String timestamp;
    /**
     * Built once; a later init changes the static fields but not the credential values already
     * copied into this map.
     */
    private static Map<String, String> publicParams;

    public static void init(Context context) {
        // Missing meta-data keys come back as "", so the validation in the next init rejects them.
        String appId = getMetaData(context, "APP_ID");
        String appKey = getMetaData(context, "APP_KEY");
        String userId = getMetaData(context, "USER_ID");
        String siteId = getMetaData(context, "SITE_ID");
        init(context, appId, appKey, userId, siteId);
    }

    public static void init(Context context, String appId, String appKey, String userId, String siteId) {
        // The cast requires the application context to be an Application subclass.
        Application application = (Application) context.getApplicationContext();
        // Credentials are checked in order, and the first empty one stops init; fields from an
        // earlier successful init stay as they were.
        if (isEmpty(appId)) {
            a.a("没有配置或错误配置appId");
            return;
        }
        if (isEmpty(appKey)) {
            a.a("没有配置或错误配置appkey");
            return;
        }
        if (isEmpty(userId)) {
            a.a("没有配置或错误配置userId");
            return;
        }
        if (isEmpty(siteId)) {
            a.a("没有配置或错误配置siteId");
            return;
        }
        Agent.appId = appId;
        Agent.appKey = appKey;
        Agent.userId = userId;
        Agent.siteId = siteId;
        // The timestamp is taken on each successful init, but it only reaches the "uuid" entry if
        // this is the call that first builds publicParams.
        timestamp = String.valueOf(System.currentTimeMillis());
        // The map is built after the fields are assigned, because it copies their values at the
        // moment it is first built.
        getParams(context);
        c.a(application);
        com.dalsalix.bhmonitor.a.a.a(application);
    }

    public static void event(Context context, String eventId) {
        // The same four-field guard opens every forwarding method, so calls before a successful
        // init are dropped.
        if (isEmpty(appId) || isEmpty(appKey) || isEmpty(userId) || isEmpty(siteId)) {
            a.a("未正确初始化");
            return;
        }
        c.a(context, eventId);
    }

    public static void onResume(Activity activity) {
        if (isEmpty(appId) || isEmpty(appKey) || isEmpty(userId) || isEmpty(siteId)) {
            a.a("未正确初始化");
            return;
        }
        c.a(activity);
    }

    public static void onResume(Context context, String pageId) {
        if (isEmpty(appId) || isEmpty(appKey) || isEmpty(userId) || isEmpty(siteId)) {
            a.a("未正确初始化");
            return;
        }
        c.b(context, pageId);
    }

    public static void onPause(Activity activity) {
        if (isEmpty(appId) || isEmpty(appKey) || isEmpty(userId) || isEmpty(siteId)) {
            a.a("未正确初始化");
            return;
        }
        c.b(activity);
    }

    public static void onPause(Context context, String pageId) {
        if (isEmpty(appId) || isEmpty(appKey) || isEmpty(userId) || isEmpty(siteId)) {
            a.a("未正确初始化");
            return;
        }
        c.c(context, pageId);
    }

    public static Map<String, String> getParams(Context context) {
        // On the first call, every entry is filled from the current statics and device state, for
        // example "os" = "android" and "osv" = "28" on API 28.
        if (publicParams == null) {
            publicParams = new HashMap<>();
            publicParams.put(APP_ID, appId);
            publicParams.put(APP_KEY, appKey);
            publicParams.put(USER_ID, userId);
            publicParams.put(SITE_ID, siteId);
            publicParams.put(IMEI, getImei(context));
            publicParams.put(MAC, com.dalsalix.bhmonitor.c.c.a(context).toUpperCase());
            publicParams.put("os", "android");
            publicParams.put("osv", String.valueOf(Build.VERSION.SDK_INT));
            publicParams.put("brand", Build.BRAND);
            publicParams.put("model", Build.MODEL);
            publicParams.put("uuid", timestamp);
        } else if (isEmpty(publicParams.get(IMEI))) {
            publicParams.put(IMEI, getImei(context));
        }
        return publicParams;
    }

    /**
     * The lint suppression covers the getDeviceId call below.
     */
    @SuppressLint("HardwareIds")
    private static String getImei(Context context) {
        String imei = "";
        // From API 29 on, this returns "" without touching TelephonyManager, so the retry in
        // getParams keeps yielding "".
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Without the permission, imei stays "" and a message goes to a.a.
        boolean havePermission = PackageManager.PERMISSION_GRANTED ==
                ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (havePermission) {
            if (telephonyManager != null) {
                imei = telephonyManager.getDeviceId();
            }
        } else {
            a.a("没有READ_PHONE_STATE权限无法获取imei");
        }
        return imei;
    }

    // apk的AndroidManifest.xml中配置的的参数
    private static String getMetaData(Context context, String key) {
        // The result is "" when the package lookup fails, there is no meta-data, or the key is
        // absent. Other values go through toString, so integer meta-data 123 becomes "123".
        Bundle metaData = null;
        String res = "";
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (null != applicationInfo) {
                metaData = applicationInfo.metaData;
            }
            if (null != metaData) {
                // 得到值
                Object info = metaData.get(key);
                if (info != null) {
                    res = info.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Whitespace counts as empty: "  " trims to length 0 and returns true.
     */
    public static boolean isEmpty(CharSequence str) {
        return (str == null) || (str.toString().trim().length() == 0);
    }
}
