/*
 * Holds the reply to a card exchange: a flag, a message for the app, and the list of exchanged
 * goods.
 */
package com.zendenor.pelvoto.mcs.lib.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;

import java.util.List;

public class OrderCardExchangeResult {
    @SerializedName("cardExFlag")
    @Expose
    String cardExFlag;
    @SerializedName("appMsg")
    @Expose
    String appMsg;
    /**
     * The wire key is cardProds, but the getter is named getResultList, so search by the JSON key
     * when tracing the server field.
     */
    @SerializedName("cardProds")
    @Expose
    List<Gift.CardExchangedInfo.GoodsInfo> resultList;

    public String getCardExFlag() {
        return cardExFlag;
    }

    public String getAppMsg() {
        return appMsg;
    }

    public List<Gift.CardExchangedInfo.GoodsInfo> getResultList() {
        return resultList;
    }
}
