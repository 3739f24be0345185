/*
 * Carries one row of cycle-order data: ids linking it to a parent order and a sub-order, a member
 * id, delivery counters, flag and status codes, and three timestamps. It is a passive serializable
 * record with no logic. Each public field has a getter and setter that read or write it directly,
 * so callers may use either route.
 */
package app.order.model;

import java.io.Serializable;

public class CycleOrder2 implements Serializable {
    /**
     * The three *_at timestamps are longs while date and order_date are strings, so callers
     * comparing them must convert one form to the other. Nothing here parses or formats.
     */
    public long created_at;
    public String cycle_order_id;
    public String cycle_order_sub_id;
    public String date;
    public long deleted_at;
    /**
     * deliver and deliver_remain are independent ints. No code here keeps them consistent with
     * each other or with times, so any update must set each one explicitly.
     */
    public int deliver;
    public int deliver_remain;
    public String id;
    /**
     * is_extension and is_order are int codes, not booleans, and are stored exactly as given.
     */
    public int is_extension;
    public int is_order;
    public String member_id;
    public String order_date;
    public int status;
    public int times;
    public long updated_at;

    public long getCreated_at() {
        return created_at;
    }

    public String getCycle_order_id() {
        return cycle_order_id;
    }

    public String getCycle_order_sub_id() {
        return cycle_order_sub_id;
    }

    public String getDate() {
        return date;
    }

    public long getDeleted_at() {
        return deleted_at;
    }

    public int getDeliver() {
        return deliver;
    }

    public int getDeliver_remain() {
        return deliver_remain;
    }

    public String getId() {
        return id;
    }

    public int getIs_extension() {
        return is_extension;
    }

    public int getIs_order() {
        return is_order;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getOrder_date() {
        return order_date;
    }

    public int getStatus() {
        return status;
    }

    public int getTimes() {
        return times;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setCycle_order_id(String cycle_order_id) {
        this.cycle_order_id = cycle_order_id;
    }

    public void setCycle_order_sub_id(String cycle_order_sub_id) {
        this.cycle_order_sub_id = cycle_order_sub_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setDeliver(int deliver) {
        this.deliver = deliver;
    }

    public void setDeliver_remain(int deliver_remain) {
        this.deliver_remain = deliver_remain;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_extension(int is_extension) {
        this.is_extension = is_extension;
    }

    public void setIs_order(int is_order) {
        this.is_order = is_order;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
