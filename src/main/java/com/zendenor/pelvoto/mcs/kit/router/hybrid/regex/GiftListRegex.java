/*
 * Sends paths beginning /giftlist.html, with any query or suffix, to the gift list screen. The
 * Intent carries only the route path. Non-matching URLs give null.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;

/**
 * 礼品列表
 */

public class GiftListRegex extends BaseRegex {

    public GiftListRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    @Override
    @Nullable
    public Intent route() {
        // The trailing .* in the pattern lets query strings such as ?page=2 still match.
        if (isMatch()) {
            return new Intent().putExtra("key_route_path", "/ui/goods/GiftListActivity");
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public String getRegexString() {
        return "/giftlist.html.*";
    }
}
