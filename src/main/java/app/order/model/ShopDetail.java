/*
 * Serializable shop detail with getters for every field and one setter, for is_follow, so the
 * follow state can be changed in place.
 */
package app.order.model;

import java.io.Serializable;

/**
 * Detail of a community shop; is_follow is 1 when the user follows it.
 */
public class ShopDetail implements Serializable {
    public String id;
    public String name;
    public String image;
    public String phone;
    public String address;
    /**
     * Distance as text, as sent, not a number.
     */
    public String distance;
    /**
     * A separate int from is_follow; only is_follow can be changed after loading.
     */
    public int follow;
    public int is_follow;
    /**
     * Together with wechat_title and wechat_content, this holds the WeChat share image, title and
     * text for the shop.
     */
    public String wechat_image;
    public String wechat_title;
    public String wechat_content;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public int getFollow() {
        return follow;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public String getWechat_image() {
        return wechat_image;
    }

    public String getWechat_title() {
        return wechat_title;
    }

    public String getWechat_content() {
        return wechat_content;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
