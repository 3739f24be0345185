// Stand-in for the Tencent X5/TBS browser SDK (not served here): set-up of the X5 core. There is no
// X5 core here: the pages run in the system android.webkit.WebView, and the callback hears so.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        /** isX5 is false: the system WebView is used. */
        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onViewInitFinished(false);
        }
    }
}
