// Stand-in for the Umeng share SDK (not served here): one share: what and where to. No share SDK or
// platform app is reachable here, so share() hands nothing on and the app stays where it is.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private Object media;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    /**
     * Replaces any image or link here; the library keeps the text beside them.
     */
    public ShareAction withText(String text) {
        media = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        Log.i("ShareAction", "share to " + platform + " not available: no share SDK");
    }
}
