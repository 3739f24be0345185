/*
 * Builds the routing parameters for one link: it trims the link, puts the H5 app host in front of
 * a path that starts with "/", and marks the link for the in-app browser only when it begins with
 * that host. Everything is worked out once in create(), and the result cannot be changed
 * afterwards. A null link stays null and gets no browser type.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid;

import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;

/**
 * 一次路由解析的参数：补全后的链接、H5 应用域名及链接应在哪种浏览器中打开
 */
public class RouteParam {

    private final String mUrl;
    private final String mAppHost;
    private final HybridContract.BrowserLinkType mLinkType;

    private RouteParam(String url, String appHost, HybridContract.BrowserLinkType linkType) {
        mUrl = url;
        mAppHost = appHost;
        mLinkType = linkType;
    }

    /**
     * 以 "/" 开头的相对路径视为 H5 应用内的页面，补上 H5 应用域名；
     * H5 应用内的页面用内置浏览器（INNER），其它链接不指定浏览器（null，http/https 链接交给系统浏览器）
     *
     * @param context 发起路由的页面
     * @param url     链接，可为 null
     */
    public static RouteParam create(Context context, String url) {
        // A missing host becomes "" so the checks below only need isEmpty() and never meet a null;
        // getAppHost() then returns "" as well.
        String appHost = Library.getInstance().getH5AppHost();
        if (appHost == null) {
            appHost = "";
        }
        String fullUrl = url == null ? null : url.trim();
        // A path is joined to the host only when a host is known, so with host "H" the link "/a/b"
        // becomes "H/a/b". With no host the link stays relative and can never be INNER.
        if (fullUrl != null && fullUrl.startsWith("/") && !appHost.isEmpty()) {
            fullUrl = appHost + fullUrl;
        }

        HybridContract.BrowserLinkType linkType = null;
        // The prefix test ignores case, so "h/a" still matches host "H". The boundary test then
        // rejects a longer host that merely starts with the same text.
        if (fullUrl != null && !appHost.isEmpty() && fullUrl.toLowerCase().startsWith(appHost.toLowerCase())
                && endsAtHostBoundary(fullUrl, appHost)) {
            linkType = HybridContract.BrowserLinkType.INNER;
        }
        return new RouteParam(fullUrl, appHost, linkType);
    }

    /**
     * Checks that the link's host ends where appHost ends. With host "H", the links "H", "H/x",
     * "H?q" and "H#f" pass and "Hx/y" fails; a host that ends in "/" always passes.
     */
    private static boolean endsAtHostBoundary(String url, String appHost) {
        if (appHost.endsWith("/") || url.length() == appHost.length()) {
            return true;
        }
        // This index is valid because the caller has already checked that the link starts with
        // appHost and is longer than it.
        char next = url.charAt(appHost.length());
        return next == '/' || next == '?' || next == '#';
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * @return H5 应用域名，未知时为空串
     */
    public String getAppHost() {
        return mAppHost;
    }

    public HybridContract.BrowserLinkType getLinkType() {
        return mLinkType;
    }
}
