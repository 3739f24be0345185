/*
 * Models an order from the server: codes for order state, order type, pay state and pay method
 * stay raw strings and are turned into enums by getters, each falling back to NONE when the code
 * is missing or unknown. Item extends Goods, so each order line carries the product's own fields
 * plus its quantity, a nested Goods and card, DIY and share data. getOrderGoodsType reads the type
 * from the first item only, and getOrderGoodsAccount sums the items' quantities through
 * BaseBean.toInt.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

import java.util.List;

/**
 * 订单相关bean类
 */
public class Order extends BaseBean {

    //支付状态
    public enum PayState {
        //未支付
        UN_PAID("1"),

        //已支付
        PAID("2"),

        //无状态
        NONE(null);

        /**
         * UN_PAID is "1" here while State.UN_PAID is "2"; the two enums use separate code tables
         * and must not be mixed.
         */
        String mValue;

        PayState(String _value) {
            mValue = _value;
        }

        public String getValue() {
            return mValue;
        }

        /**
         * Null is checked before the switch because switching on a null String throws; codes other
         * than "1" and "2" fall to NONE.
         */
        public static PayState parseValue(String _value) {
            if (null != _value) {
                switch (_value) {
                    case "1":
                        return UN_PAID;

                    case "2":
                        return PAID;
                }
            }
            return NONE;
        }
    }

    //订单状态
    public enum State {
        //全部
        ALL("1"),

        //未支付
        UN_PAID("2"),

        //已完成
        FINISHED("3"),

        //已关闭
        CLOSED("4"),

        //无状态
        NONE(null);

        String mValue;

        State(String _value) {
            mValue = _value;
        }

        public String getValue() {
            return mValue;
        }

        /**
         * Example: "4" gives CLOSED, "5" and null give NONE, and "1" gives ALL.
         */
        public static State parseValue(String _value) {
            if (null != _value) {
                switch (_value) {
                    case "1":
                        return ALL;

                    case "2":
                        return UN_PAID;

                    case "3":
                        return FINISHED;

                    case "4":
                        return CLOSED;
                }
            }
            return NONE;
        }
    }

    //订单数据类型
    public enum DataType {
        // 标准零售
        NORMAL_RETAILER("1"),

        //员工
        INNER_STAFF("2"),

        //未知
        NONE(null);

        /**
         * Order.DataType uses its own codes: "2" means INNER_STAFF here but ACTIVITIES_GOODS in
         * Goods.DataType.
         */
        private String mValue;

        DataType(String value) {
            this.mValue = value;
        }

        public String getValue() {
            return mValue;
        }

        public static DataType parseValue(String _value) {
            if (StringUtil.isEmpty(_value)) return NONE;

            switch (_value) {
                case "1":
                    return NORMAL_RETAILER;

                case "2":
                    return INNER_STAFF;

                default:
                    return NONE;
            }
        }
    }

    //订单支付方式
    public enum PayType {
        /**
         * getValue returns the mixed-case forms "Wechat" and "Alipay", while parseValue matches
         * any letter case.
         */
        WE_CHAT("Wechat"), ALIPAY("Alipay"), NONE(null);

        String mValue;

        PayType(String _value) {
            mValue = _value;
        }

        public String getValue() {
            return mValue;
        }

        public static PayType parseValue(String _value) {
            if (StringUtil.isEmpty(_value)) return NONE;
            // The input is lower-cased before comparing, so "WECHAT", "Wechat" and "wechat" all
            // give WE_CHAT; any other non-empty text gives NONE.
            if ("wechat".equals(_value.toLowerCase()))
                return WE_CHAT;
            else if ("alipay".equals(_value.toLowerCase()))
                return ALIPAY;
            else
                return NONE;
        }
    }

    /**
     * Description： 获取订单组包含的商品类型
     */
    public Goods.GOODSTYPE getOrderGoodsType() {
        // When ConditionUtil.isNullOrZero flags the list, NONE is returned without touching it.
        if (ConditionUtil.isNullOrZero(itemList)) {
            return Goods.GOODSTYPE.NONE;
        } else {
            // Only the first item is read, so an order mixing goods types reports the first line's
            // type. Item inherits getGoodsType from Goods, so this reads the item's own goodsType
            // field, not its nested goods.
            return itemList.get(0).getGoodsType();
        }
    }


