/*
 * Summarizes an order for Gson mapping, binding short JSON keys to readable field names through
 * annotations, for example goodsCount from o_num and orderNum from o_id. It reads several of the
 * same keys as OrderDetail2 (org_id, act_id, c_cost, r_name, r_address, o_goods_detail, o_id and
 * status) but stores them under its own field names. The accessors only read and write the fields.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderSummary implements Serializable {
    @SerializedName("org_id")
    public String orgId;
    @SerializedName("act_id")
    public String actId;
    /**
     * With no annotation, phone is bound to the key given by Gson's naming policy, by default
     * phone, not r_phone as in OrderDetail2.
     */
    public String phone;
    @SerializedName("c_cost")
    public String money;
    @SerializedName("o_type")
    public String orderType;
    @SerializedName("r_name")
    public String name;
    @SerializedName("r_address")
    public String address;
    @SerializedName("o_num")
    public int goodsCount;
    /**
     * payStatues is read from the JSON key status. Renaming the Java field keeps the mapping, but
     * changing the annotation breaks it.
     */
    @SerializedName("status")
    public int payStatues;
    @SerializedName("o_goods_detail")
    public List<CartGoods> goodsList;
    /**
     * cTime and pTime are kept as raw strings; nothing here parses them into dates.
     */
    @SerializedName("c_time")
    public String cTime;
    @SerializedName("p_time")
    public String pTime;
    @SerializedName("o_id")
    public String orderNum;

    public String getActId() {
        return actId;
    }

    public String getAddress() {
        return address;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public List<CartGoods> getGoodsList() {
        return goodsList;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return this.name;
    }

    public String getOrderNum() {
        return this.orderNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public int getPayStatues() {
        return payStatues;
    }

    public String getPhone() {
        return this.phone;
    }

    /**
     * The lowercase letter after get follows the field name, so bean introspection still resolves
     * the property as cTime.
     */
    public String getcTime() {
        return cTime;
    }

    public String getpTime() {
        return pTime;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsList(List<CartGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPayStatues(int payStatues) {
        this.payStatues = payStatues;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public void setpTime(String pTime) {
        this.pTime = pTime;
    }
}
