package app.order.model;

import java.io.Serializable;

/**
 * Share settings of the invite page.
 */
public class InviteShareConfig implements Serializable {
    /**
     * Null when the server sends no WeChat settings; check before reading the image.
     */
    public WechatShare wechat;

    public WechatShare getWechat() {
        return wechat;
    }

    /**
     * The WeChat share image.
     */
    public static class WechatShare implements Serializable {
        public String image;

        public String getImage() {
            return image;
        }
    }
}
