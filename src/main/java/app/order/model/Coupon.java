/*
 * Holds one coupon record as plain serializable data. Each field is public and also has a getter
 * and setter that only read or assign it, with no checks, copies or derived values, so direct
 * field access and the accessors reach the same storage. Amounts such as money and at_least are
 * text. created_at, get_time and use_time are long values, while start_time and end_time are
 * strings, so each caller converts them in its own way.
 */
package app.order.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field or accessor changes it, and bytes written by the earlier
 * shape then fail to deserialize.
 */
public class Coupon implements Serializable {

    /**
     * 有效使用限制金额
     */
    public String at_least;

    /**
     * 优惠券编号
     */
    public String coupon_id;

    /**
     * 创建时间
     */
    public long created_at;

    /**
     * 结束时间
     */
    public String end_time;

    /**
     * 是否展开
     */
    public boolean expand;

    /**
     * 领取时间
     */
    public long get_time;

    /**
     * 领取类型
     */
    public int get_type;

    /**
     * 商品号
     */
    public String goods_id;

    /**
     * 优惠券ID
     */
    public String id;

    /**
     * 优惠券图片
     */
    public String image;

    /**
     * 用户ID
     */
    public String member_id;

    /**
     * 优惠券金额
     */
    public String money;

    /**
     * 优惠券名称
     */
    public String name;

    /**
     * 优惠券备注
     */
    public String remark;

    /**
     * 优惠券范围
     */
    public int scope;

    /**
     * 优惠券详细文字描述
     */
    public String scope_at;

    /**
     * 优惠券范围名称
     */
    public String scope_name;

    /**
     * 开始时间
     */
    public String start_time;

    /**
     * 优惠券状态
     */
    public int status;

    /**
     * 使用时间
     */
    public long use_time;

    public String getAt_least() {
        return at_least;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    /**
     * A new instance reads 0 here, since long fields default to zero, so an unset creation time
     * cannot be told apart from a stored zero. get_time and use_time behave the same way.
     */
    public long getCreated_at() {
        return created_at;
    }

    public String getEnd_time() {
        return end_time;
    }

    public long getGet_time() {
        return get_time;
    }

    /**
     * get_type, scope and status are plain ints with no allowed range checked in this class. Any
     * value the setter or a deserializer supplies is kept, and an unset one reads 0.
     */
    public int getGet_type() {
        return get_type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getScope() {
        return scope;
    }

    public String getScope_at() {
        return scope_at;
    }

    public String getScope_name() {
        return scope_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public long getUse_time() {
        return use_time;
    }

    /**
     * Keeps the text exactly as passed, including null or a non-numeric string; such a value only
     * fails where a caller parses it as an amount.
     */
    public void setAt_least(String at_least) {
        this.at_least = at_least;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGet_time(long get_time) {
        this.get_time = get_time;
    }

    public void setGet_type(int get_type) {
        this.get_type = get_type;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setScope_at(String scope_at) {
        this.scope_at = scope_at;
    }

    public void setScope_name(String scope_name) {
        this.scope_name = scope_name;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    /**
     * This boolean accessor uses the is-prefix form, unlike the get-prefixed accessors above. The
     * value starts false until setExpand, the public field or deserialization changes it.
     */
    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
