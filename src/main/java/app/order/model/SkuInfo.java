/*
 * Describes one SKU of a goods item, linked by goods_id, with text prices and int limits, number
 * and stock. All values are exposed through plain accessors that store without checks.
 */
package app.order.model;

import java.io.Serializable;

public class SkuInfo implements Serializable {

    public String id;
    public String sku_name;
    /**
     * Both prices are strings, so comparing discount_price with original_price needs parsing. As
     * text, "9.5" sorts after "10" because '9' comes after '1'.
     */
    public String discount_price;
    public String original_price;
    public String goods_id;
    /**
     * limits, number and stock read 0 until set, and nothing here keeps number within limits or
     * stock.
     */
    public int limits;
    public int number;
    public int stock;

    public String pelvoto_sku_id;

    public String getDiscount_price() {
        return discount_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getId() {
        return id;
    }

    public int getLimits() {
        return limits;
    }

    public int getNumber() {
        return number;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getSku_name() {
        return sku_name;
    }

    public int getStock() {
        return stock;
    }

    public String getPelvoto_sku_id() {
        return pelvoto_sku_id;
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

    public void setLimits(int limits) {
        this.limits = limits;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setPelvoto_sku_id(String pelvoto_sku_id) {
        this.pelvoto_sku_id = pelvoto_sku_id;
    }
}
