/*
 * Sends home-page URLs to the main screen, opening the tab given by HomeContract.HOMEPAGE_INDEX.
 * Other paths give null.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

/**
 * 首页
 */

public class HomePageRegex extends BaseRegex {
    public HomePageRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    @Override
    @Nullable
    public Intent route() {
        if (isMatch()) {
            return new Intent()
                    .putExtra("key_route_path", "/ui/home/MainActivity")
                    .putExtra("key_show_index", HomeContract.HOMEPAGE_INDEX);
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public String getRegexString() {
        // The ? makes the final l optional. So /index.htm and /index.html, each followed by
        // anything, both match, while /home.html does not.
        return "/index.html?.*";
    }
}
