// Stand-in for the China Mobile one-tap sign-in SDK (com.cmic.sso, not served here): no operator
// sign-in is reachable here, so it never opens its sign-in screen and has none to close.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.AuthThemeConfig;

public class AuthnHelper {

    private static AuthnHelper instance;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    /**
     * Keeps nothing here; the real helper applies the config to its sign-in screen.
     */
    public void setAuthThemeConfig(AuthThemeConfig authThemeConfig) {
    }

    public void quitAuthActivity() {
    }
}
