/*
 * Holds one banner entry as plain mutable state: an image, a generic link plus separate Android
 * and iOS URLs, two ids, and integer related-type, status, time and type codes. Every field is
 * public and also has a getter and setter that only read or write it, so both paths see the same
 * value, and nothing checks what is stored.
 */
package app.order.model;

import java.io.Serializable;

public class BannerLink implements Serializable{
    public String link;
    public String image_url;
    public int related_type;
    public int status;
    public int time;
    /**
     * android_url and ios_url are independent fields, and setting one never fills the other, so a
     * banner may carry a URL for only one platform.
     */
    public String android_url;
    public String ios_url;
    public int type;
    public String child_id;
    public String real_id;

    public String getAndroid_url() {
        return android_url;
    }

    public String getChild_id() {
        return child_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getIos_url() {
        return ios_url;
    }

    public String getLink() {
        return link;
    }

    public String getReal_id() {
        return real_id;
    }

    public int getRelated_type() {
        return related_type;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setReal_id(String real_id) {
        this.real_id = real_id;
    }

    public void setRelated_type(int related_type) {
        this.related_type = related_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
