/*
 * Describes one flash-sale item with its id, name, text, two prices and three image strings. Each
 * is readable as a public field or through its getter and setter.
 */
package app.order.model;

import java.io.Serializable;

public class FlashGoods implements Serializable {
    public String id;
    public String name;
    public String comment;
    public String detail;
    /**
     * Both prices are Strings that the class never parses or compares, so callers must convert
     * them before computing a discount.
     */
    public String original_price;
    public String discount_price;
    public String share_img;
    /**
     * The field, getHumbnail_img and setHumbnail_img share this exact name. Renaming one without
     * the others separates the accessor pair from the field.
     */
    public String humbnail_img;
    /**
     * Kept as a String like the other two images, with no link between them.
     */
    public String detail_img;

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

    public String getName() {
        return name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getShare_img() {
        return share_img;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }
}
