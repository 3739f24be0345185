/*
 * Gson model holding the payment parameters returned by the server, read through getters only.
 * Every field is a string, including the timestamp, and is passed on as received.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;

/**
 * 调起支付的参数：微信支付用全部字段，支付宝只用 sign（完整的订单串）
 */
public class PayParam extends BaseBean {

    @Expose
    @SerializedName("appId")
    private String appId;

    @Expose
    @SerializedName("partnerId")
    private String partnerId;

    @Expose
    @SerializedName("prepayId")
    private String prepayId;

    /**
     * The JSON key "package" is a Java keyword and cannot be a field name, so it maps to
     * packageStr.
     */
    @Expose
    @SerializedName("package")
    private String packageStr;

    @Expose
    @SerializedName("nonceStr")
    private String nonceStr;

    /**
     * Kept as a string, so no number parsing or overflow happens here.
     */
    @Expose
    @SerializedName("timeStamp")
    private String timeStamp;

    /**
     * Per the class note, this is the only field the Alipay path uses.
     */
    @Expose
    @SerializedName("sign")
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
