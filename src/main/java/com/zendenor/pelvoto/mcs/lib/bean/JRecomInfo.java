/*
 * Read-only holder for one partner activity record, with getters only. It has no serialization
 * annotations, so getter names follow the field names as written, underscores included.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

/**
 * 合作渠道（jLib 接口 /activity/app-act-list）返回的一条活动，转换为 RecomInfo 后展示
 */
public class JRecomInfo {

    /**
     * The rest are plain strings with no defaults; any field not filled stays null.
     */
    private String rcmdId;
    private String name;
    private String brief;
    /**
     * 首页展示的图片（相对路径）
     */
    private String image;
    /**
     * 发现页展示的大图（相对路径）
     */
    private String act_big_img;
    /**
     * 点击后的路由地址
     */
    private String image_url;
    private String content;
    private String act_id;
    private String org_id;

    public String getRcmdId() {
        return rcmdId;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getImage() {
        return image;
    }

    public String getAct_big_img() {
        return act_big_img;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getContent() {
        return content;
    }

    public String getAct_id() {
        return act_id;
    }

    public String getOrg_id() {
        return org_id;
    }
}
