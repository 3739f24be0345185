// Stand-in for the Umeng common SDK (not served here): its start-up; there is no analytics service
// here, so nothing is set up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType,
                            String pushSecret) {
    }
}
