/*
 * Holds one group-buy activity and the users currently in it, as serializable data with public
 * fields and plain getters and setters. Pricing and goods identity sit beside two sets of sharing
 * texts: invite_content, invite_img and invite_title, and share_content, share_img and
 * share_title. The partake list holds Participant entries, a nested type with avatar, id, master,
 * nikename and phone. The counts al_people_number, people_number and remain_number are stored side
 * by side, and none is derived from another.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * created_at and time are long values while the prices are strings. Nothing here converts between
 * them or checks that time comes after created_at.
 */
public class GroupBuyActivity implements Serializable {

    /**
     * 拼团活动ID
     */
    public String activity_id;

    /**
     * 参团成功需要的人数
     */
    public int al_people_number;

    /**
     * 商品封面图
     */
    public String cover_img;

    /**
     * 创建拼团时间
     */
    public long created_at;

    /**
     * 拼团价格
     */
    public String discount_price;

    /**
     * 商品ID
     */
    public String goods_id;

    /**
     * 邀请拼团朋友的文字内容
     */
    public String invite_content;

    /**
     * 邀请拼团朋友的图片
     */
    public String invite_img;

    /**
     * 邀请拼团的朋友的页面的标题
     */
    public String invite_title;

    /**
     * 拼团商品名称
     */
    public String name;

    /**
     * 拼团商品原价
     */
    public String original_price;

    /**
     * 当前拼团的用户集合
     */
    public List<Participant> partake;

    /**
     * 当前拼团的用户人数
     */
    public int people_number;

    /**
     * 剩余拼团名额数量
     */
    public int remain_number;

    /**
     * 发给自己朋友的文字内容
     */
    public String share_content;

    /**
     * 发给自己朋友的图片
     */
    public String share_img;

    /**
     * 发给自己朋友的页面标题
     */
    public String share_title;

    /**
     * 拼团状态
     */
    public int status;

    /**
     * 拼团结束时间,以时间戳作为标识
     */
    public long time;

    public String getActivity_id() {
        return activity_id;
    }

    public int getAl_people_number() {
        return al_people_number;
    }

    public String getCover_img() {
        return cover_img;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getInvite_content() {
        return invite_content;
    }

    public String getInvite_img() {
        return invite_img;
    }

    public String getInvite_title() {
        return invite_title;
    }

    public String getName() {
        return name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    /**
     * Returns the stored list itself, null until set. A size taken from it may differ from
     * people_number if the two were filled from different data.
     */
    public List<Participant> getPartake() {
        return partake;
    }

    public int getPeople_number() {
        return people_number;
    }

    /**
     * Nothing here keeps remain_number equal to al_people_number minus people_number. With values
     * 5 and 3, a caller reads back whatever remain_number was set to, not 2.
     */
    public int getRemain_number() {
        return remain_number;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public int getStatus() {
        return status;
    }

    /**
     * time is a long returned as stored. An unset activity reads 0, and this class never compares
     * it with the current clock.
     */
    public long getTime() {
        return time;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setAl_people_number(int al_people_number) {
        this.al_people_number = al_people_number;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setInvite_content(String invite_content) {
        this.invite_content = invite_content;
    }

    public void setInvite_img(String invite_img) {
        this.invite_img = invite_img;
    }

    public void setInvite_title(String invite_title) {
        this.invite_title = invite_title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits to that list show through
     * getPartake.
     */
    public void setPartake(List<Participant> partake) {
        this.partake = partake;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public void setRemain_number(int remain_number) {
        this.remain_number = remain_number;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Static nested type, so a participant carries no reference to its activity and can be
     * serialized or passed around on its own.
     */
    public static class Participant implements Serializable {

        /**
         * 用户头像
         */
        public String avatar;

        /**
         * 每个用户的ID
         */
        public String id;

        /**
         * 是否为团长
         */
        public int master;

        /**
         * 昵称
         */
        public String nikename;

        /**
         * 手机号码
         */
        public String phone;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        /**
         * master is an int rather than a boolean, so any value may be stored. A participant built
         * without setMaster reads 0.
         */
        public int getMaster() {
            return master;
        }

        public String getNikename() {
            return nikename;
        }

        /**
         * phone is kept as the raw string given, with no format check.
         */
        public String getPhone() {
            return phone;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaster(int master) {
            this.master = master;
        }

        public void setNikename(String nikename) {
            this.nikename = nikename;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
