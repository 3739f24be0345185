/*
 * Hands any http or https URL to the system with ACTION_VIEW. This replaces the regex test with a
 * plain prefix check on the full URL, host included.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;

/**
 * 外置浏览器
 */

public class OuterBrowserRegex extends BaseRegex {

    public OuterBrowserRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    @Override
    public Intent route() {
        // Uri.parse takes the untouched URL. The removal of the app host happens only in
        // getMatcher(), which this class never uses.
        if (isMatch()) {
            Uri uri = Uri.parse(getRouteParam().getUrl());
            return new Intent(Intent.ACTION_VIEW, uri);
        } else {
            return null;
        }
    }

    @Override
    public boolean isMatch() {
        String url = getRouteParam().getUrl();
        return url.startsWith("http://") || url.startsWith("https://");
    }

    @Override
    public String getRegexString() {
        return null;
    }
}
