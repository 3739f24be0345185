/*
 * Holds one post with shop details stored as flat fields (shop_id, shop_name, shop_image,
 * distance, is_follow) rather than a nested shop object, all public with plain accessors.
 */
package app.order.model;

import java.io.Serializable;

public class ShopPost implements Serializable {
    public String id;
    public String name;
    public String image;
    /**
     * browse is a String here, unlike the int browse of SharePost, so code moving a value between
     * the two classes must convert it, and a non-numeric or null string makes Integer.parseInt
     * throw.
     */
    public String browse;
    public String preview;
    /**
     * shop_id is stored independently of shop_name and shop_image; nothing keeps the three
     * consistent when one is changed.
     */
    public String shop_id;
    public String shop_name;
    public String shop_image;
    public String created_at;
    public String distance;
    /**
     * status and is_follow are unchecked ints that read 0 until set; distance and created_at are
     * unparsed text that reads null until set.
     */
    public int status;
    public int is_follow;

    public String getBrowse() {
        return browse;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_image() {
        return shop_image;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_image(String shop_image) {
        this.shop_image = shop_image;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
