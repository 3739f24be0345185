/*
 * Gson model implementing AD, with setters so that instances can also be filled in code. Route
 * lookups go through getUrl, so setUrl changes what getRouteUrl returns. getGoodsType answers even
 * when no goods object is present. The setters store values as given, with no checks.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 推荐信息：首页轮播、活动、推荐商品、发现、闪屏广告、内购专区等位置的一条推荐内容
 */
public class RecomInfo extends AD {

    /**
     * 推荐信息的展示位置（决定列表项的样式）
     */
    public enum RecomType {
        HOMEPAGE_ACTIVITIES, HOMEPAGE_GOODS, FIND_DATA, RECOM_REAL_GOODS, RECOM_VIRTUAL_GOODS
    }

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("brief")
    private String brief;

    @Expose
    @SerializedName("coverImg")
    private String coverImg;

    /**
     * 点击后的路由地址（页面路径或 H5 链接）
     */
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * 推荐的商品，推荐商品类位置才有
     */
    @Expose
    @SerializedName("goods")
    private Goods goods;

    /**
     * 活动与机构编号（合作渠道活动）
     */
    @Expose
    @SerializedName("act_id")
    private String act_id;

    /**
     * Stays null for items that are not partner-channel activities unless setOrg_id fills it.
     */
    @Expose
    @SerializedName("org_id")
    private String org_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    @Override
    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Delegates to getUrl, so the AD route and the url field can never differ.
     */
    @Override
    public String getRouteUrl() {
        return getUrl();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Goods getGoods() {
        return goods;
    }

    /**
     * @return 推荐商品的类型；没有商品时为 NONE
     */
    public Goods.GOODSTYPE getGoodsType() {
        // A missing goods object gives NONE instead of a NullPointerException. Otherwise the goods
        // object reports its own type.
        return goods != null ? goods.getGoodsType() : Goods.GOODSTYPE.NONE;
    }

    public String getAct_id() {
        return act_id;
    }

    /**
     * Like the other setters, this stores the value as given, with no checks.
     */
    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }
}
