/*
 * Carries one delivery of a recurring order as mutable fields: the order and delivery ids, product
 * name, SKU, image, a date string, the remaining delivery count, and integer codes for a button
 * action and maturity. Each field is public with a matching getter and setter that only read or
 * store it, so values are kept exactly as given, including null.
 */
package app.order.model;

import java.io.Serializable;

public class CycleDeliver implements Serializable{
    public String cycle_order_id;
    public String cycle_deliver_id;
    public String goods_name;
    public String sku_name;
    /**
     * type is a String here, unlike the int type fields of the other models in this package, so
     * comparisons must use equals rather than ==.
     */
    public String type;
    public String goods_image;
    public String date;
    /**
     * deliver_remain keeps its default of 0 until it is set, so an unset count reads the same as
     * no deliveries left.
     */
    public int deliver_remain;
    public int btnOperation;
    public int is_maturity;
    public String extension_date;

    public int getBtnOperation() {
        return btnOperation;
    }

    public String getCycle_deliver_id() {
        return cycle_deliver_id;
    }

    public String getCycle_order_id() {
        return cycle_order_id;
    }

    public String getDate() {
        return date;
    }

    public int getDeliver_remain() {
        return deliver_remain;
    }

    public String getExtension_date() {
        return extension_date;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getIs_maturity() {
        return is_maturity;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getType() {
        return type;
    }

    public void setBtnOperation(int btnOperation) {
        this.btnOperation = btnOperation;
    }

    public void setCycle_deliver_id(String cycle_deliver_id) {
        this.cycle_deliver_id = cycle_deliver_id;
    }

    public void setCycle_order_id(String cycle_order_id) {
        this.cycle_order_id = cycle_order_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeliver_remain(int deliver_remain) {
        this.deliver_remain = deliver_remain;
    }

    public void setExtension_date(String extension_date) {
        this.extension_date = extension_date;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setIs_maturity(int is_maturity) {
        this.is_maturity = is_maturity;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
