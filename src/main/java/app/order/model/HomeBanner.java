/*
 * Holds one banner entry in two kinds of fields. The ordering fields are id, name, status,
 * priority and position; the link fields are url, image_url, android_url, ios_url, type,
 * related_type, child_id and real_id. Nothing here sorts banners or chooses between the URLs;
 * callers do that.
 */
package app.order.model;

import java.io.Serializable;

public class HomeBanner implements Serializable {
    
    public String id;
    
    public String name;
    
    public int status;
    
    public String url;
    
    public String image_url;
    
    public int priority;

    /**
     * The three URL fields sit side by side with no fallback between them, so a null android_url
     * is returned as null even when url is set.
     */
    public String android_url;
    
    public String ios_url;
    
    public int type;

    /**
     * related_type and type are independent ints whose values this class does not restrict.
     */
    public int related_type;

    public String child_id;

    public String real_id;

    /**
     * position and priority are separate ints, both 0 until set, and the class keeps no rule tying
     * one to the other.
     */
    public int position;

    public int getRelated_type() {
        return related_type;
    }

    public String getChild_id() {
        return child_id;
    }

    public String getReal_id() {
        return real_id;
    }

    public int getPosition() {
        return position;
    }

    public void setRelated_type(int related_type) {
        this.related_type = related_type;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public void setReal_id(String real_id) {
        this.real_id = real_id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }
    
    public String getName() {
        return name;
    }
    
    public int getStatus() {
        return status;
    }
    
    public String getUrl() {
        return url;
    }
    
    public String getImage_url() {
        return image_url;
    }
    
    public int getPriority() {
        return priority;
    }
    
    public String getAndroid_url() {
        return android_url;
    }
    
    public String getIos_url() {
        return ios_url;
    }
    
    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
    
    public void setPriority(int priority) {
        this.priority = priority;
    }
    
    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }
    
    public void setIos_url(String ios_url) {
        this.ios_url = ios_url;
    }
    
    public void setType(int type) {
        this.type = type;
    }
}
