/*
 * Carries a goods comment together with the single SKU it refers to, as public fields with
 * matching getters and setters. Both access routes read and write the same fields, and no method
 * here checks or derives any value.
 */
package app.order.model;

import java.io.Serializable;

public class GoodsComment implements Serializable{

    public String id;
    public String name;
    public String humbnail_img;
    public String comment;
    /**
     * A single nested SKU object, not a list; it is null until set or filled, so check it before
     * reading its prices.
     */
    public GoodsSku goods_sku_one;

    public String getComment() {
        return comment;
    }

    public GoodsSku getGoods_sku_one() {
        return goods_sku_one;
    }

    public String getHumbnail_img() {
        return humbnail_img;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGoods_sku_one(GoodsSku goods_sku_one) {
        this.goods_sku_one = goods_sku_one;
    }

    public void setHumbnail_img(String humbnail_img) {
        this.humbnail_img = humbnail_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * SKU summary nested in a comment; it implements Serializable so the enclosing GoodsComment
     * can still be serialized while this field is set.
     */
    public static class GoodsSku implements Serializable {

        public String id;
        public String goods_id;
        public String sku_name;
        /**
         * Both prices are kept as strings exactly as received; nothing here parses or compares
         * them, so parse them before any arithmetic.
         */
        public String original_price;
        public String discount_price;

        public String getDiscount_price() {
            return discount_price;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getId() {
            return id;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }
    }
}
