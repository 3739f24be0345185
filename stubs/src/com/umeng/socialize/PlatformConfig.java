// Stand-in for the Umeng share SDK (not served here): the app keys of the share platforms, kept but
// used by nothing here.
package com.umeng.socialize;

public class PlatformConfig {

    /**
     * Drops the keys here; the library stores them for its platform logins and shares.
     */
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
