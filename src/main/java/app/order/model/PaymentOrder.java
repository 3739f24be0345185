/*
 * Records one payment against an order: order and member ids, the order amount and the paid
 * amount, payment channel, status, transaction number, timestamps and a list of title/content
 * notices. Values live in public fields with plain getters and setters, and nothing checks that
 * the paid amount matches the order amount or that status agrees with pay_date.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class PaymentOrder implements Serializable {

    public long created_at;
    public long deleted_at;
    public String id;
    public String member_id;
    public String order_id;
    /**
     * Both amounts are strings as received and may be null; parse them before comparing, since
     * string order is not numeric order ("9.00" sorts after "10.00").
     */
    public String order_price;
    public int pay_channel;
    public int status;
    public String pay_price;
    public String trans_no;
    /**
     * pay_date is a long that reads 0 until set, so 0 means either never set or explicitly set to
     * 0.
     */
    public long pay_date;
    public long updated_at;
    /**
     * Notices as an ordered list of OrderNotice; null until set, and getDetail returns this same
     * list rather than a copy.
     */
    public List<OrderNotice> detail;

    public long getCreated_at() {
        return created_at;
    }

    public long getDeleted_at() {
        return deleted_at;
    }

    public List<OrderNotice> getDetail() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_price() {
        return order_price;
    }

    public int getPay_channel() {
        return pay_channel;
    }

    public long getPay_date() {
        return pay_date;
    }

    public String getPay_price() {
        return pay_price;
    }

    public int getStatus() {
        return status;
    }

    public String getTrans_no() {
        return trans_no;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setDetail(List<OrderNotice> detail) {
        this.detail = detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setPay_channel(int pay_channel) {
        this.pay_channel = pay_channel;
    }

    public void setPay_date(long pay_date) {
        this.pay_date = pay_date;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrans_no(String trans_no) {
        this.trans_no = trans_no;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * A title and content pair, both strings that may be null; implements Serializable so the
     * detail list can be written with its payment.
     */
    public static class OrderNotice implements Serializable {

        public String content;
        public String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
