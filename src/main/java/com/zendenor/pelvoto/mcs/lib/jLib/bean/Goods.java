/*
 * One goods line of a partner-channel order, read from keys with a g_ prefix. The quantity is an
 * int, but the unit price stays text and must be parsed before any arithmetic.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 合作渠道订单中的一行商品；键名与下单时提交的商品明细一致
 */
public class Goods {

    @SerializedName("g_num")
    private int count;
    @SerializedName("g_name")
    private String name;
    @SerializedName("g_spec")
    private String spec;
    @SerializedName("g_sale_price")
    private String unitPrice;

    public int getCount() {
        return count;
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
}
