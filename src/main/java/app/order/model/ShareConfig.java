/*
 * Holds the texts and images for two kinds of sharing, invite and share, each with content, image
 * and title strings, with getters and setters that only read or assign the public fields.
 * GroupBuyActivity carries fields of the same six names, but the two types are unrelated, so
 * values must be copied between them by hand.
 */
package app.order.model;

import java.io.Serializable;

public class ShareConfig implements Serializable {

    /**
     * 邀请好友详细描述
     */
    public String invite_content;

    /**
     * 邀请好友图标
     */
    public String invite_img;

    /**
     * 邀请好友标题
     */
    public String invite_title;

    /**
     * 好友分享描述
     */
    public String share_content;

    /**
     * 好友分享图标
     */
    public String share_img;

    /**
     * 好友分享标题
     */
    public String share_title;

    /**
     * A getter returns null for a text never set; no default text is supplied here.
     */
    public String getInvite_content() {
        return invite_content;
    }

    public String getInvite_img() {
        return invite_img;
    }

    public String getInvite_title() {
        return invite_title;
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

    public void setInvite_content(String invite_content) {
        this.invite_content = invite_content;
    }

    public void setInvite_img(String invite_img) {
        this.invite_img = invite_img;
    }

    public void setInvite_title(String invite_title) {
        this.invite_title = invite_title;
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
}
