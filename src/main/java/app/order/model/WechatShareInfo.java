/*
 * Holds the three WeChat share strings (title, content and image) with getters and setters.
 * CouponHomeInfo has fields of the same names, but nothing here copies values between them.
 */
package app.order.model;

import java.io.Serializable;

public class WechatShareInfo implements Serializable {
    public String wechat_content;
    public String wechat_img;
    public String wechat_title;

    public String getWechat_content() {
        return wechat_content;
    }

    public String getWechat_img() {
        return wechat_img;
    }

    public String getWechat_title() {
        return wechat_title;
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
}
