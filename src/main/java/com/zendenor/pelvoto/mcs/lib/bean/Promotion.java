/*
 * Gson-mapped AD whose two overrides return the "coverImg" and "url" values unchanged.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 首页推广弹窗：一张图片和点击后的路由地址
 */
public class Promotion extends AD {

    @Expose
    @SerializedName("coverImg")
    private String coverImg;

    /**
     * Null when the JSON lacks "url", in which case getRouteUrl returns null.
     */
    @Expose
    @SerializedName("url")
    private String url;

    @Override
    public String getCoverImg() {
        return coverImg;
    }

    @Override
    public String getRouteUrl() {
        return url;
    }
}
