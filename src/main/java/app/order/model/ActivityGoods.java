/*
 * Holds one goods entry of an activity as a plain serializable record: eleven public fields, each
 * with a getter and a setter that only read or assign it, with no checks, defaults or derived
 * values. Because the fields are public, callers can bypass the accessors, so the accessors add no
 * guarantee. Accessor names keep the underscores of the field names, so getActivity_id maps to
 * activity_id.
 */
package app.order.model;

import java.io.Serializable;

public class ActivityGoods implements Serializable {
    public String id;
    public String activity_id;
    public String goods_name;
    public String goods_sku_id;
    public String goods_id;
    public String goods_cover_img;
    public String sku_name;
    public int goods_type;
    public int activity_type;
    /**
     * The price is kept as text, so any comparison or arithmetic must parse it first. It is null
     * until set, while the int fields read 0 until set, so a 0 there cannot be told apart from an
     * absent value.
     */
    public String  discount_price;
    public int type_at;

    public String getActivity_id() {
        return activity_id;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getGoods_cover_img() {
        return goods_cover_img;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_sku_id() {
        return goods_sku_id;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public String getId() {
        return id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public int getType_at() {
        return type_at;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setGoods_cover_img(String goods_cover_img) {
        this.goods_cover_img = goods_cover_img;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_sku_id(String goods_sku_id) {
        this.goods_sku_id = goods_sku_id;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setType_at(int type_at) {
        this.type_at = type_at;
    }
}
