/*
 * A product that can be picked in a partner-channel campaign, with the chosen quantity. Because it
 * reuses the g_ keys of order goods, Gson writes a list of these in the same shape as the
 * submitted goods detail.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 合作渠道活动中可选的商品及所选数量；键名与下单时提交的商品明细一致
 */
public class ZcProduct {

    @SerializedName("g_id")
    private String goodsId;
    @SerializedName("g_name")
    private String name;
    @SerializedName("g_spec")
    private String spec;
    @SerializedName("g_sale_price")
    private String unitPrice;
    @SerializedName("g_num")
    private int number;

    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        // number is the only mutable field, and it is stored without a range check, so callers
        // keep it non-negative.
        this.number = number;
    }
}
