/*
 * Sends card-page URLs to the main screen, opening the tab given by HomeContract.M_CARD_INDEX.
 * Other paths return null.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

/**
 * 牛奶卡
 */

public class MilkCardRegex extends BaseRegex {
    public MilkCardRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    @Override
    @Nullable
    public Intent route() {
        if (isMatch()) {
            return new Intent()
                    .putExtra("key_route_path", "/ui/home/MainActivity")
                    .putExtra("key_show_index", HomeContract.M_CARD_INDEX);
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public String getRegexString() {
        // The ? makes the l optional, so /cards.htm and /cards.html, with anything after, both
        // match. /card.html does not, since the s is required.
        return "/cards.html?.*";
    }

}
