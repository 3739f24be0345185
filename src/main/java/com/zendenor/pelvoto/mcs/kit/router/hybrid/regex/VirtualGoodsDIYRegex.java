/*
 * Sends card customisation paths carrying a numeric goods id to the card select screen. The id
 * from the second group is passed as key_goods_id.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;

/**
 * 虚拟卡DIY
 */

public class VirtualGoodsDIYRegex extends BaseRegex {
    public VirtualGoodsDIYRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    @Override
    @Nullable
    public Intent route() {
        if (isMatch()) {
            // isMatch() ran matches() on this same Matcher just before, so group(2) is filled.
            // Example: /virtualcarddiy.html/88 gives "88". A path with extra trailing text fails.
            String goodId = getMatcher().group(2);
            return new Intent()
                    .putExtra("key_route_path", "/ui/goods/CustomCardSelectActivity")
                    .putExtra("key_goods_id", goodId);
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public String getRegexString() {
        return "/virtualcarddiy.html(/|\\?goodsid=)(\\d+)";
    }
}
