/*
 * Holds one card record as a flat set of public fields with matching getters and setters. The
 * fields cover card identity and images, sender and recipient names and phones, goods and order
 * references, dates, int status codes and two AfterSaleAction slots. Nothing is computed or
 * validated. Because the class implements Serializable, both AfterSaleAction values must be
 * serializable themselves when non-null, or Java serialization of the whole object throws
 * NotSerializableException.
 */
package app.order.model;

import app.operation.AfterSaleAction;

import java.io.Serializable;

//禮品卡
public class GiftCard2 implements Serializable {

    /**
     * Times come in two forms: active_date, start_date, end_date, send_time and created_at are
     * strings, while deleted_at, order_created_at and updated_at are longs, so comparing one group
     * with the other first needs a conversion.
     */
    public String active_date;
    public String card_image;
    public String card_name;
    public String card_no;
    public String card_pwd;
    /**
     * Int code with no constants here; Gson leaves it 0 when the key is absent.
     */
    public int card_schedule;
    /**
     * channel, status, type, goods_type and expire_status are unnamed int codes; this class gives
     * them no meaning, so it lives wherever they are compared.
     */
    public int channel;
    public String created_at;
    /**
     * A long cannot be null, so 0 is what this field holds both when the source sends 0 and when
     * it omits the key.
     */
    public long deleted_at;
    public String detail;
    public String end_date;
    public int expire_status;
    public String from_avatar;
    public String from_name;
    public String from_phone;
    public String goods_comment;
    public String goods_id;
    public String goods_image;
    public String goods_name;
    /**
     * Count stored as given; nothing here stops it from being zero or negative.
     */
    public int goods_num;
    public int goods_type;
    public String id;
    public String logistics_id;
    /**
     * member_id is a string here, so any id text the source sends is accepted without numeric
     * parsing.
     */
    public String member_id;
    /**
     * older_card_id and older_card_status are separate fields; after Gson parsing, an absent pair
     * shows as a null id with a status of 0.
     */
    public String older_card_id;
    public int older_card_status;
    /**
     * operation1 and operation2 are independent slots; either may be null when the source omits
     * it, so each is checked before use.
     */
    public AfterSaleAction operation1;
    public AfterSaleAction operation2;
    public long order_created_at;
    public String order_no;
    public String order_sub_goods_id;
    public String order_sub_id;
    public String send_time;
    public String start_date;
    public int status;
    public String to_name;
    public String to_phone;
    public int type;
    public long updated_at;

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

    public String getDetail() {
        return detail;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getExpire_status() {
        return expire_status;
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public String getFrom_name() {
        return from_name;
    }

    public String getFrom_phone() {
        return from_phone;
    }

    public String getGoods_comment() {
        return goods_comment;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_num() {
        return goods_num;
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

    public long getOrder_created_at() {
        return order_created_at;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_sub_goods_id() {
        return order_sub_goods_id;
    }

    public String getOrder_sub_id() {
        return order_sub_id;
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

    public String getTo_phone() {
        return to_phone;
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

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setExpire_status(int expire_status) {
        this.expire_status = expire_status;
    }

    public void setFrom_avatar(String from_avatar) {
        this.from_avatar = from_avatar;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public void setFrom_phone(String from_phone) {
        this.from_phone = from_phone;
    }

    public void setGoods_comment(String goods_comment) {
        this.goods_comment = goods_comment;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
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

    /**
     * Stores the reference as given; passing null clears the slot.
     */
    public void setOperation1(AfterSaleAction operation1) {
        this.operation1 = operation1;
    }

    public void setOperation2(AfterSaleAction operation2) {
        this.operation2 = operation2;
    }

    public void setOrder_created_at(long order_created_at) {
        this.order_created_at = order_created_at;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_sub_goods_id(String order_sub_goods_id) {
        this.order_sub_goods_id = order_sub_goods_id;
    }

    public void setOrder_sub_id(String order_sub_id) {
        this.order_sub_id = order_sub_id;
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

    public void setTo_phone(String to_phone) {
        this.to_phone = to_phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
