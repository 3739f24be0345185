/*
 * Wraps a URL in an Intent for the hybrid web screen. The Intent passes the URL and the value of
 * its link type. No pattern is used: getRegexString() is null, and route() skips isMatch().
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

/**
 * 内置浏览器
 */

public class InnerBrowserRegex extends BaseRegex {

    public InnerBrowserRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    /**
     * The only checks are that StringUtil reports the URL as not empty and that a link type is
     * set. Failing either check returns null. The URL is passed through unchanged, host included.
     */
    @Override
    public Intent route() {
        RouteParam routeParam = getRouteParam();
        if (StringUtil.isEmpty(routeParam.getUrl())
                || routeParam.getLinkType() == null) {
            return null;
        }

        return new Intent()
                .putExtra("key_route_path", "/ui/hybrid/HybridActivity")
                .putExtra("key_browser_link_type", routeParam.getLinkType().getValue())
                .putExtra("key_url", routeParam.getUrl());
    }


    @Override
    public String getRegexString() {
        return null;
    }
}
