/*
 * Models a shipment-tracking result, read from JSON by Gson: carrier code, tracking number, a
 * status object and a list of tracking steps. The raw status code is passed through
 * ExpressStatus.Type.parseValue, which ignores case, to give a typed status. isExpressFinish
 * builds on that typed status to tell whether transport has ended. address, tipsTitle and
 * tipsContent have no JSON keys and are filled through their setters.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

import java.util.List;
import java.util.Locale;

public class ExpressInfo extends BaseBean {
    @Expose
    @SerializedName("companyCode")
    private String company;
    @Expose
    @SerializedName("expressCode")
    private String expressCode;
    /**
     * Nested object whose code field holds the raw status; getExpressStatusCode turns a missing
     * object into null.
     */
    @Expose
    @SerializedName("trackStatus")
    private ExpressStatus expressStatus;

    @Expose
    @SerializedName("expressList")
    private List<ExpressItem> expressItemList;

    public static class ExpressStatus extends BaseBean {
        @Expose
        @SerializedName("code")
        public String code;

        public enum Type {
            SHIPPED("shipped"),//已发货
            ABORT("abort"),// 无单状态
            READY("ready"),// 准备状态
            POLLING("polling"),// 信息查询中
            SHUTDOWN("shutdowm"),//运输结束
            /**
             * NONE carries null and covers empty or unrecognised codes.
             */
            NONE(null);

            String mValue;

            Type(String value) {
                mValue = value;
            }

            public String getValue() {
                return mValue;
            }

            /**
             * Input flagged by StringUtil.isEmpty returns NONE before the switch. Otherwise the
             * value is lower-cased with Locale.ENGLISH, so "SHIPPED" and "Shipped" both give
             * SHIPPED whatever the device locale. Any other string, such as "delivered", gives
             * NONE.
             */
            public static Type parseValue(String value) {
                if (StringUtil.isEmpty(value)) {
                    return NONE;
                }
                switch (value.toLowerCase(Locale.ENGLISH)) {
                    case "shipped":
                        return Type.SHIPPED;
                    case "abort":
                        return Type.ABORT;
                    case "ready":
                        return Type.READY;
                    case "polling":
                        return Type.POLLING;
                    case "shutdowm":
                        return Type.SHUTDOWN;
                    default:
                        return NONE;
                }
            }
        }
    }

    public static class ExpressItem extends BaseBean {
        // 该节点的时间
        @Expose
        @SerializedName("optime")
        public String date;
        // 该节点的格式化显示时间
        @Expose
        @SerializedName("optimeFmt")
        public String formatedDate;
        // 该节点的描述
        @Expose
        @SerializedName("context")
        public String stepInfo;
        @Expose
        @SerializedName("expressCode")
        public String expressCode;
        @Expose
        @SerializedName("message")
        public String desc;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public List<ExpressItem> getExpressItemList() {
        return expressItemList;
    }

    public void setExpressItemList(List<ExpressItem> expressItemList) {
        this.expressItemList = expressItemList;
    }

    public String getExpressStatusCode() {
        // Returns null both when the status object is missing and when its code is null.
        return expressStatus == null ? null : expressStatus.code;
    }

    public ExpressStatus.Type getExpressStatusType() {
        return ExpressStatus.Type.parseValue(getExpressStatusCode());
    }

    /**
     * True only for SHUTDOWN; a missing status resolves to NONE and reads as not finished.
     */
    public boolean isExpressFinish() {
        ExpressStatus.Type statusType = getExpressStatusType();
        return statusType == ExpressStatus.Type.SHUTDOWN;
    }

    private String address;
    private String tipsTitle;
    private String tipsContent;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }
}
