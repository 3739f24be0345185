/*
 * Turns a link into an Intent for a native page by trying a fixed, ordered list of IRegex rules,
 * where the first rule returning non-null wins. It also wraps any string that is not an ARouter
 * route path into a boxed path, and unwraps it again. Together these give the round trip
 * boxingUrl, then ARouter failing to find the route, then GlobalRouterCallback calling unboxingUrl
 * and handleUrl.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.ActivitiesRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.AddressListRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.GiftListRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.HomePageRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.IRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.InnerBrowserRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.LoginRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.MilkCardRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.MinePageRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.OrderListRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.OuterBrowserRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.RealGoodsDetailRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.ShoppingCartRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.StaffBuyAreaRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.VirtualGoodsDIYRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.VirtualGoodsListRegex;
import com.zendenor.pelvoto.mcs.kit.router.hybrid.regex.VirtualGoodsListWithCoverIdRegex;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

import java.util.regex.Pattern;

/**
 * H5 链接到原生页面的路由：依次用各条规则解析链接，得到携带 "key_route_path" 及参数的 Intent
 */
public class HybridRouter {

    /**
     * 装箱后的链接所用的路由前缀；ARouter 找不到该路由时由 GlobalRouterCallback 拆箱并解析
     */
    private static final String BOXED_URL_PATH = "/hybrid/url/";

    /**
     * ARouter 路由路径的形式，例如 "/ui/home/MainActivity"
     */
    private static final Pattern ROUTE_PATH = Pattern.compile("^/[\\w-]+(/[\\w-]+)+$");

    /**
     * Used only to build the RouteParam in handleUrl.
     */
    private final Context mContext;

    public HybridRouter(Context context) {
        mContext = context;
    }

    /**
     * 解析链接
     *
     * @return 携带路由地址与参数的 Intent（外部浏览器打开时为带 data 的 ACTION_VIEW Intent）；不支持时返回 null
     */
    public Intent handleUrl(String url) {
        // A null or empty link is unsupported.
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        // Every rule shares this one parsed RouteParam; if it yields an empty url the link is
        // treated as unsupported.
        RouteParam routeParam = RouteParam.create(mContext, url);
        if (StringUtil.isEmpty(routeParam.getUrl())) {
            return null;
        }
        // 具体页面在前，兜底的浏览器规则在后；带封面 id 的自定义卡列表须在不带的之前
        IRegex[] regexList = {
                new HomePageRegex(routeParam),
                new MilkCardRegex(routeParam),
                new ActivitiesRegex(routeParam),
                new ShoppingCartRegex(routeParam),
                new MinePageRegex(routeParam),
                new LoginRegex(routeParam),
                new RealGoodsDetailRegex(routeParam),
                new VirtualGoodsDIYRegex(routeParam),
                new VirtualGoodsListWithCoverIdRegex(routeParam),
                new VirtualGoodsListRegex(routeParam),
                new StaffBuyAreaRegex(routeParam),
                new GiftListRegex(routeParam),
                new OrderListRegex(routeParam),
                new AddressListRegex(routeParam),
                new InnerBrowserRegex(routeParam),
                new OuterBrowserRegex(routeParam)
        };
        // Rules are tried in array order and the loop stops at the first Intent, so a broader rule
        // placed earlier would hide later ones.
        for (IRegex regex : regexList) {
            Intent intent = regex.route();
            if (intent != null) {
                return intent;
            }
        }
        // No rule matched, which GlobalRouterCallback logs as an unsupported link.
        return null;
    }

    /**
     * 把交给 ARouter 的地址装箱：路由路径原样返回，其它链接（H5 页面、http 链接等）包装为一个
     * ARouter 可接受的路径，导航时由 GlobalRouterCallback 解析
     */
    public static String boxingUrl(String path) {
        // Route paths need at least two segments of word characters or hyphens. For example,
        // "/ui/home/MainActivity" is returned unchanged, while "/home" has one segment and is
        // boxed. Null is returned as null.
        if (path == null || ROUTE_PATH.matcher(path).matches()) {
            return path;
        }
        // Uri.encode escapes ':', '/', '?' and '=', so the whole link becomes one segment after
        // the prefix, and its slashes or query cannot be read as extra path parts.
        return BOXED_URL_PATH + Uri.encode(path);
    }

    /**
     * @return 装箱前的链接；不是装箱路径时返回 null
     */
    static String unboxingUrl(String path) {
        // Returns null for null and for any path without the boxed prefix.
        if (path == null || !path.startsWith(BOXED_URL_PATH)) {
            return null;
        }
        // Decoding reverses boxingUrl, so for example "%3A%2F%2F" becomes "://" again.
        return Uri.decode(path.substring(BOXED_URL_PATH.length()));
    }
}
