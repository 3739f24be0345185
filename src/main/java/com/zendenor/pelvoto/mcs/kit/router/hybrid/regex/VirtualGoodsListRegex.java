/*
 * Sends paths beginning /virtualcardlist.html to the card select screen, with no extra id.
 * Non-matching URLs give null.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;

/**
 * 虚拟卡列表
 */

public class VirtualGoodsListRegex extends BaseRegex {

    public VirtualGoodsListRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    @Override
    @Nullable
    public Intent route() {
        if (isMatch()) {
            return new Intent().putExtra("key_route_path", "/ui/goods/CustomCardSelectActivity");
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public String getRegexString() {
        // .* also accepts /virtualcardlist.html?coverid=5. VirtualGoodsListWithCoverIdRegex
        // matches that path as well, so both can claim it.
        return "/virtualcardlist.html.*";
    }
}
