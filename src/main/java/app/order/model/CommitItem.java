/*
 * Holds one coupon record with its ids, timing, amounts, scope details and a checked flag, all
 * public fields with matching getters and setters. Nothing validates or links the fields, so
 * values are stored exactly as assigned.
 */
package app.order.model;

import java.io.Serializable;

public class CommitItem implements Serializable {
    public String id;
    public String coupon_id;
    public String member_id;
    /**
     * get_type, status and scope are plain ints with no named constants or range checks here. They
     * default to 0 on construction.
     */
    public int get_type;
    /**
     * The time fields use three different types: get_time and use_time are long, created_at is
     * int, and start_time and end_time are Strings. Comparing across them needs a conversion
     * first.
     */
    public long get_time;
    public int status;
    public long use_time;
    public String name;
    public String cause;
    public int created_at;
    /**
     * at_least and money are Strings that no method here parses, so any numeric comparison happens
     * outside this class.
     */
    public String at_least;
    public String image;
    public String money;
    public int scope;
    public String scope_name;
    public String scope_at;
    /**
     * A single String rather than a list; splitting it into separate ids is left to callers.
     */
    public String coupon_goods_ids;
    /**
     * The only boolean field, false on construction, and the one member read through an
     * is-prefixed getter, isChecked.
     */
    public boolean checked;
    public String start_time;
    public String end_time;

    public String getAt_least() {
        return at_least;
    }

    public String getCause() {
        return cause;
    }

    public String getCoupon_goods_ids() {
        return coupon_goods_ids;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public int getCreated_at() {
        return created_at;
    }

    public String getEnd_time() {
        return end_time;
    }

    public long getGet_time() {
        return get_time;
    }

    public int getGet_type() {
        return get_type;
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

    public boolean isChecked() {
        return checked;
    }

    public void setAt_least(String at_least) {
        this.at_least = at_least;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    /**
     * Stores only the flag and leaves status and every other field unchanged.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCoupon_goods_ids(String coupon_goods_ids) {
        this.coupon_goods_ids = coupon_goods_ids;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCreated_at(int created_at) {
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
}
