/*
 * Checks runtime permissions against the Application stored by init and requests missing ones
 * through RxPermissions. requestPermission first keeps only the permissions not yet granted. If
 * none remain, it calls the success callback at once; otherwise it subscribes to the RxPermissions
 * request and reports either success or the list still denied. init must come first, because
 * without it every check reports not granted.
 */
package com.zendenor.pelvoto.mcs.lib.util;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的查询与申请
 */
public final class PermissionUtil {

    private static Application context;

    private PermissionUtil() {
    }

    public static void init(Application application) {
        context = application;
    }

    public static boolean hasREAD_PHONE_STATE() {
        return hasPermission(Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean hasWRITE_EXTERNAL_STORAGE() {
        return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean hasPermission(String permission) {
        // Without init the context is null, every permission counts as missing, and
        // requestPermission asks for all of them.
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请权限：已全部授予时直接回调成功，否则经 RxPermissions 申请，未授予的权限随失败回调返回
     */
    public static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions,
                                         final String... permissions) {
        // Asking for READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE when only the first is granted
        // leaves just WRITE_EXTERNAL_STORAGE here.
        final List<String> needRequest = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (!hasPermission(permission)) {
                    needRequest.add(permission);
                }
            }
        }
        // A null or empty permissions array also arrives here and counts as success.
        if (needRequest.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        // request emits one combined Boolean that is true only when every permission in the array
        // was granted.
        rxPermissions.request(needRequest.toArray(new String[0])).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    callback.onRequestPermissionSuccess();
                    return;
                }
                // Checks each requested permission again, so the failure list holds only those
                // still missing after the dialog.
                List<String> denied = new ArrayList<>();
                for (String permission : needRequest) {
                    if (!hasPermission(permission)) {
                        denied.add(permission);
                    }
                }
                callback.onRequestPermissionFailure(denied);
            }
        });
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        /**
         * 用户拒绝了权限申请
         */
        void onRequestPermissionFailure(List<String> permissions);

        /**
         * 用户拒绝了权限申请并选择了不再询问
         */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }
}
