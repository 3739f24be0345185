/*
 * Summary of one wish group: the group's own fields, plus lists of activity goods (WishItem),
 * members (MemberInfo) and boosters (BoostMember), and a ShippingInfo holding only an id. Every
 * type here is a mutable bean with public snake_case fields, paired getters and setters, and no
 * logic, so counts and lists are not checked against each other. All five classes implement
 * Serializable without a serialVersionUID, so the outer object serializes only while its nested
 * types stay Serializable, and any field change breaks reading older serialized copies.
 */
package app.order.model;

import app.wish.contract.WishRequestType;

import java.io.Serializable;
import java.util.List;

/**
 * Wish分组信息
 */
public class WishGroupSummary implements Serializable {
    //wish商品活动id
    public String wish_id;
    /**
     * wish_language is a plain string with no format or allowed values defined here, and unlike
     * WishMemberDetail this class has no wish_language_id.
     */
    public String wish_language;
    //wish团所属活动商品信息
    public List<WishItem> wishinfo;
    //wish团成员列表
    public List<MemberInfo> memberinfo;
    //wish团是否为自己开团
    public int isself;
    //是否已助力
    public int isboost;
    //wish团助力列表
    public List<BoostMember> boostlist;
    //wish团id
    public String id;
    //成员id
    public String member_id;
    //wish团状态
    public int status;
    /**
     * Here there is a single WishRequestType, where WishGroupInfo carries two; it is null until
     * set.
     */
    public WishRequestType operation;
    //wish团参与人数
    public int people_number;
    //wish团已加入人数
    public int al_people_number;
    //wish团倒计时描述
    public String surplus;
    //wish团创建时间
    public String created_at;
    //wish团倒计时时间
    public long surplus_time;
    //wish团剩余天数
    public int day;


    /**
     * logistics is typed ShippingInfo, not WishGroupInfo.LogisticsInfo, so data moves between the
     * two only by copying the id.
     */
    public ShippingInfo logistics;

    public int getAl_people_number() {
        return al_people_number;
    }

    public List<BoostMember> getBoostlist() {
        return boostlist;
    }

    /**
     * created_at is a String here, while WishGroupInfo, WishMemberDetail and WishItem hold it as a
     * long, so converting between them needs parsing.
     */
    public String getCreated_at() {
        return created_at;
    }

    public int getDay() {
        return day;
    }

    public String getId() {
        return id;
    }

    /**
     * isboost and isself are ints here but booleans in WishMemberDetail, so mapping between them
     * needs an int-to-boolean rule that this class does not define.
     */
    public int getIsboost() {
        return isboost;
    }

    public int getIsself() {
        return isself;
    }

    public ShippingInfo getLogistics() {
        return logistics;
    }

    public String getMember_id() {
        return member_id;
    }

    /**
     * Returns the list field itself, which is null until set, so changes made through it alter
     * this summary.
     */
    public List<MemberInfo> getMemberinfo() {
        return memberinfo;
    }

    public WishRequestType getOperation() {
        return operation;
    }

    /**
     * people_number and al_people_number are independent ints, with no check that the joined count
     * stays within the group size.
     */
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
     * surplus_time, surplus and day describe the countdown separately and are not derived from one
     * another here.
     */
    public long getSurplus_time() {
        return surplus_time;
    }

    public String getWish_id() {
        return wish_id;
    }

    public String getWish_language() {
        return wish_language;
    }

    public List<WishItem> getWishinfo() {
        return wishinfo;
    }

    public void setAl_people_number(int al_people_number) {
        this.al_people_number = al_people_number;
    }

    public void setBoostlist(List<BoostMember> boostlist) {
        this.boostlist = boostlist;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsboost(int isboost) {
        this.isboost = isboost;
    }

    public void setIsself(int isself) {
        this.isself = isself;
    }

    public void setLogistics(ShippingInfo logistics) {
        this.logistics = logistics;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMemberinfo(List<MemberInfo> memberinfo) {
        this.memberinfo = memberinfo;
    }

    public void setOperation(WishRequestType operation) {
        this.operation = operation;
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

    public void setSurplus_time(long surplus_time) {
        this.surplus_time = surplus_time;
    }

    public void setWish_id(String wish_id) {
        this.wish_id = wish_id;
    }

    public void setWish_language(String wish_language) {
        this.wish_language = wish_language;
    }

    public void setWishinfo(List<WishItem> wishinfo) {
        this.wishinfo = wishinfo;
    }



    /**
     * Holds only an id; it has the same shape as WishGroupInfo.LogisticsInfo but is a separate
     * type.
     */
    public static class ShippingInfo implements Serializable {
        public String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One entry of boostlist; boost_num reads 0 until set, which looks the same as an explicit 0.
     */
    public static class BoostMember implements Serializable {
        //wish 团助力成员昵称
        public String nikename;

        //wish 团助力成员头像
        public String avatar;
        //wish 团助力成员id
        public String boost_member_id;
        //wish 团助力次数
        public int boost_num;

        public String getAvatar() {
            return avatar;
        }

        public String getBoost_member_id() {
            return boost_member_id;
        }

        public int getBoost_num() {
            return boost_num;
        }

        public String getNikename() {
            return nikename;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBoost_member_id(String boost_member_id) {
            this.boost_member_id = boost_member_id;
        }

        public void setBoost_num(int boost_num) {
            this.boost_num = boost_num;
        }

        public void setNikename(String nikename) {
            this.nikename = nikename;
        }
    }

    /**
     * Member entry with only a nickname and no member id, so entries can't be matched to boostlist
     * by id from this type alone.
     */
    public static class MemberInfo implements Serializable {
        //wish 团成员昵称
        public String nikename;

        public String getNikename() {
            return nikename;
        }

        public void setNikename(String nikename) {
            this.nikename = nikename;
        }
    }

    /**
     * Shares detail_images, images, market_price, market_status, name and share_image with
     * GoodsDetail4 but is a separate class, so values move between them only by copying field by
     * field.
     */
    public static class WishItem implements Serializable {
        //wish商品详情图
        public List<String> detail_images;
        //市场价
        public String market_price;
        /**
         * market_status has no codes defined here and reads 0 until set.
         */
        public int market_status;
        //活动商品名称
        public String name;
        //活动商品分享图列表
        public List<String> share_image;
        //wish商品活动id
        public String id;
        //商品主图
        public List<String> images;
        //wish商品创建时间
        public long created_at;
        //wish商品结束时间
        public String end_time;

        public long getCreated_at() {
            return created_at;
        }

        public List<String> getDetail_images() {
            return detail_images;
        }

        /**
         * end_time is text while created_at is a long, so the two need different handling when
         * comparing.
         */
        public String getEnd_time() {
            return end_time;
        }

        public String getId() {
            return id;
        }

        public List<String> getImages() {
            return images;
        }

        public String getMarket_price() {
            return market_price;
        }

        public int getMarket_status() {
            return market_status;
        }

        public String getName() {
            return name;
        }

        public List<String> getShare_image() {
            return share_image;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setDetail_images(List<String> detail_images) {
            this.detail_images = detail_images;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public void setMarket_status(int market_status) {
            this.market_status = market_status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShare_image(List<String> share_image) {
            this.share_image = share_image;
        }
    }
}
