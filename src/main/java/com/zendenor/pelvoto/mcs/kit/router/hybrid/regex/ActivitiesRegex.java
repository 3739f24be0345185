/*
 * Sends paths beginning /activities.html to the main screen, opening the tab given by
 * HomeContract.FIND_INDEX. Any other path yields no Intent.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

/**
 * 活动
 */

public class ActivitiesRegex extends BaseRegex {
    public ActivitiesRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    /**
     * On a match the Intent has only extras and no action or component. The path key tells the
     * receiver which screen to open. A non-matching URL returns null.
     */
    @Override
    @Nullable
    public Intent route() {
        if (isMatch()) {
            return new Intent()
                    .putExtra("key_route_path", "/ui/home/MainActivity")
                    .putExtra("key_show_index", HomeContract.FIND_INDEX);
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public String getRegexString() {
        return "/activities.html.*";
    }

}
