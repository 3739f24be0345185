/*
 * Contract for one URL route. It pairs a RouteParam with a Matcher built from getRegexString().
 * isMatch() tests the whole path. route() returns the target Intent for a match, or null
 * otherwise.
 */
package com.zendenor.pelvoto.mcs.kit.router.hybrid.regex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.RouteParam;

import java.util.regex.Matcher;

/**
 * 路径分析接口
 */

public interface IRegex {

    @NonNull
    RouteParam getRouteParam();

    @NonNull
    Matcher getMatcher();

    /**
     * 获取正则表达式Regex字符串
     *
     * @return 返回该结构
     */
    @Nullable
    String getRegexString();

    boolean isMatch();

    /**
     * 路由到目标Activity
     *
     * @return 返回Intent
     */
    @Nullable
    Intent route();
}
