/*
 * Holds the goods-detail payload that Gson builds: the goodsInfo JSON object goes into mDetail and
 * the rcmdGoodsList array goes into mRecommendGoodsList, both read back through getters.
 */
package com.zendenor.pelvoto.mcs.lib.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;

import java.util.List;

public class GetGoodsDetailResult {
    @SerializedName("goodsInfo")
    @Expose
    Goods mDetail;
    @SerializedName("rcmdGoodsList")
    @Expose
    List<Goods> mRecommendGoodsList;

    public Goods getDetail() {
        return mDetail;
    }

    public List<Goods> getRecommendGoodsList() {
        return mRecommendGoodsList;
    }
}
