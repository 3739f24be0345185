/*
 * Sends product detail paths to the real-card detail screen. The numeric id is taken from the
 * second capture group and passed as key_goods_id.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;

/**
 * 真实礼品详情
 */

public class RealGoodsDetailRegex extends BaseRegex {

    public RealGoodsDetailRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    @Nullable
    @Override
    public Intent route() {
        if (isMatch()) {
            // Safe to read because isMatch() just ran matches() on the same cached Matcher.
            // Example: /details.html?goodsid=123 gives "/" or "?goodsid=" in group 1 and "123" in
            // group 2.
            String goodId = getMatcher().group(2);
            return new Intent()
                    .putExtra("key_route_path", "/ui/goods/RealCardDetailActivity")
                    .putExtra("key_goods_id", goodId);
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public String getRegexString() {
        // No trailing .* here. So /details.html/42?x=1 fails the whole-path match, and only a bare
        // id form routes.
        return "/details.html(/|\\?goodsid=)(\\d+)";
    }
}
