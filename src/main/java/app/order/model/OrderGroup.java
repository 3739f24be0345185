/*
 * Groups cart items under one status code and one type code. The nested CartItem holds a single
 * line: goods and SKU ids, a name, an image reference, prices, quantity, stock and a check flag.
 * Both classes are serializable holders whose public fields are mirrored by getters and setters
 * that read or write them directly. Nothing here computes totals or validates quantities.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderGroup implements Serializable {
    public int status;
    /**
     * The list is held by reference: setGoodsList stores the caller's list and getGoodsList
     * returns that same object. Edits made through either side therefore show up in the other.
     */
    public List<CartItem> goodsList;
    public int type;

    public List<CartItem> getGoodsList() {
        return goodsList;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setGoodsList(List<CartItem> goodsList) {
        this.goodsList = goodsList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested, so a CartItem needs no enclosing OrderGroup and can be created or serialized
     * alone.
     */
    public static class CartItem implements Serializable {
        public String activity_id;
        /**
         * amount and stock are stored as given. No rule here ties amount to stock or keeps either
         * non-negative.
         */
        public int amount;
        /**
         * discount_price and original_price are Strings, so comparing or summing them requires
         * parsing by the caller.
         */
        public String discount_price;
        public String goods_id;
        public String humbnail_img;
        public String id;
        public String name;
        public String original_price;
        public String sku_id;
        public String sku_name;
        public int stock;
        public int type;
        /**
         * check starts false in a new item and changes only through setCheck or a direct field
         * write. As a plain field, it is included whenever the item is serialized.
         */
        public boolean check;

        public String getActivity_id() {
            return activity_id;
        }

        public int getAmount() {
            return amount;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getGoods_id() {
            return goods_id;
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

        public String getOriginal_price() {
            return original_price;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public int getStock() {
            return stock;
        }

        public int getType() {
            return type;
        }

        public boolean isCheck() {
            return check;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
