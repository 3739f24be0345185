/*
 * Sends paths beginning /login.html to the login screen. The Intent carries only the route path.
 * Any other URL gives null.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;

/**
 * 登录
 */

public class LoginRegex extends BaseRegex {

    public LoginRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    @Override
    @Nullable
    public Intent route() {
        // Whole-path match after the host is removed. So a path like /user/login.html does not
        // match, because the pattern starts at /login.
        if (isMatch()) {
            return new Intent()
                    .putExtra("key_route_path", "/ui/startup/LoginActivity");
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public String getRegexString() {
        return "/login.html.*";
    }
}
