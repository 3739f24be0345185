/*
 * Holds one goods line of an order: order and goods ids, name and image, several price strings, a
 * quantity, int type and status codes, SKU details and group-buy fields. Each field is public and
 * mirrored by a getter and setter that touch only that field.
 */
package app.order.model;

import java.io.Serializable;

public class OrderGoods implements Serializable {
    public String id;
    /**
     * order_id and order_no are separate Strings; nothing here links them or checks that they
     * refer to the same order.
     */
    public String order_id;
    public String order_no;
    public String goods_id;
    public String goods_image;
    public String goods_name;
    /**
     * goods_price, goods_real_price, real_price and order_price are all Strings with no arithmetic
     * here. No total is computed from amount and a unit price, so each value is only what was
     * assigned.
     */
    public String goods_price;
    public String goods_real_price;
    /**
     * An int quantity, 0 on construction, with no lower bound checked by setAmount.
     */
    public int amount;
    /**
     * order_status, order_type, goods_type and source are plain ints with no constants or checks
     * here, so 0 is both the default and a storable value.
     */
    public int order_status;
    public int order_type;
    public String real_price;
    public int goods_type;
    public int source;
    public String order_price;
    /**
     * sku_id and sku_name are set independently; setting one leaves the other as it was.
     */
    public String sku_id;
    public String sku_name;
    /**
     * remain_number, group_avatar and activity_group_id match the types of GroupBuyInfo2's
     * remainNumber, captainHeader and groupId, but no code in these classes converts between the
     * two.
     */
    public int remain_number;
    public String group_avatar;
    public String activity_group_id;

    public String getActivity_group_id() {
        return activity_group_id;
    }

    public int getAmount() {
        return amount;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_real_price() {
        return goods_real_price;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public String getGroup_avatar() {
        return group_avatar;
    }

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_price() {
        return order_price;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getReal_price() {
        return real_price;
    }

    public int getRemain_number() {
        return remain_number;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public int getSource() {
        return source;
    }

    public void setActivity_group_id(String activity_group_id) {
        this.activity_group_id = activity_group_id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_real_price(String goods_real_price) {
        this.goods_real_price = goods_real_price;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public void setRemain_number(int remain_number) {
        this.remain_number = remain_number;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
