/*
 * Carries one employee welfare voucher number parsed from JSON and read back through its single
 * getter.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;

/**
 * 员工福利：兑换时提交其兑换券号
 */
public class Welfare extends BaseBean {

    @Expose
    @SerializedName("exchangeNumber")
    private String exchangeNumber;

    public String getExchangeNumber() {
        return exchangeNumber;
    }
}
