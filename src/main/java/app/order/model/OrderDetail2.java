/*
 * Describes one order for Gson mapping. Each annotated field names the JSON key it is read from
 * and written to, so Java names differ from wire names: orderNumber comes from o_id, money from
 * c_cost, userName from r_name and logistics from e_info. It bundles recipient contact data, a
 * status code, logistics info and the list of ordered goods. The accessors only read and write
 * those fields.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetail2 implements Serializable {
    /**
     * With no annotation, id maps to the JSON key chosen by Gson's naming policy, which by default
     * is id itself.
     */
    public String id;
    @SerializedName("org_id")
    public String orgId;
    @SerializedName("o_id")
    public String orderNumber;
    @SerializedName("act_id")
    public String actId;
    /**
     * The cost stays a String, so any arithmetic on it needs parsing by the caller.
     */
    @SerializedName("c_cost")
    public String money;
    @SerializedName("r_name")
    public String userName;
    @SerializedName("r_phone")
    public String phone;
    @SerializedName("status")
    public int status;
    @SerializedName("r_address")
    public String address;
    @SerializedName("e_info")
    public LogisticsInfo logistics;
    /**
     * Stays null if the key is absent from the JSON. An empty JSON array gives an empty list.
     */
    @SerializedName("o_goods_detail")
    public List<CartGoods> goodsList;

    public String getActId() {
        return actId;
    }

    public String getAddress() {
        return address;
    }

    public List<CartGoods> getGoodsList() {
        return goodsList;
    }

    public String getId() {
        return id;
    }

    public LogisticsInfo getLogistics() {
        return logistics;
    }

    public String getMoney() {
        return this.money;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGoodsList(List<CartGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogistics(LogisticsInfo logistics) {
        this.logistics = logistics;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
