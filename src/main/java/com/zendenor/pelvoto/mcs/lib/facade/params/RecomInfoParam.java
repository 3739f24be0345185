/*
 * Parameters for recommendation and homepage-style requests, whose only content is a ClientBizType
 * chosen by the factory. The choices are splash ad, homepage data, find data, or one of three
 * recommended goods lists. The constructor is private, and every factory sets the business type.
 * As a result, getBizType is non-null for any object built through these factories.
 */
package com.zendenor.pelvoto.mcs.lib.facade.params;

import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;

public class RecomInfoParam {

    private ClientBizType mBizType;

    private RecomInfoParam() {

    }

    public static RecomInfoParam createByGetSplashAD() {
        RecomInfoParam recomInfoParam = new RecomInfoParam();
        recomInfoParam.mBizType = ClientBizType.GET_SPLASH_AD;
        return recomInfoParam;
    }

    public static RecomInfoParam createByGetHomepageData() {
        RecomInfoParam recomInfoParam = new RecomInfoParam();
        recomInfoParam.mBizType = ClientBizType.GET_HOMEPAGE_DATA;
        return recomInfoParam;
    }

    public static RecomInfoParam createByGetFindData() {
        RecomInfoParam recomInfoParam = new RecomInfoParam();
        recomInfoParam.mBizType = ClientBizType.GET_FIND_DATA;
        return recomInfoParam;
    }

    /**
     * The three recommended-goods factories differ only in business type: general, real, or
     * virtual goods list.
     */
    public static RecomInfoParam createByGetRecomGoodsList() {
        RecomInfoParam recomInfoParam = new RecomInfoParam();
        recomInfoParam.mBizType = ClientBizType.GET_RECOM_GOODS_LIST;
        return recomInfoParam;
    }

    public static RecomInfoParam createByGetRecomRealGoodsList() {
        RecomInfoParam recomInfoParam = new RecomInfoParam();
        recomInfoParam.mBizType = ClientBizType.GET_RECOM_REAL_GOODS_LIST;
        return recomInfoParam;
    }

    public static RecomInfoParam createByGetRecomVirtualGoodsList() {
        RecomInfoParam recomInfoParam = new RecomInfoParam();
        recomInfoParam.mBizType = ClientBizType.GET_RECOM_VIRTUAL_GOODS_LIST;
        return recomInfoParam;
    }

    public ClientBizType getBizType() {
        return mBizType;
    }
}
