/*
 * Detail of one partner-channel order as read from JSON. It holds the order number and type, a
 * payment status code, the order and payment times, the goods count, the total money, the goods
 * lines, and the recipient's name, phone and address. Nothing can be changed after parsing.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.bean;

import java.util.List;

/**
 * 合作渠道订单详情
 */
public class OrderDetail {

    private String orderNum;
    private String orderType;
    /**
     * 1 待支付、2 待发货、3 已发货、4 已完成
     */
    private int payStatues;
    /**
     * 下单时间、支付时间
     */
    private String cTime;
    private String pTime;
    /**
     * Read from the server as its own value; it is not computed from goodsList here.
     */
    private int goodsCount;
    /**
     * Kept as text. ParseUtil.parseDouble, for example, turns it into a number and gives 0 for
     * null or malformed values.
     */
    private String money;
    private List<Goods> goodsList;
    private String name;
    private String phone;
    private String address;

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getPayStatues() {
        return payStatues;
    }

    public String getcTime() {
        return cTime;
    }

    public String getpTime() {
        return pTime;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getMoney() {
        return money;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
