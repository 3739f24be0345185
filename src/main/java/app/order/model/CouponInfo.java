/*
 * Coupon record with public snake_case fields and matching bean accessors, so it can be filled
 * either by direct field access or through getters and setters. Amounts and validity times are
 * kept as text, while the creation time is a number. It implements Serializable with no declared
 * serialVersionUID, so the JVM derives one from the class shape, and adding, removing or retyping
 * a field makes earlier serialized copies fail to deserialize with InvalidClassException.
 */
package app.order.model;

import java.io.Serializable;

/**
 * 优惠券信息
 */
public class CouponInfo implements Serializable {
    public String id;

    /**
     * The int codes read 0 until set, so a missing value and a real 0 look the same to callers.
     */
    public int limits;//发放类型
    public int stock;//优惠券总数
    public int get_num;//领取数量
    public int status;//状态
    public String name;//优惠券名称
    public int channel;//渠道
    public int scope;//使用范围
    /**
     * Threshold and discount stay as strings, so parse them, for example to BigDecimal, before
     * comparing, because string comparison puts "10" before "9".
     */
    public String at_least;//满减金额
    public String money;//优惠金额
    /**
     * Start and end times are strings whose format nothing here checks, unlike created_at, which
     * is a long.
     */
    public String start_time;//有效期开始时间
    public String end_time;//有效期结束时间
    public String image;//图片
    public String scope_at;//指定使用范围id
    public int priority;//优先级
    public String remark;//备注
    public String scope_name;//指定使用范围名称
    public long created_at;//创建时间

    /**
     * The field is not transient, so the expanded flag goes through Java serialization along with
     * every other field.
     */
    public boolean expand;//是否展开

    public String getAt_least() {
        return at_least;
    }

    public int getChannel() {
        return channel;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getGet_num() {
        return get_num;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLimits() {
        return limits;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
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

    public int getStock() {
        return stock;
    }

    /**
     * Boolean bean naming gives isExpand rather than getExpand for this property.
     */
    public boolean isExpand() {
        return expand;
    }

    public void setAt_least(String at_least) {
        this.at_least = at_least;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setGet_num(int get_num) {
        this.get_num = get_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLimits(int limits) {
        this.limits = limits;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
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

    public void setStock(int stock) {
        this.stock = stock;
    }
}
