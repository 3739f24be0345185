/*
 * Request parameters for goods calls, built only through static factories because the constructor
 * is private. Each factory sets just the fields its request needs and leaves the others null. The
 * list factories set a list business type and a goods data type. The detail and DIY-options
 * factories set a single goods id, and the id-list factory sets an id list. The DIY-submit factory
 * sets a filled DIYInfo, and the welfare factory sets a welfare with a receive address. Consumers
 * read everything back through plain getters.
 */
package com.zendenor.pelvoto.mcs.lib.facade.params;

import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.DIYInfo;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.Welfare;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;

import java.util.List;

public class GoodsParam {

    private ClientBizType mGoodsListType;
    private Goods.DataType mGoodsDataType;//普通商品 or 内购商品
    private String mGoodsId;
    private List<String> mGoodsIdList;
    private DIYInfo mDIYInfo;
    private Welfare mTargetWelfare;
    private Address mReceiveAddress;

    private GoodsParam() {

    }

    /**
     * Same data type as the real and virtual list factories; only the business type tells these
     * three requests apart.
     */
    public static GoodsParam createByGetGoodsList() {
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.mGoodsListType = ClientBizType.GET_GOODS_LIST;
        goodsParam.mGoodsDataType = Goods.DataType.NORMAL_RETAILER;
        return goodsParam;
    }

    public static GoodsParam createByGetRealGoodsList() {
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.mGoodsListType = ClientBizType.GET_REAL_GOODS_LIST;
        goodsParam.mGoodsDataType = Goods.DataType.NORMAL_RETAILER;
        return goodsParam;
    }

    public static GoodsParam createByGetVirtualGoodsList() {
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.mGoodsListType = ClientBizType.GET_VIRTUAL_GOODS_LIST;
        goodsParam.mGoodsDataType = Goods.DataType.NORMAL_RETAILER;
        return goodsParam;
    }
    /**
     * Uses the same business type as createByGetVirtualGoodsList. Only the goods data type,
     * INNER_STAFF rather than NORMAL_RETAILER, separates the two requests.
     */
    public static GoodsParam createByGetInnerStaffVirtualGoodsList() {
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.mGoodsListType = ClientBizType.GET_VIRTUAL_GOODS_LIST;
        goodsParam.mGoodsDataType = Goods.DataType.INNER_STAFF;
        return goodsParam;
    }

    /**
     * Leaves the list type and data type null. createByGetDIYOptions builds an identical object,
     * so the parameter alone does not tell the two requests apart.
     */
    public static GoodsParam createByGetGoodsDetail(String goodsId) {
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.mGoodsId = goodsId;
        return goodsParam;
    }

    public static GoodsParam createByGetDIYOptions(String goodsId) {
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.mGoodsId = goodsId;
        return goodsParam;
    }

    public static GoodsParam createByGetGoodsListByIds(List<String> goodsIdList) {
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.mGoodsIdList = goodsIdList;
        return goodsParam;
    }

    /**
     * Copies each argument into a new DIYInfo. giveType is stored as its getValue result, so a
     * null giveType throws NullPointerException at this point.
     */
    public static GoodsParam createBySubmitDIY(String cardId, String bless, String blessContent, String sign,
                                               String phone, String goodsId, DIYInfo.GiveType giveType) {
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.mDIYInfo = new DIYInfo();
        goodsParam.mDIYInfo.setCardId(cardId);
        goodsParam.mDIYInfo.setBlessTitle(bless);
        goodsParam.mDIYInfo.setBlessContent(blessContent);
        goodsParam.mDIYInfo.setBlessSign(sign);
        goodsParam.mDIYInfo.setReceiverMobile(phone);
        goodsParam.mDIYInfo.setGoodsId(goodsId);
        goodsParam.mDIYInfo.setGiveType(giveType.getValue());
        return goodsParam;
    }

    /**
     * Only the welfare and the address are set; the goods id, list and DIY fields stay null.
     */
    public static GoodsParam createByGetWelfare(Welfare welfare, Address receiveAddress) {
        GoodsParam goodsParam = new GoodsParam();
        goodsParam.mTargetWelfare = welfare;
        goodsParam.mReceiveAddress = receiveAddress;
        return goodsParam;
    }

    public ClientBizType getGoodsListType() {
        return mGoodsListType;
    }

    public Goods.DataType getGoodsDataType() {
        return mGoodsDataType;
    }

    public String getGoodsId() {
        return mGoodsId;
    }

    public List<String> getGoodsIdList() {
        return mGoodsIdList;
    }

    public DIYInfo getDIYInfo() {
        return mDIYInfo;
    }

    public Welfare getTargetWelfare() {
        return mTargetWelfare;
    }

    public Address getReceiveAddress() {
        return mReceiveAddress;
    }
}
