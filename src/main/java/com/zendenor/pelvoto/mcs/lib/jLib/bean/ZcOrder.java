/*
 * One partner-channel order in a list, read from JSON: identifiers, a status code, the total money
 * as text, goods lines, logistics and recipient details.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.bean;

import java.util.List;

/**
 * 合作渠道订单
 */
public class ZcOrder {

    private String id;
    private String orderNumber;
    /**
     * 1 待支付、2 待发货、3 已发货、4 已完成
     */
    private int status;
    private String money;
    private List<Goods> goodsList;
    /**
     * Logistics is Serializable, so it can be handed to a detail page on its own; ZcOrder itself
     * is not Serializable.
     */
    private Logistics logistics;
    private String name;
    private String phone;
    private String address;

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public Logistics getLogistics() {
        return logistics;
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
