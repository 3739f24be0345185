/*
 * Sends shopping cart paths to the main screen, opening the tab given by
 * HomeContract.SHOPPING_CART_INDEX. Other URLs give null.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

/**
 * 购物车页面路由
 */

public class ShoppingCartRegex extends BaseRegex {
    public ShoppingCartRegex(@NonNull RouteParam routeParam) {
        super(routeParam);
    }

    @Override
    @Nullable
    public Intent route() {
        // Matches /shoppingcart.html followed by anything. Case is ignored because BaseRegex
        // lower-cases both sides, so /ShoppingCart.html?x=1 still routes here.
        if (isMatch()) {
            return new Intent()
                    .putExtra("key_route_path", "/ui/home/MainActivity")
                    .putExtra("key_show_index", HomeContract.SHOPPING_CART_INDEX);
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public String getRegexString() {
        return "/shoppingcart.html.*";
    }
}
