/*
 * Wish group record with public snake_case fields, matching getters and setters, and a nested
 * LogisticsInfo; it stores values and computes nothing. Countdown data comes in several forms
 * (surplus text, surplus_time, day and end_time), and nothing here derives one from another, so
 * setting one leaves the others unchanged. Both classes implement Serializable without a
 * serialVersionUID, so field changes break reading older serialized copies.
 */
package app.order.model;

import app.wish.contract.WishRequestType;

import java.io.Serializable;
import java.util.List;

/**
 * Wish分组信息
 */
public class WishGroupInfo implements Serializable {
    /**
     * id and wish_id are separate strings, and nothing here links or checks them.
     */
    public String id;
    //wish商品活动id
    public String wish_id;
    //wish商品名称
    public String name;
    //wish商品主图
    public List<String> image;
    //wish商品详情图
    public List<String> detail_image;
    //wish商品状态
    public int wishgood_status;
    //wish商品分享图
    public List<String> share_image;
    //wish团参与人数
    public int people_number;
    //wish团已加入人数
    public int al_people_number;
    //wish团结束时间
    public String end_time;
    //wish团状态
    public int status;
    /**
     * The two WishRequestType fields are set independently, either may be null, and nothing here
     * orders or compares them.
     */
    public WishRequestType operation1;
    public WishRequestType operation2;
    //wish团倒计时描述
    public String surplus;
    //wish团创建时间
    public long created_at;
    //wish团倒计时时间
    public long surplus_time;
    //wish团剩余天数
    public int day;

    /**
     * Nested LogisticsInfo holding only an id; it is null until set, so check it before calling
     * getId.
     */
    public LogisticsInfo logistics;


    /**
     * people_number and al_people_number are independent ints, so a caller computing open places,
     * such as 5 - 3 = 2, gets a negative result if al_people_number arrives larger.
     */
    public int getAl_people_number() {
        return al_people_number;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getDay() {
        return day;
    }

    public List<String> getDetail_image() {
        return detail_image;
    }

    /**
     * end_time is text, while created_at and surplus_time are longs.
     */
    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public List<String> getImage() {
        return image;
    }

    public LogisticsInfo getLogistics() {
        return logistics;
    }

    public String getName() {
        return name;
    }

    public WishRequestType getOperation1() {
        return operation1;
    }

    public WishRequestType getOperation2() {
        return operation2;
    }

    public int getPeople_number() {
        return people_number;
    }

    public List<String> getShare_image() {
        return share_image;
    }

    public int getStatus() {
        return status;
    }

    public String getSurplus() {
        return surplus;
    }

    public long getSurplus_time() {
        return surplus_time;
    }

    public String getWish_id() {
        return wish_id;
    }

    public int getWishgood_status() {
        return wishgood_status;
    }

    public void setAl_people_number(int al_people_number) {
        this.al_people_number = al_people_number;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDetail_image(List<String> detail_image) {
        this.detail_image = detail_image;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setLogistics(LogisticsInfo logistics) {
        this.logistics = logistics;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperation1(WishRequestType operation1) {
        this.operation1 = operation1;
    }

    public void setOperation2(WishRequestType operation2) {
        this.operation2 = operation2;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public void setShare_image(List<String> share_image) {
        this.share_image = share_image;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public void setSurplus_time(long surplus_time) {
        this.surplus_time = surplus_time;
    }

    public void setWish_id(String wish_id) {
        this.wish_id = wish_id;
    }

    public void setWishgood_status(int wishgood_status) {
        this.wishgood_status = wishgood_status;
    }

    /**
     * Static nested type holding just an id; it is distinct from WishGroupSummary.ShippingInfo
     * despite the same shape, so the two cannot be assigned to each other.
     */
    public static class LogisticsInfo implements Serializable {
        public String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
