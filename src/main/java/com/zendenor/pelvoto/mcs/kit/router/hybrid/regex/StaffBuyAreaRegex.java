/*
 * Sends staff purchase area paths to their screen. The Intent carries only the route path.
 * Non-matching URLs return null.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;

/**
 * 员工专购
 */

public class StaffBuyAreaRegex extends BaseRegex {

    public StaffBuyAreaRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    @Override
    @Nullable
    public Intent route() {
        if (isMatch()) {
            return new Intent().putExtra("key_route_path", "/ui/goods/StaffBuyAreaActivity");
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public String getRegexString() {
        // The mixed case here is harmless: BaseRegex lower-cases the pattern before compiling it,
        // as well as the path.
        return "/innerStaffBuyArea.html.*";
    }
}
