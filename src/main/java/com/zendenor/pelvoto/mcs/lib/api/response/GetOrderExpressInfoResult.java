/*
 * Carries the reply to an order's express lookup. Gson maps the address, tipsTitle, tipsContent
 * and expressInfo keys onto fields that only getters expose. Nothing here sets them, so a missing
 * key makes its getter return null.
 */
package com.zendenor.pelvoto.mcs.lib.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.ExpressInfo;

public class GetOrderExpressInfoResult {
    @SerializedName("address")
    @Expose
    String mAddress;
    @SerializedName("tipsTitle")
    @Expose
    String mTipsTitle;
    @SerializedName("tipsContent")
    @Expose
    String mTipsContent;
    @SerializedName("expressInfo")
    @Expose
    ExpressInfo mExpressInfo;

    public String getAddress() {
        return mAddress;
    }

    public String getTipsTitle() {
        return mTipsTitle;
    }

    public String getTipsContent() {
        return mTipsContent;
    }

    public ExpressInfo getExpressInfo() {
        return mExpressInfo;
    }
}
