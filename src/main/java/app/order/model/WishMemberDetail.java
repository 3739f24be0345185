/*
 * Detail of one wish group: status and counts, a member's id, avatar and nickname, and wish images
 * and detail images. It is a mutable bean with public snake_case fields mirrored by getters and
 * setters and no logic. It implements Serializable without a serialVersionUID, so adding, removing
 * or retyping a field breaks reading older serialized copies.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * This type is the type argument of WishPage's superclass ActivityResponseData.
 */
public class WishMemberDetail implements Serializable {
    //wish图列表
    public List<String> wishimage;
    //wish商品活动id
    public String wish_id;
    /**
     * wish_language and wish_language_id are independent strings, and nothing here checks that the
     * id matches the text.
     */
    public String wish_language;
    public String wish_language_id;
    //活动商品详情图
    public List<String> wish_detail_image;
    //wish团状态
    public int status;
    //wish团主键
    public String id;
    //成员id
    public String member_id;
    //wish团 是否是自己开团
    public boolean isself;
    //是否已助力
    public boolean isboost;
    //wish团倒计时描述
    public String surplus;
    //团人数
    public int people_number;
    //已参团人数
    public int al_people_number;
    //剩余天数
    public int day;
    //wish团创建时间
    public long created_at;
    //头像
    public String avatar;
    //昵称
    public String nikename;
    //名称
    public String name;

    /**
     * people_number and al_people_number are separate ints, so a caller computing open places,
     * such as 5 - 2 = 3, gets a negative result if al_people_number arrives larger.
     */
    public int getAl_people_number() {
        return al_people_number;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * created_at is a long here but a String in WishGroupSummary.
     */
    public long getCreated_at() {
        return created_at;
    }

    public int getDay() {
        return day;
    }

    public String getId() {
        return id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getName() {
        return name;
    }

    public String getNikename() {
        return nikename;
    }

    public int getPeople_number() {
        return people_number;
    }

    public int getStatus() {
        return status;
    }

    public String getSurplus() {
        return surplus;
    }

    /**
     * Both image getters return the list field itself, which is null until set, so check it before
     * iterating.
     */
    public List<String> getWish_detail_image() {
        return wish_detail_image;
    }

    public String getWish_id() {
        return wish_id;
    }

    public String getWish_language() {
        return wish_language;
    }

    public String getWish_language_id() {
        return wish_language_id;
    }

    public List<String> getWishimage() {
        return wishimage;
    }

    /**
     * Because isboost and isself are booleans, bean naming yields isIsboost and isIsself; they
     * read false until set, where WishGroupSummary's int versions read 0.
     */
    public boolean isIsboost() {
        return isboost;
    }

    public boolean isIsself() {
        return isself;
    }

    public void setAl_people_number(int al_people_number) {
        this.al_people_number = al_people_number;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsboost(boolean isboost) {
        this.isboost = isboost;
    }

    public void setIsself(boolean isself) {
        this.isself = isself;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public void setWish_detail_image(List<String> wish_detail_image) {
        this.wish_detail_image = wish_detail_image;
    }

    public void setWish_id(String wish_id) {
        this.wish_id = wish_id;
    }

    public void setWish_language(String wish_language) {
        this.wish_language = wish_language;
    }

    public void setWish_language_id(String wish_language_id) {
        this.wish_language_id = wish_language_id;
    }

    public void setWishimage(List<String> wishimage) {
        this.wishimage = wishimage;
    }
}
