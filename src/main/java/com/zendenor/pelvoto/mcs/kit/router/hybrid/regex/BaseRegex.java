/*
 * Base class for URL route matchers. It keeps the RouteParam and builds one Matcher per instance,
 * on first use. The Matcher tests the subclass's lower-cased pattern against the lower-cased URL
 * after every copy of the app host is removed. Subclasses call isMatch() before reading groups
 * from getMatcher().
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 路径分析基类
 */

public abstract class BaseRegex implements IRegex {

    private RouteParam mRouteParam;
    private Matcher mMatcher;

    public BaseRegex(@NonNull RouteParam routeParam) {
        mRouteParam = routeParam;
    }

    @NonNull
    @Override
    public RouteParam getRouteParam() {
        return mRouteParam;
    }

    @NonNull
    @Override
    public Matcher getMatcher() {
        if (mMatcher == null) {
            String regStr = getRegexString();
            if (regStr == null) {
                regStr = "";
            }

            Pattern pattern = Pattern.compile(regStr.toLowerCase());
            mMatcher = pattern.matcher(mRouteParam.getUrl().replace(mRouteParam.getAppHost(), "").toLowerCase());
        }
        return mMatcher;
    }

    /**
     * matches() needs the whole path to fit. It must run before group() is read, or the Matcher
     * throws IllegalStateException.
     */
    @Override
    public boolean isMatch() {
        return getMatcher().matches();
    }
}