    /**
     * Description： 获取订单组包含的商品数量
     */
    public int getOrderGoodsAccount() {
        // A null or empty item list counts as zero goods.
        if (ConditionUtil.isNullOrZero(itemList)) {
            return 0;
        } else {
            int account = 0;

            for (Item item : itemList) {
                // Adds each item's quantity as converted by toInt; if toInt reads "2" and "3" as 2
                // and 3, two items give 5. A missing quantity adds whatever toInt returns for it.
                account += super.toInt(item.goodsCount);
            }

            return account;
        }
    }

    /**
     * Extends Goods, so Gson reads Goods' JSON keys from the item object itself in addition to the
     * fields declared here.
     */
    public static class Item extends Goods {
        @Expose
        @SerializedName("itemId")
        public String itemId;

        @Expose
        @SerializedName("goodsQuantity")
        public String goodsCount;

        @Expose
        @SerializedName("refGoods")
        public Goods goods;

        @Expose
        @SerializedName("orderCard")
        public Gift.CardInfo cardInfo;

        @Expose
        @SerializedName("goodsDiy")
        public DIYInfo diyInfo;

        /**
         * This field hides Goods.shareInfo; getShareInfo inherited from Goods returns the
         * goodsShare value, while this public field holds giftShare.
         */
        @Expose
        @SerializedName("giftShare")
        public ShareInfo shareInfo;

    }


    @Expose
    @SerializedName("orderId")
    private String id;

    @Expose
    @SerializedName("payAmount")
    private String payAmount;

    @Expose
    @SerializedName("orderAmount")
    private String amount;

    @Expose
    @SerializedName("totalAmount")
    private String totalAmount;

    @Expose
    @SerializedName("expressFee")
    private String freightAmount;

    /**
     * The JSON key appOrderType feeds orderState, and the key orderType feeds orderDataType;
     * getState and getOrderDataType parse them.
     */
    @Expose
    @SerializedName("appOrderType")
    private String orderState;

    @Expose
    @SerializedName("orderType")
    private String orderDataType;

    @Expose
    @SerializedName("payStatus")
    private String payState;

    @Expose
    @SerializedName("payType")
    private String payType;

    @Expose
    @SerializedName("createDate")
    private String createDate;

    @Expose
    @SerializedName("payDate")
    private String payDate;

    @Expose
    @SerializedName("orderDelv")
    private Address address;

    @Expose
    @SerializedName("payDeadlineDate")
    private String payExpiredTime;

    /**
     * Kept as a string; getPayRestTimeAsLong converts it when a number is needed.
     */
    @Expose
    @SerializedName("leftMs")
    private String payRestTime;

    @Expose
    @SerializedName("orderItems")
    private List<Item> itemList;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public State getState() {
        // Parses on every call; this class offers no getter for the raw orderState code.
        return State.parseValue(orderState);
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public DataType getOrderDataType() {
        return DataType.parseValue(orderDataType);
    }

    public void setOrderDataType(String orderDataType) {
        this.orderDataType = orderDataType;
    }

    public PayState getPayState() {
        return PayState.parseValue(payState);
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public PayType getPayType() {
        // Case-insensitive parse: a server value of "ALIPAY" still yields ALIPAY.
        return PayType.parseValue(payType);
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getPayExpiredTime() {
        return payExpiredTime;
    }

    public void setPayExpiredTime(String payExpiredTime) {
        this.payExpiredTime = payExpiredTime;
    }

    public String getPayRestTime() {
        return payRestTime;
    }

    public long getPayRestTimeAsLong() {
        // The result for a missing or non-numeric value is whatever BaseBean.toLong returns for
        // it.
        return super.toLong(getPayRestTime());
    }

    public void setPayRestTime(String payRestTime) {
        this.payRestTime = payRestTime;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

}
