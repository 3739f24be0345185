/*
 * Holds the latest app version the server reports, read from JSON through Gson. The version code
 * and the compulsory flag arrive as strings and are converted by the BaseBean helpers.
 * newVersionFlag has no JSON key and is only set locally through setNewVersionFlag.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;

/**
 * 服务端最新的 App 版本
 */
public class Version extends BaseBean {

    @Expose
    @SerializedName("verCode")
    private String verCode;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("desc")
    private String desc;

    /**
     * 安装包下载地址
     */
    @Expose
    @SerializedName("link")
    private String link;

    /**
     * "1" 为强制更新
     */
    @Expose
    @SerializedName("compulsory")
    private String compulsory;

    /**
     * 与本机版本比较后得出，本地使用
     */
    private boolean newVersionFlag;

    public int getVerCodeAsInt() {
        // Text with spaces or a bad format still gives a number: "12" and " 12 " give 12, while
        // "1.2" or null give 0.
        return toInt(verCode);
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public boolean isCompulsory() {
        // Only "1" or a case-insensitive "true" makes the update compulsory; null, "0" or "yes"
        // give false.
        return toBoolean(compulsory);
    }

    public boolean isNewVersion() {
        return newVersionFlag;
    }

    public void setNewVersionFlag(boolean newVersionFlag) {
        this.newVersionFlag = newVersionFlag;
    }
}
