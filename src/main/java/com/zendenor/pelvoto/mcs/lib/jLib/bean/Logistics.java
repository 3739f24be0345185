/*
 * Shipping information for a partner-channel order: carrier, tracking number, delivery address, a
 * tip, and the tracking steps in the order the JSON lists them. Both this class and Step implement
 * Serializable, so the whole object, step list included, can be put into an Intent for the
 * logistics page.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 合作渠道订单的物流信息，随页面跳转传递给物流详情页
 */
public class Logistics implements Serializable {

    @SerializedName("e_type")
    private String company;
    @SerializedName("e_id")
    private String expressNumber;
    @SerializedName("r_address")
    private String address;
    @SerializedName("tip")
    private String tip;
    @SerializedName("e_info")
    private List<Step> steps;

    public String getCompany() {
        return company;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getTip() {
        return tip;
    }

    public List<Step> getSteps() {
        return steps;
    }

    /**
     * 物流跟踪的一步：时间和说明
     */
    public static class Step implements Serializable {
        @SerializedName("optimeFmt")
        private String time;
        @SerializedName("context")
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
