/*
 * Holds the full detail of one goods SKU: stock counts, a limit, images, descriptive text and
 * prices, as public fields with matching getters and setters. No method derives or validates a
 * value, so no rule between fields, such as stock against use_stock, is enforced here.
 */
package app.order.model;

import java.io.Serializable;

public class GoodsSkuDetail implements Serializable {

    /**
     * sku_id and id are separate strings; neither is filled from the other, so set both when
     * building an instance by hand.
     */
    public String sku_id;
    /**
     * An int flag, not a boolean; it reads 0 until set, and this class defines no constants for
     * its values.
     */
    public int is_area;
    /**
     * stock and use_stock are independent ints that read 0 until set; nothing here keeps use_stock
     * within stock, so check before showing a remaining count.
     */
    public int stock;
    public int use_stock;
    public String id;
    public String name;
    public String humbnail_img;
    public String share_img;
    public String detail_img;
    public String remark;
    public String detail;
    /**
     * Prices stay as received strings and may be null; parse them before any sum or comparison.
     */
    public String discount_price;
    public String original_price;
    /**
     * A plain int that reads 0 until set, so an unset limit and an explicit zero cannot be told
     * apart.
     */
    public int limits;
    public String comment;

    public String getComment() {
        return comment;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetail_img() {
        return detail_img;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getHumbnail_img() {
        return humbnail_img;
    }

    public String getId() {
        return id;
    }

    public int getIs_area() {
        return is_area;
    }

    public int getLimits() {
        return limits;
    }

    public String getName() {
        return name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getRemark() {
        return remark;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getSku_id() {
        return sku_id;
    }

    public int getStock() {
        return stock;
    }

    public int getUse_stock() {
        return use_stock;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetail_img(String detail_img) {
        this.detail_img = detail_img;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setHumbnail_img(String humbnail_img) {
        this.humbnail_img = humbnail_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_area(int is_area) {
        this.is_area = is_area;
    }

    public void setLimits(int limits) {
        this.limits = limits;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setUse_stock(int use_stock) {
        this.use_stock = use_stock;
    }
}
