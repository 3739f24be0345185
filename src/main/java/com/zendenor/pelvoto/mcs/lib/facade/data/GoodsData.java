/*
 * Carries the result of one goods-related business call to a ClientBizListener. The constructor is
 * private, so each static factory builds an instance with only the fields that call produces and
 * leaves all others null. Callers read the fields that match the ClientBizType they received.
 * Goods and activity lists are copied into new lists, while the DIY lists are kept as passed.
 */
package com.zendenor.pelvoto.mcs.lib.facade.data;

import com.zendenor.pelvoto.mcs.lib.bean.Activities;
import com.zendenor.pelvoto.mcs.lib.bean.DIYOptions;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.Promotion;
import com.zendenor.pelvoto.mcs.lib.bean.Welfare;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;

import java.util.ArrayList;
import java.util.List;

public class GoodsData extends BaseClientData {

    private List<Goods> mGoodsList;
    private Goods mDetail;
    private List<Goods> mDetailGoodsList;
    private CheckCanStaffBuyResult mCheckCanStaffBuyResult;
    private List<DIYOptions.CardType> mDIYCardTypeList;
    private List<DIYOptions.BlessWord> mDIYBlessWordList;
    private String mDIYId;
    private Welfare mWelfare;
    private List<Activities> mActivitiesList;
    private Promotion mPromotionDialogData;

    private GoodsData() {
    }

    /* 本地生成 */
    public static GoodsData createByGetGoodsList(List<Goods> goodsList) {
        GoodsData data = new GoodsData();
        // A null input leaves the field null, so getGoodsList returns null rather than an empty
        // list; a non-null list is copied, so later changes to the caller's list do not show here.
        if (goodsList != null) {
            data.mGoodsList = new ArrayList<>(goodsList);
        }
        return data;
    }

    /* 本地生成 */
    public static GoodsData createByGetGoodsDetail(Goods detail, List<Goods> detailGoodsList) {
        GoodsData data = new GoodsData();
        // mDetail is shared: the detail, staff-buy check and DIY-options factories all store their
        // goods in it.
        data.mDetail = detail;
        if (detailGoodsList != null) {
            data.mDetailGoodsList = new ArrayList<>(detailGoodsList);
        }
        return data;
    }

    /* 本地生成 */
    public static GoodsData createByCheckCanInnerStaffBuy(CheckCanStaffBuyResult checkCanStaffBuyResult, Goods canBuyGoods) {
        GoodsData data = new GoodsData();
        data.mCheckCanStaffBuyResult = checkCanStaffBuyResult;
        data.mDetail = canBuyGoods;
        return data;
    }

    /* 本地生成 */
    public static GoodsData createByGetDIYOptions(List<DIYOptions.CardType> diyCardTypeList, List<DIYOptions.BlessWord> diyBlessWordList, Goods goods) {
        GoodsData data = new GoodsData();
        // Unlike the goods lists, these are stored by reference, so the caller's list and this
        // object see the same changes.
        if (diyCardTypeList != null) {
            data.mDIYCardTypeList = diyCardTypeList;
        }
        if (diyBlessWordList != null) {
            data.mDIYBlessWordList = diyBlessWordList;
        }
        data.mDetail = goods;
        return data;
    }

    /* 本地生成 */
    public static GoodsData createByPostSubmitDIY(String diyId) {
        GoodsData data = new GoodsData();
        data.mDIYId = diyId;
        return data;
    }

    /* 本地生成 */
    public static GoodsData createByGetWelfare(Welfare welfare) {
        GoodsData data = new GoodsData();
        data.mWelfare = welfare;
        return data;
    }

    /* 本地生成 */
    public static GoodsData createByGetActivitiesList(List<Activities> activitiesList) {
        GoodsData data = new GoodsData();
        if (activitiesList != null) {
            data.mActivitiesList = new ArrayList<>(activitiesList);
        }
        return data;
    }

    /* 本地生成 */
    public static GoodsData createByGetPromotionDialog(Promotion promotionDialogData){
        GoodsData data = new GoodsData();
        data.mPromotionDialogData = promotionDialogData;
        return data;
    }


    /**
     * Only SUCCESS allows the purchase; each other value gives the reason it is refused.
     */
    public enum CheckCanStaffBuyResult {
        SUCCESS, // 可购买
        NO_QUALIFICATION, // 无购买权限
        GOODS_OFF_SALE,
        GOODS_NO_STOCK
    }

    public List<Goods> getGoodsList() {
        return mGoodsList;
    }

    public Goods getDetail() {
        return mDetail;
    }

    public List<Goods> getDetailGoodsList() {
        return mDetailGoodsList;
    }

    public CheckCanStaffBuyResult getCheckCanStaffBuyResult() {
        return mCheckCanStaffBuyResult;
    }

    public List<DIYOptions.CardType> getDIYCardTypeList() {
        return mDIYCardTypeList;
    }

    public List<DIYOptions.BlessWord> getDIYBlessWordList() {
        return mDIYBlessWordList;
    }

    public String getmDIYId() {
        return mDIYId;
    }

    /**
     * This is the only setter, so the DIY id is the one field that can change after a factory
     * builds the object.
     */
    public void setmDIYId(String mDIYId) {
        this.mDIYId = mDIYId;
    }

    public Welfare getWelfare() {
        return mWelfare;
    }

    public List<Activities> getActivitiesList() {
        return mActivitiesList;
    }

    public Promotion getPromotionDialogData() {
        return mPromotionDialogData;
    }
}
