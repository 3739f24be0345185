/*
 * Describes one goods entry with an id, category id, name, cover image and two int counters,
 * integral and stock, each read and written through plain accessors that perform no checks.
 */
package app.order.model;

import java.io.Serializable;

public class ExchangeGoods implements Serializable {

    public String id;

    public String goods_category_id;

    public String name;

    public String cover_img;

    /**
     * integral and stock read 0 until set, and the setters accept negative values because nothing
     * here validates them.
     */
    public int integral;

    public int stock;

    public String getCover_img() {
        return cover_img;
    }

    public String getGoods_category_id() {
        return goods_category_id;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getName() {
        return name;
    }

    public int getStock() {
        return stock;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setGoods_category_id(String goods_category_id) {
        this.goods_category_id = goods_category_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
