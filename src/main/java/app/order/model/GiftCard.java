/*
 * Models one gift card: its card number and password, validity dates, sender and recipient names,
 * delivery and status codes, a link to an order sub-goods line and two after-sale action slots. A
 * nested CardGoods record, held in the goods field, carries display details of the goods the card
 * refers to. Both classes are plain serializable holders. Each public field has a getter and
 * setter that read or write it directly, and no method validates, derives or converts any value.
 */
package app.order.model;

import app.operation.AfterSaleAction;

import java.io.Serializable;

/**
 * Serializing a GiftCard also serializes operation1, operation2 and goods whenever they are
 * non-null. Their types must therefore be serializable, or writing the object throws
 * NotSerializableException.
 */
public class GiftCard implements Serializable {
    public String active_date;
    public String card_image;
    public String card_name;
    public String card_no;
    public String card_pwd;
    /**
     * card_schedule, channel, goods_type, older_card_status, status and type are raw int codes
     * kept exactly as set. An object built without them reports 0 for each.
     */
    public int card_schedule;
    public int channel;
    /**
     * created_at is a String while deleted_at and updated_at are longs, so these times cannot be
     * compared without converting one form. Code that sorts or displays them must handle both
     * types.
     */
    public String created_at;
    public long deleted_at;
    /**
     * start_date, end_date and active_date are plain strings, and no ordering between them is
     * enforced here.
     */
    public String end_date;
    public String from_name;
    public String goods_id;
    public int goods_type;
    public String id;
    public String logistics_id;
    public String member_id;
    /**
     * older_card_id and older_card_status describe another card by id only. This class holds no
     * reference to that card's object.
     */
    public String older_card_id;
    public int older_card_status;
    /**
     * The two action slots are separate and either may be null, so callers must check each one
     * independently.
     */
    public AfterSaleAction operation1;
    public AfterSaleAction operation2;
    public String order_sub_goods_id;
    public String send_time;
    public String start_date;
    public int status;
    public String to_name;
    public int type;
    public long updated_at;
    /**
     * goods_id and goods.id are separate fields, and nothing here keeps them equal.
     */
    public CardGoods goods;

    public String getActive_date() {
        return active_date;
    }

    public String getCard_image() {
        return card_image;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getCard_no() {
        return card_no;
    }

    /**
     * Returns the stored string as is; no masking happens here.
     */
    public String getCard_pwd() {
        return card_pwd;
    }

    public int getCard_schedule() {
        return card_schedule;
    }

    public int getChannel() {
        return channel;
    }

    public String getCreated_at() {
        return created_at;
    }

    public long getDeleted_at() {
        return deleted_at;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getFrom_name() {
        return from_name;
    }

    public CardGoods getGoods() {
        return goods;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public String getId() {
        return id;
    }

    public String getLogistics_id() {
        return logistics_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getOlder_card_id() {
        return older_card_id;
    }

    public int getOlder_card_status() {
        return older_card_status;
    }

    public AfterSaleAction getOperation1() {
        return operation1;
    }

    public AfterSaleAction getOperation2() {
        return operation2;
    }

    public String getOrder_sub_goods_id() {
        return order_sub_goods_id;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getStart_date() {
        return start_date;
    }

    public int getStatus() {
        return status;
    }

    public String getTo_name() {
        return to_name;
    }

    public int getType() {
        return type;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setActive_date(String active_date) {
        this.active_date = active_date;
    }

    public void setCard_image(String card_image) {
        this.card_image = card_image;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setCard_pwd(String card_pwd) {
        this.card_pwd = card_pwd;
    }

    public void setCard_schedule(int card_schedule) {
        this.card_schedule = card_schedule;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public void setGoods(CardGoods goods) {
        this.goods = goods;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogistics_id(String logistics_id) {
        this.logistics_id = logistics_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setOlder_card_id(String older_card_id) {
        this.older_card_id = older_card_id;
    }

    public void setOlder_card_status(int older_card_status) {
        this.older_card_status = older_card_status;
    }

    public void setOperation1(AfterSaleAction operation1) {
        this.operation1 = operation1;
    }

    public void setOperation2(AfterSaleAction operation2) {
        this.operation2 = operation2;
    }

    public void setOrder_sub_goods_id(String order_sub_goods_id) {
        this.order_sub_goods_id = order_sub_goods_id;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Static nested, so it holds no reference to an enclosing GiftCard and can be built or
     * serialized on its own.
     */
    public static class CardGoods implements Serializable {

        /**
         * Each field stays null until set and is returned exactly as stored.
         */
        public String goods_image;
        public String goods_name;
        public String id;
        public String sku_name;

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getId() {
            return id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }
    }
}
