// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served here): no device identifier service
// is reachable here, so the certificate is never accepted and InitSdk answers "device not
// supported" at once; the listener is not called (the caller reports the empty result itself).
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    /** The SDK version whose calls this stand-in answers. */
    public static final int SDK_VERSION_CODE = 20210301;

    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /**
     * Always false here, whatever the certificate; the real SDK accepts a valid one.
     */
    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
