/*
 * Carries the full detail of one goods item as serializable data, with public fields and getters
 * and setters that only read or assign them. Prices, stock, sold, use_stock and limits are held as
 * strings, while integral, is_buy, number, optional and type are ints. A caller comparing a
 * purchase count against stock or limits must therefore parse the strings itself. No value is
 * derived from another, and no remaining allowance or availability is computed in this class.
 */
package app.order.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class shape. Any added
 * or retyped field then breaks reading instances stored before the change.
 */
public class GoodsDetail2 implements Serializable {

    /**
     * 评价
     */
    public String comment;

    /**
     * 商品封面图
     */
    public String cover_img;

    /**
     * 详情
     */
    public String detail;

    /**
     * 折扣价格
     */
    public String discount_price;

    /**
     * 缩略图
     */
    public String humbnail_img;

    /**
     * 商品ID
     */
    public String id;

    /**
     * 需要花费的积分
     */
    public int integral;

    /**
     * 当前用户是否兑换过此商品
     */
    public int is_buy;

    /**
     * 限购数量
     */
    public String limits;

    /**
     * 商品名称
     */
    public String name;

    /**
     * 此商品可以购买几件
     */
    public int number;

    /**
     * 是否是可选商品
     */
    public int optional;

    /**
     * 原价
     */
    public String original_price;

    /**
     * 规格备注
     */
    public String remark;

    /**
     * 分享图片
     */
    public String share_img;

    /**
     * 商品编号
     */
    public String sku_id;

    /**
     * 规格名称
     */
    public String sku_name;

    /**
     * 商品已卖出的数量
     */
    public String sold;

    /**
     * 商品库存
     */
    public String stock;

    /**
     * 商品类型
     */
    public int type;

    /**
     * 用户已经购买过此商品的数量
     */
    public String use_stock;

    public String getComment() {
        return comment;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getDetail() {
        return detail;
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

    /**
     * integral is an int, so a new instance reads 0, which cannot be told apart here from a stored
     * zero cost.
     */
    public int getIntegral() {
        return integral;
    }

    /**
     * is_buy is an int rather than a boolean, and this class gives no meaning to its values. An
     * unset instance reads 0.
     */
    public int getIs_buy() {
        return is_buy;
    }

    /**
     * limits is text while number is an int. Mixing them, for example checking number 3 against
     * limits "2", needs Integer.parseInt on limits, which throws NumberFormatException for null or
     * non-numeric text.
     */
    public String getLimits() {
        return limits;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getOptional() {
        return optional;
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

    public String getSku_name() {
        return sku_name;
    }

    public String getSold() {
        return sold;
    }

    /**
     * stock, sold and use_stock come back as the stored strings, possibly null. None is updated
     * when number or is_buy changes.
     */
    public String getStock() {
        return stock;
    }

    public int getType() {
        return type;
    }

    public String getUse_stock() {
        return use_stock;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setLimits(String limits) {
        this.limits = limits;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOptional(int optional) {
        this.optional = optional;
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

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUse_stock(String use_stock) {
        this.use_stock = use_stock;
    }
}
