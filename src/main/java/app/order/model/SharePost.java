/*
 * Holds one shareable post: its own text and image fields, matched title, image and content
 * strings under weibo_ and wechat_ prefixes, several int values, and a nested PostShop for the
 * shop tied to the post. All accessors in both classes only read or assign their field. The shop
 * is held by reference, so changes made through getShop() affect this post; it is null until set,
 * and serializing a post also serializes its shop.
 */
package app.order.model;

import java.io.Serializable;

public class SharePost implements Serializable {
        public String id;
        public String name;
        public String detail;
        public String image;
        /**
         * The weibo_ and wechat_ fields come in matched triples of image, title and content;
         * nothing copies one set into the other or falls back to name, detail or image when one is
         * null.
         */
        public String weibo_image;
        public String wechat_image;
        public String weibo_title;
        public String wechat_title;
        public String weibo_content;
        public String wechat_content;
        /**
         * browse, likes and review are plain ints the setters accept unchecked; an update written
         * as setLikes(getLikes() + 1) is not atomic, so two threads doing it at once can lose one
         * increment.
         */
        public int browse;
        public int status;
        public int likes;
        public int review;
        /**
         * created_at is kept as unparsed text, so any ordering by time needs parsing first.
         */
        public String created_at;
        /**
         * is_like is an int, not a boolean, so any value can be stored; nothing here limits it to
         * 0 and 1.
         */
        public int is_like;
        public PostShop shop;

        public int getBrowse() {
            return browse;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDetail() {
            return detail;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_like() {
            return is_like;
        }

        public int getLikes() {
            return likes;
        }

        public String getName() {
            return name;
        }

        public int getReview() {
            return review;
        }

        public PostShop getShop() {
            return shop;
        }

        public int getStatus() {
            return status;
        }

        public String getWechat_content() {
            return wechat_content;
        }

        public String getWechat_image() {
            return wechat_image;
        }

        public String getWechat_title() {
            return wechat_title;
        }

        public String getWeibo_content() {
            return weibo_content;
        }

        public String getWeibo_image() {
            return weibo_image;
        }

        public String getWeibo_title() {
            return weibo_title;
        }

        public void setBrowse(int browse) {
            this.browse = browse;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReview(int review) {
            this.review = review;
        }

        public void setShop(PostShop shop) {
            this.shop = shop;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWechat_content(String wechat_content) {
            this.wechat_content = wechat_content;
        }

        public void setWechat_image(String wechat_image) {
            this.wechat_image = wechat_image;
        }

        public void setWechat_title(String wechat_title) {
            this.wechat_title = wechat_title;
        }

        public void setWeibo_content(String weibo_content) {
            this.weibo_content = weibo_content;
        }

        public void setWeibo_image(String weibo_image) {
            this.weibo_image = weibo_image;
        }

        public void setWeibo_title(String weibo_title) {
            this.weibo_title = weibo_title;
        }

        /**
         * Being static, this nested class holds no reference to an enclosing SharePost, so one
         * PostShop can be shared by several posts or serialized on its own.
         */
        public static class PostShop implements Serializable {
        public String id;
        public String name;
        public String image;
        public int browse;
        /**
         * distance is text, so numeric use requires parsing; is_follow, like is_like above, is an
         * int with no range check.
         */
        public String distance;
        public int is_follow;

        public int getBrowse() {
            return browse;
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

        public int getIs_follow() {
            return is_follow;
        }

        public String getName() {
            return name;
        }

        public void setBrowse(int browse) {
            this.browse = browse;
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

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
