/*
 * Holds a celebrity summary: the same profile, counter and image fields as CelebrityDetail, but
 * without its explain, background, goods and link fields. Everything is exposed as public fields
 * plus plain getters and setters that store without checks. The class is Serializable, so
 * publicity_img must hold a serializable list for Java serialization to succeed.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class CelebrityInfo implements Serializable {

    public String id;

    public String celebrity_avatar;
    
    public String celebrity_name;
    
    public int priority;
    
    public int status;
    
    /**
     * Deprecated and typed as a String here, whereas CelebrityDetail keeps the same-named field as
     * an int. Copying between the two needs parsing, and Integer.parseInt throws
     * NumberFormatException on non-numeric text.
     */
    @Deprecated
    public String favorites_amount;

    public String name;

    public int favorites_count;

    /**
     * Also a deprecated String; like_count holds the int count, and nothing here keeps the two in
     * step.
     */
    @Deprecated
    public String like_amount;

    public int islike;

    public int like_count;

    public int like_status;

    public int favorites_status;

    /**
     * Returned by reference from getPublicity_img, so edits through the returned list change this
     * object; it is null until set.
     */
    public List<String> publicity_img;
    
    public String store_img;

    public int getIslike() {
        return islike;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getLike_status() {
        return like_status;
    }

    public int getFavorites_count() {
        return favorites_count;
    }

    public int getFavorites_status() {
        return favorites_status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCelebrity_avatar() {
        return celebrity_avatar;
    }

    public String getCelebrity_name() {
        return celebrity_name;
    }

    public int getPriority() {
        return priority;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getPublicity_img() {
        return publicity_img;
    }

    public String getStore_img() {
        return store_img;
    }

    @Deprecated
    public String getFavorites_amount() {
        return favorites_amount;
    }

    @Deprecated
    public String getLike_amount() {
        return like_amount;
    }

    public void setCelebrity_avatar(String celebrity_avatar) {
        this.celebrity_avatar = celebrity_avatar;
    }

    public void setCelebrity_name(String celebrity_name) {
        this.celebrity_name = celebrity_name;
    }

    @Deprecated
    public void setFavorites_amount(String favorites_amount) {
        this.favorites_amount = favorites_amount;
    }

    public void setFavorites_count(int favorites_count) {
        this.favorites_count = favorites_count;
    }

    public void setFavorites_status(int favorites_status) {
        this.favorites_status = favorites_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    @Deprecated
    public void setLike_amount(String like_amount) {
        this.like_amount = like_amount;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPublicity_img(List<String> publicity_img) {
        this.publicity_img = publicity_img;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }

}
