/*
 * Models one promotional activity: its ids, texts, type and status codes, an integral value, a
 * sale target, start and end dates, images, the SKUs on offer and one chosen SKU. Everything is
 * public state with plain getters and setters. Nothing in the class checks the dates, the counts
 * or the relation between the chosen SKU and the offered list.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class PromotionActivity implements Serializable {
    public String id;
    public String name;
    public String detail;
    public String remark;
    public int type;
    public int activity_type;
    /**
     * is_buy and activity_status are ints rather than booleans, so any integer is stored as given,
     * and each starts at 0 until set.
     */
    public int is_buy;
    public int activity_status;
    public String comment;
    public String share_img;
    public int status;
    public int integral;
    public int sale_target;
    /**
     * The activity dates are strings, so no order between start and end is checked, and an end
     * date before the start is stored as given.
     */
    public String activity_start_date;
    public String activity_end_date;
    /**
     * humbnail_img, detail_img and share_img are single strings, while carousel_img is a list that
     * can hold several images.
     */
    public String humbnail_img;
    public String detail_img;
    public List<String> carousel_img;
    /**
     * goods_sku and carousel_img stay null until set, so callers must check them before iterating.
     */
    public List<SkuInfo>goods_sku;
    public String collect_id;
    /**
     * selSku is kept apart from goods_sku. setSelSku neither adds the SKU to the list nor checks
     * that it is in it, so the two can disagree.
     */
    public SkuInfo selSku;

    public SkuInfo getSelSku() {
        return selSku;
    }

    public void setSelSku(SkuInfo selSku) {
        this.selSku = selSku;
    }

    public String getActivity_end_date() {
        return activity_end_date;
    }

    public String getActivity_start_date() {
        return activity_start_date;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public int getActivity_type() {
        return activity_type;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the result change this
     * activity.
     */
    public List<String> getCarousel_img() {
        return carousel_img;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public String getComment() {
        return comment;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetail_img() {
        return detail_img;
    }

    public List<SkuInfo> getGoods_sku() {
        return goods_sku;
    }

    public String getHumbnail_img() {
        return humbnail_img;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getSale_target() {
        return sale_target;
    }

    public String getShare_img() {
        return share_img;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setActivity_end_date(String activity_end_date) {
        this.activity_end_date = activity_end_date;
    }

    public void setActivity_start_date(String activity_start_date) {
        this.activity_start_date = activity_start_date;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public void setCarousel_img(List<String> carousel_img) {
        this.carousel_img = carousel_img;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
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

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setGoods_sku(List<SkuInfo> goods_sku) {
        this.goods_sku = goods_sku;
    }

    public void setHumbnail_img(String humbnail_img) {
        this.humbnail_img = humbnail_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSale_target(int sale_target) {
        this.sale_target = sale_target;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
