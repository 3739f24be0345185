/*
 * Sends paths beginning /orderlist.html to the order list screen, with an extra TYPEDATA set.
 * Non-matching URLs give null.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;

/**
 * 订单列表
 */

public class OrderListRegex extends BaseRegex {
    public OrderListRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    @Override
    @Nullable
    public Intent route() {
        if (isMatch()) {
            // TYPEDATA is put as the String "3", not an int. A receiver reading it with
            // getIntExtra would get its default instead.
            return new Intent()
                    .putExtra("key_route_path", "/ui/order/MyOrderListActivity")
                    .putExtra("TYPEDATA", "3");
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public String getRegexString() {
        return "/orderlist.html.*";
    }
}
