/*
 * Sends list paths carrying a numeric cover id to the card select screen, passing the id as
 * key_img_id. Paths without an id, or with text after it, do not match.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;

/**
 * 虚拟卡列表，带cover id
 */

public class VirtualGoodsListWithCoverIdRegex extends BaseRegex {

    public VirtualGoodsListWithCoverIdRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    @Override
    @Nullable
    public Intent route() {
        if (isMatch()) {
            // groupCount() is fixed by the pattern at 2, so the test is always true and group(2)
            // is always read. Example: /virtualcardlist.html?coverid=31 gives "31".
            String imgId = getMatcher().groupCount() > 1 ? getMatcher().group(2) : null;
            return new Intent()
                    .putExtra("key_route_path", "/ui/goods/CustomCardSelectActivity")
                    .putExtra("key_img_id", imgId);
        } else {
            return null;
        }
    }

    /**
     * Keeps the base whole-path regex test unchanged.
     */
    @Override
    public boolean isMatch() {
        return super.isMatch();
    }

    @Override
    @Nullable
    public String getRegexString() {
        // Unlike VirtualGoodsListRegex, this pattern requires a digit id after / or ?coverid=.
        return "/virtualcardlist.html(/|\\?coverid=)(\\d+)";
    }
}
