/*
 * Describes one order record as serializable data, with public fields and getters and setters that
 * only read or assign them.
 */
package app.order.model;

import java.io.Serializable;

public class IntegralOrder implements Serializable {

    /**
     * 订单支付总额
     */
    public int amount;

    /**
     * 商品图片
     */
    public String cover_img;

    /**
     * 订单创建时间
     */
    public String created_at;

    /**
     * 商品花费积分
     */
    public int integral;

    /**
     * 积分商品ID
     */
    public String integral_goods_id;

    /**
     * 物流ID
     */
    public String logistics_id;

    /**
     * 订单名称
     */
    public String name;

    /**
     * 订单类型
     */
    public int type;

    /**
     * amount and integral are ints here, unlike the string prices in the goods classes. An amount
     * therefore needs no parsing but cannot hold a fractional value such as 9.90.
     */
    public int getAmount() {
        return amount;
    }

    public String getCover_img() {
        return cover_img;
    }

    /**
     * created_at is a string in this class, whereas Coupon and GroupBuyActivity hold their
     * created_at as a long. Code sharing date handling across these types must convert each form
     * separately.
     */
    public String getCreated_at() {
        return created_at;
    }

    public int getIntegral() {
        return integral;
    }

    public String getIntegral_goods_id() {
        return integral_goods_id;
    }

    public String getLogistics_id() {
        return logistics_id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIntegral_goods_id(String integral_goods_id) {
        this.integral_goods_id = integral_goods_id;
    }

    public void setLogistics_id(String logistics_id) {
        this.logistics_id = logistics_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
