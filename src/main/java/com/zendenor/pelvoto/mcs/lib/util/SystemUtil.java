/*
 * Reports the app's version name and code from the package manager, the OS release and API level,
 * and the name of a process by pid. The version lookups use the application stored by init; before
 * init, or when the package is not found, they give an empty string or 0.
 */
package com.zendenor.pelvoto.mcs.lib.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

/**
 * 系统与应用信息
 */
public final class SystemUtil {

    private static Application context;

    private SystemUtil() {
    }

    public static void init(Application application) {
        context = application;
    }

    /**
     * @return 应用版本名，读取失败时为空串
     */
    public static String getAPPVersionName() {
        PackageInfo info = getPackageInfo();
        // A missing versionName also yields an empty string.
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * @return 应用版本号，读取失败时为 0
     */
    public static int getAPPVersionCode() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionCode : 0;
    }

    /**
     * @return {系统版本名, API 级别}，例如 {"10", "29"}
     */
    public static String[] getOSVersion() {
        return new String[]{Build.VERSION.RELEASE, String.valueOf(Build.VERSION.SDK_INT)};
    }

    /**
     * @return 进程号对应的进程名，找不到时为 null
     */
    public static String getProcessName(Context context, int pid) {
        // Uses the passed context, not the stored one, so this works even before init.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        // Fallback when the pid is not among the running processes: from API 28 the own process
        // can report its name directly, and any other pid ends in null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && pid == android.os.Process.myPid()) {
            return Application.getProcessName();
        }
        return null;
    }

    private static PackageInfo getPackageInfo() {
        if (context == null) {
            return null;
        }
        try {
            // Flags 0 ask for no extra package data; only the version fields are read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
