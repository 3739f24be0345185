/*
 * Read-only Gson model for shared content, with four strings taken from "title", "content",
 * "imgUrl" and "linkUrl".
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;

/**
 * 分享内容：标题、描述、图片与链接
 */
public class ShareInfo extends BaseBean {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;

    /**
     * Null if the response omits "linkUrl"; nothing here supplies a fallback.
     */
    @Expose
    @SerializedName("linkUrl")
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
