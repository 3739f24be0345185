/*
 * Carries the result of one order, payment, gift or card-exchange call, built only through static
 * factories that set the fields that call produces. The order-list and gift-list factories pass
 * their biz type and page number up to BasePageListData. Every other factory uses the no-argument
 * constructor with a null biz type and page 0. hasData and getDataListSize switch on getBizType:
 * only the order-list and gift-list types, and their _MORE forms, select a list, and anything else
 * yields false and 0.
 */
package com.zendenor.pelvoto.mcs.lib.facade.data;

import com.zendenor.pelvoto.mcs.lib.bean.ExpressInfo;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.bean.PayParam;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BasePageListData;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderData extends BasePageListData {

    private Order mCreatedOrder;
    private List<Order> mOrderList;
    private List<Gift> mGiftList;
    private Gift mGiftDetail;
    private Order mOrderDetail;
    private Order mOrderPayInfo;
    private Gift.CardExchangedInfo mCardExchangedInfo;
    private PayParam mOrderPayParam;
    private PayParamResult mPayParamResult;
    private ExpressInfo mOrderExpressInfo;

    /**
     * Passes a null biz type and page 0 to the base class for every non-paged result.
     */
    private OrderData() {
        super(null , 0);
    }

    /**
     * The first argument is handed to the base class as the biz type; only createByGetOrderList
     * and createByGetGiftList call this constructor.
     */
    private OrderData(ClientBizType needPermission, int curPage) {
        super(needPermission, curPage);
    }

    /* 本地生成 */
    public static OrderData createByPostSubmitOrder(Order submitedOrder) {
        OrderData data = new OrderData();
        data.mCreatedOrder = submitedOrder;
        return data;
    }

    /* 本地生成 */
    public static OrderData createByGetOrderDetail(Order orderDetail) {
        OrderData data = new OrderData();
        data.mOrderDetail = orderDetail;
        return data;
    }

    /* 本地生成 */
    public static OrderData createByQueryPayInfo(Order orderPayInfo) {
        OrderData data = new OrderData();
        data.mOrderPayInfo = orderPayInfo;
        return data;
    }

    /* 本地生成 */
    public static OrderData createByGetOrderList(int curPage, List<Order> orderList) {
        OrderData data = new OrderData(ClientBizType.GET_ORDER_LIST, curPage);
        // Copied into a new list, so later changes by the caller do not show here; a null input
        // leaves mOrderList null.
        if (orderList != null) {
            data.mOrderList = new ArrayList<>(orderList);
        }
        return data;
    }

    /* 本地生成 */
    public static OrderData createByGetGiftList(int curPage, List<Gift> giftList) {
        OrderData data = new OrderData(ClientBizType.GET_GIFT_LIST, curPage);
        if (giftList != null) {
            data.mGiftList = new ArrayList<>(giftList);
        }
        return data;
    }

    /* 本地生成 */
    public static OrderData createByGetGiftDetail(Gift giftDetail) {
        OrderData data = new OrderData();
        data.mGiftDetail = giftDetail;
        return data;
    }

    /* 本地生成 */
    public static OrderData createByPostExchangeCard(List<Gift.CardExchangedInfo.GoodsInfo> goodsInfo) {
        OrderData data = new OrderData();
        // Builds its own CardExchangedInfo and sets only goodsInfo, which keeps a reference to the
        // caller's list; createByGetCardExchangedInfo instead stores the object it is given.
        data.mCardExchangedInfo = new Gift.CardExchangedInfo();
        data.mCardExchangedInfo.goodsInfo = goodsInfo;
        return data;
    }

    /* 本地生成 */
    public static OrderData createByGetCardExchangedInfo(Gift.CardExchangedInfo cardExchangedInfo) {
        OrderData data = new OrderData();
        data.mCardExchangedInfo = cardExchangedInfo;
        return data;
    }

    /* 本地生成 */
    public static OrderData createByGetPayParam(PayParam orderPayParam, PayParamResult payParamResult) {
        OrderData data = new OrderData();
        data.mOrderPayParam = orderPayParam;
        data.mPayParamResult = payParamResult;
        return data;
    }

    /* 本地生成 */
    public static OrderData createByGetOrderExpressInfo(ExpressInfo expressInfo) {
        OrderData data = new OrderData();
        data.mOrderExpressInfo = expressInfo;
        return data;
    }

    @Override
    public boolean hasData() {
        // A null biz type answers false before the switch, which would otherwise throw on a null
        // enum.
        if (getBizType() == null) {
            return false;
        }
        switch (getBizType()) {
            case GET_ORDER_LIST:
            case GET_ORDER_LIST_MORE:
                // The _MORE types read the same list as the first page: GET_ORDER_LIST_MORE checks
                // mOrderList and GET_GIFT_LIST_MORE checks mGiftList.
                return !ConditionUtil.isNullOrZero(getOrderList());
            case GET_GIFT_LIST:
            case GET_GIFT_LIST_MORE:
                return !ConditionUtil.isNullOrZero(getGiftList());
            // Any other biz type reports no data, even if one of the single-object fields is set.
            default:
                return false;
        }
    }

    @Override
    public int getDataListSize() {
        // Uses the same null guard as hasData, so the switch never sees a null biz type.
        if (getBizType() == null) {
            return 0;
        }
        switch (getBizType()) {
            case GET_ORDER_LIST:
            case GET_ORDER_LIST_MORE:
                // size() is read only after hasData's check on the same list passes; otherwise the
                // count is 0.
                return hasData() ? getOrderList().size() : 0;
            case GET_GIFT_LIST:
            case GET_GIFT_LIST_MORE:
                return hasData() ? getGiftList().size() : 0;
            default:
                return 0;
        }
    }

    public Order getCreatedOrder() {
        return mCreatedOrder;
    }

    public List<Order> getOrderList() {
        return mOrderList;
    }

    public List<Gift> getGiftList() {
        return mGiftList;
    }

    public Gift getGiftDetail() {
        return mGiftDetail;
    }

    public Order getOrderDetail() {
        return mOrderDetail;
    }

    public Order getOrderPayInfo() {
        return mOrderPayInfo;
    }

    public Gift.CardExchangedInfo getCardExchangedInfo() {
        return mCardExchangedInfo;
    }

    public PayParam getOrderPayParam() {
        return mOrderPayParam;
    }

    public PayParamResult getPayParamResult() {
        return mPayParamResult;
    }

    public ExpressInfo getOrderExpressInfo() {
        return mOrderExpressInfo;
    }

    /**
     * Set only through createByGetPayParam, together with the pay parameters.
     */
    public enum PayParamResult {
        SUCCESS, TIMEOUT, CANCELED
    }
}
