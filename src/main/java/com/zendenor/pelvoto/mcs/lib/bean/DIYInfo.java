/*
 * Carries the personalised card details attached to a gift, read from JSON through Gson's @Expose
 * and @SerializedName keys: blessing title, text and signature, template images, receiver mobile
 * and send mode. The send mode stays in its raw wire string and is converted on read by the nested
 * GiveType enum, which Gift also uses for its own send mode. goodsId and cardId carry no
 * annotations, so they are set only through setters, and a Gson instance that requires @Expose
 * skips them.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;

public class DIYInfo extends BaseBean {
    @Expose
    @SerializedName("sndType")
    String giveType;
    @Expose
    @SerializedName("blessing")
    String blessContent;
    @Expose
    @SerializedName("blssTitle")
    String blessTitle;
    @Expose
    @SerializedName("blssSign")
    String blessSign;
    @Expose
    @SerializedName("tmplPic")
    String coverImg;
    @Expose
    @SerializedName("tmplImg")
    String iconImage;
    @Expose
    @SerializedName("mobileNo")
    String receiverMobile;
    /**
     * 个性化卡片类型名称
     */
    @Expose
    @SerializedName("tmplTypeName")
    String diyCardTypeName;

    String goodsId;
    String cardId;// 已领取的卡片ID

    /**
     * Wire codes for sndType: "1" means given to someone else and "2" means given to oneself.
     */
    private static final String GIVE_TYPE_OTHER = "1";
    private static final String GIVE_TYPE_SELF = "2";

    public enum GiveType {
        OTHER(GIVE_TYPE_OTHER),
        SELF(GIVE_TYPE_SELF),
        /**
         * NONE carries a null value and stands for any missing or unrecognised code.
         */
        NONE(null);

        String mValue;

        GiveType(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }

        /**
         * Matches the exact string, so "1" gives OTHER, "2" gives SELF, and null, "" or " 2" gives
         * NONE. The null check is needed because a switch on a null String throws.
         */
        public static GiveType parseValue(String value) {
            if (value != null) {
                switch (value) {
                    case DIYInfo.GIVE_TYPE_OTHER:
                        return OTHER;
                    case DIYInfo.GIVE_TYPE_SELF:
                        return SELF;
                }
            }
            return NONE;
        }
    }

    public String getDiyCardTypeName() {
        return diyCardTypeName;
    }

    public void setDiyCardTypeName(String diyCardTypeName) {
        this.diyCardTypeName = diyCardTypeName;
    }

    public String getBlessTitle() {
        return blessTitle;
    }

    public void setBlessTitle(String blessTitle) {
        this.blessTitle = blessTitle;
    }

    public String getBlessContent() {
        return blessContent;
    }

    public void setBlessContent(String blessContent) {
        this.blessContent = blessContent;
    }

    public String getBlessSign() {
        return blessSign;
    }

    public void setBlessSign(String blessSign) {
        this.blessSign = blessSign;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public GiveType getGiveType() {
        // Parses on every call, so a later setGiveType is reflected at once.
        return GiveType.parseValue(giveType);
    }

    /**
     * Compares the raw field directly, which agrees with getGiveType() == SELF for every stored
     * value, null included.
     */
    public boolean isGiveSelf() {
        return GIVE_TYPE_SELF.equals(giveType);
    }

    public void setGiveType(String giveType) {
        this.giveType = giveType;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
