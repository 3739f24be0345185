/*
 * Shows short toasts.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class T {

    /**
     * 短时提示；context 或内容为 null 时不提示
     */
    public static void show(Context context, Object msg) {
        if (context == null || msg == null) {
            return;
        }
        // The application context means the toast holds no Activity; non-string messages are shown
        // through String.valueOf.
        Toast.makeText(context.getApplicationContext(), String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }
}
