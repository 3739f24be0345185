/*
 * Serializable goods detail with public snake_case fields and plain accessors; it only stores
 * values. Image data comes in three shapes: image as one string, images and detail_images as
 * lists, and share_image as a list.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail4 implements Serializable {
    public String name;//商品名称
    public String comment;//详细描述
    /**
     * List fields are null until set, so callers must null-check them before iterating or reading
     * index 0.
     */
    public List<String> detail_images;//商品详情图
    public List<String> images;//商品主图
    /**
     * Shelf life is an int with no unit stated in this class, and it reads 0 until set.
     */
    public int aging;//保质期

    /**
     * The price is text, so parse it before any arithmetic.
     */
    public String market_price;//市场价
    /**
     * This class defines no meaning for the codes, and 0 is also the unset default.
     */
    public int market_status;
    public List<String> share_image;//活动商品分享图列表

    public String image;

    public int people_number;//团人数


    public int getAging() {
        return aging;
    }

    public String getComment() {
        return comment;
    }

    public List<String> getDetail_images() {
        return detail_images;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImages() {
        return images;
    }

    public String getMarket_price() {
        return market_price;
    }

    public int getMarket_status() {
        return market_status;
    }

    public String getName() {
        return name;
    }

    public int getPeople_number() {
        return people_number;
    }

    public List<String> getShare_image() {
        return share_image;
    }

    public void setAging(int aging) {
        this.aging = aging;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDetail_images(List<String> detail_images) {
        this.detail_images = detail_images;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setMarket_status(int market_status) {
        this.market_status = market_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public void setShare_image(List<String> share_image) {
        this.share_image = share_image;
    }
}
