/*
 * Request parameters for order, gift, exchange-card and express calls, built on the paging
 * parameter base. The non-list factories use the no-arg constructor with page index 0, while
 * createByOrderList and createByGetGiftList pass the caller's page index. An order submission
 * becomes a list of SubmitOrderReq entries whose fields carry Gson key names. Calls aimed at one
 * order wrap its id in a new Order, and gift detail wraps the id in a new Gift. The card calls
 * record a business type that separates an exchange from an exchanged-info query.
 */
package com.zendenor.pelvoto.mcs.lib.facade.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.common.BasePageListParam;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;

import java.util.ArrayList;
import java.util.List;

public class OrderParam extends BasePageListParam {

    public static class SubmitOrderReq {

        @Expose
        @SerializedName("goodsId")
        String goodsId;
        @Expose
        @SerializedName("quantity")
        String count;

        @Expose
        @SerializedName("diyId")
        String diyId;

        @Expose
        @SerializedName("cartId")
        String cartId;

        public SubmitOrderReq(String goodsId, String count, String diyId, String cartId) {
            this.goodsId = goodsId;
            this.count = count;
            this.diyId = diyId;
            this.cartId = cartId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getCount() {
            return count;
        }

        public String getDiyId() {
            return diyId;
        }

        public String getCartId() {
            return cartId;
        }
    }

    private List<SubmitOrderReq> mSubmitOrderReqList;//提交订单
    private Order.State mOrderListType;//订单状态
    private Order mTargetOrder;//取消订单,订单详情,支付
    private Gift mTargetGift;

    private String mExchangeCardId;//兑换卡id
    private Address mAddress;
    private String mVeriCode;
    private ClientBizType mCardBizType;//兑换卡业务类型
    private String mExpressQueryId;//物流单号

    /**
     * Page index 0 for calls that do not page; only the list factories pass a real page index.
     */
    private OrderParam() {
        super(0);
    }

    private OrderParam(int pageIndex) {
        super(pageIndex);
    }

    /**
     * Submits one goods line, with the count turned into a string (3 becomes "3") and no DIY id or
     * cart id. goods must be non-null, because its id is read here.
     */
    public static OrderParam createBySubmitOrderInGoodsDetail(Goods goods, int count, Address address) {
        OrderParam orderParam = new OrderParam();
        orderParam.mSubmitOrderReqList = new ArrayList<>();
        orderParam.mSubmitOrderReqList.add(new SubmitOrderReq(goods.getGoodsId(), String.valueOf(count), null, null));
        orderParam.mAddress = address;
        return orderParam;
    }

    /**
     * Virtual goods are ordered with the quantity fixed to "1", and no address is attached.
     */
    public static OrderParam createBySubmitOrderInVirtualGoods(String virtualGoodsId, String diyId) {
        OrderParam orderParam = new OrderParam();
        orderParam.mSubmitOrderReqList = new ArrayList<>();
        orderParam.mSubmitOrderReqList.add(new SubmitOrderReq(virtualGoodsId, "1", diyId, null));
        return orderParam;
    }

    /**
     * Builds one entry per cart item in list order, each carrying goods id, count and cart id. An
     * empty list yields an empty request list, and a null list throws NullPointerException.
     */
    public static OrderParam createBySubmitOrderInShoppingCart(List<ShoppingCartItem> shoppingCartItemList, Address address) {
        OrderParam orderParam = new OrderParam();
        orderParam.mSubmitOrderReqList = new ArrayList<>();
        for (ShoppingCartItem item : shoppingCartItemList) {
            orderParam.mSubmitOrderReqList.add(new SubmitOrderReq(item.getGoodsId(), item.getGoodsCount(), null, item.getCartId()));
        }
        orderParam.mAddress = address;
        return orderParam;
    }

    /**
     * Only the order state and the page index are set, so this factory and createByGetGiftList are
     * the only ones with a nonzero page.
     */
    public static OrderParam createByOrderList(Order.State orderListType, int pageIndex) {
        OrderParam orderParam = new OrderParam(pageIndex);
        orderParam.mOrderListType = orderListType;
        return orderParam;
    }

    /**
     * Wraps the id in a new Order. createByCancelOrder and createByQueryPayInfo build the same
     * shape, so the parameter does not record which request it is for.
     */
    public static OrderParam createByGetOrderDetail(String orderId) {
        OrderParam orderParam = new OrderParam();
        orderParam.mTargetOrder = new Order();
        orderParam.mTargetOrder.setId(orderId);
        return orderParam;
    }

    public static OrderParam createByCancelOrder(String orderId) {
        OrderParam orderParam = new OrderParam();
        orderParam.mTargetOrder = new Order();
        orderParam.mTargetOrder.setId(orderId);
        return orderParam;
    }

    public static OrderParam createByGetPayParam(String orderId, Order.PayType payType) {
        OrderParam orderParam = new OrderParam();
        orderParam.mTargetOrder = new Order();
        orderParam.mTargetOrder.setId(orderId);
        // The pay type is stored as its getValue result, so a null payType throws
        // NullPointerException here.
        orderParam.mTargetOrder.setPayType(payType.getValue());
        return orderParam;
    }

    public static OrderParam createByQueryPayInfo(String orderId) {
        OrderParam orderParam = new OrderParam();
        orderParam.mTargetOrder = new Order();
        orderParam.mTargetOrder.setId(orderId);
        return orderParam;
    }

    /**
     * Sets only the page index; every other field stays null.
     */
    public static OrderParam createByGetGiftList(int pageIndex) {
        return new OrderParam(pageIndex);
    }

    public static OrderParam createByGetGiftDetail(String giftId) {
        OrderParam orderParam = new OrderParam();
        orderParam.mTargetGift = new Gift();
        orderParam.mTargetGift.setId(giftId);
        return orderParam;
    }

    public static OrderParam createByExchangeCard(String cardId, Address address, String telVeriCode) {
        OrderParam orderParam = new OrderParam();
        orderParam.mExchangeCardId = cardId;
        orderParam.mAddress = address;
        orderParam.mVeriCode = telVeriCode;
        // mCardBizType separates this request from createByCardExchangedInfo. That factory shares
        // the card id field but has no address or verification code.
        orderParam.mCardBizType = ClientBizType.EXCHANGE_CARD;
        return orderParam;
    }

    public static OrderParam createByCardExchangedInfo(String cardId) {
        OrderParam orderParam = new OrderParam();
        orderParam.mExchangeCardId = cardId;
        orderParam.mCardBizType = ClientBizType.GET_CARD_EXCHANGED_INFO;
        return orderParam;
    }

    public static OrderParam createByGetExpressInfo(String orderId) {
        OrderParam orderParam = new OrderParam();
        // The orderId argument is stored in mExpressQueryId and read back through
        // getExpressQueryId.
        orderParam.mExpressQueryId = orderId;
        return orderParam;
    }

    public List<SubmitOrderReq> getSubmitOrderReqList() {
        return mSubmitOrderReqList;
    }

    public Order.State getOrderListType() {
        return mOrderListType;
    }

    public Order getTargetOrder() {
        return mTargetOrder;
    }

    public Gift getTargetGift() {
        return mTargetGift;
    }

    public String getExchangeCardId() {
        return mExchangeCardId;
    }

    public Address getAddress() {
        return mAddress;
    }

    public String getVeriCode() {
        return mVeriCode;
    }

    public ClientBizType getCardBizType() {
        return mCardBizType;
    }

    public String getExpressQueryId() {
        return mExpressQueryId;
    }
}
