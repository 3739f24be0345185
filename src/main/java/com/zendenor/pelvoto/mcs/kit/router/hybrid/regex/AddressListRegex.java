/*
 * Sends paths beginning /address.html to the address list screen, with key_select_address set to
 * true. Other URLs give null.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;

/**
 * 地址列表
 */

public class AddressListRegex extends BaseRegex {

    public AddressListRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    /**
     * The match ignores case, since BaseRegex lower-cases both the pattern and the path. So
     * /Address.html?from=cart routes here too.
     */
    @Override
    @Nullable
    public Intent route() {
        if (isMatch()) {
            return new Intent()
                    .putExtra("key_route_path", "/ui/user/AddressListActivity")
                    .putExtra("key_select_address", true);
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public String getRegexString() {
        return "/address.html.*";
    }
}
