/*
 * Image media item that adds pixel width and height, kept as strings, to MediaObject. It counts as
 * uploaded once getUrl returns non-null, non-empty text.
 */
package com.zendenor.pelvoto.mcs.lib.kit.media.bean;

import android.text.TextUtils;

/**
 * 图片素材
 */
public class Image extends MediaObject {

    // 图片宽高（像素）
    protected String width;
    protected String height;

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * 已有服务端地址即视为已上传
     */
    public boolean hasUploaded() {
        return !TextUtils.isEmpty(getUrl());
    }
}
