/*
 * Holds display content for a coupon home page: title, body and rule text, a banner, share and
 * poster texts and images, several int flags and a like count. Every field is public and also has
 * a getter and setter pair.
 */
package app.order.model;

import java.io.Serializable;

public class CouponHomeInfo implements Serializable {
    public String title;
    public String content;
    public String rule;
    public String banner;
    /**
     * vote_status, wisdom_status, welfare_status and celebrity_status are ints that default to 0.
     * This class defines no constants or range checks for them, so it gives no meaning to any
     * value.
     */
    public int vote_status;
    /**
     * An int that nothing here increments or guards against negative values.
     */
    public int like_num;
    public int wisdom_status;
    public int welfare_status;
    public int celebrity_status;
    /**
     * This trio has the same names and types as the fields of WechatShareInfo, but no method
     * copies values between the two classes.
     */
    public String wechat_title;
    public String wechat_content;
    public String wechat_img;

    /**
     * share_img sits apart from wechat_img; both are Strings and neither is derived from the
     * other.
     */
    public String share_img;
    /**
     * The poster image, title and content form their own group, independent of the share fields,
     * and each is set separately.
     */
    public String poster_img;
    public String poster_title;
    public String poster_content;
    /**
     * prize_status and rule_status follow the same unchecked int pattern as the earlier status
     * fields and are 0 until set.
     */
    public int prize_status;
    public int rule_status;

    public String getBanner() {
        return banner;
    }

    public int getCelebrity_status() {
        return celebrity_status;
    }

    public String getContent() {
        return content;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getPoster_content() {
        return poster_content;
    }

    public String getPoster_img() {
        return poster_img;
    }

    public String getPoster_title() {
        return poster_title;
    }

    public int getPrize_status() {
        return prize_status;
    }

    public String getRule() {
        return rule;
    }

    public int getRule_status() {
        return rule_status;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getTitle() {
        return title;
    }

    public int getVote_status() {
        return vote_status;
    }

    public String getWechat_content() {
        return wechat_content;
    }

    public String getWechat_img() {
        return wechat_img;
    }

    public String getWechat_title() {
        return wechat_title;
    }

    public int getWelfare_status() {
        return welfare_status;
    }

    public int getWisdom_status() {
        return wisdom_status;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCelebrity_status(int celebrity_status) {
        this.celebrity_status = celebrity_status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setPoster_content(String poster_content) {
        this.poster_content = poster_content;
    }

    public void setPoster_img(String poster_img) {
        this.poster_img = poster_img;
    }

    public void setPoster_title(String poster_title) {
        this.poster_title = poster_title;
    }

    public void setPrize_status(int prize_status) {
        this.prize_status = prize_status;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setRule_status(int rule_status) {
        this.rule_status = rule_status;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }

    public void setWechat_content(String wechat_content) {
        this.wechat_content = wechat_content;
    }

    public void setWechat_img(String wechat_img) {
        this.wechat_img = wechat_img;
    }

    public void setWechat_title(String wechat_title) {
        this.wechat_title = wechat_title;
    }

    public void setWelfare_status(int welfare_status) {
        this.welfare_status = welfare_status;
    }

    public void setWisdom_status(int wisdom_status) {
        this.wisdom_status = wisdom_status;
    }
}
