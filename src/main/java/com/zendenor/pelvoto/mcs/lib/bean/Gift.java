/*
 * Describes a gift order card, read from JSON by Gson: the goods, the sender, the send mode, an
 * optional personalisation (DIYInfo) and a nested CardInfo with validity dates and share link.
 * Status strings stay raw in the fields and become enums only on read. CardInfo.ExchangeState
 * handles the card status and DIYInfo.GiveType the send mode. CardExchangedInfo records a
 * completed exchange with receiver, address and goods lines, and its own status codes map to
 * ExchangedState.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

import java.util.List;

public class Gift extends BaseBean {
    /**
     * 赠送卡片实体
     */
    public static class CardInfo extends BaseBean {
        @Expose
        @SerializedName("orderCardId")
        public String cardId;
        @Expose
        @SerializedName("endDate")
        public String endDate;
        @Expose
        @SerializedName("mineFlag")
        public String isMineExchange;// 是否是我兑换的
        @Expose
        @SerializedName("cardNo")
        public String cardNumber;
        @Expose
        @SerializedName("shareUrl")
        public String shareUrl;
        @Expose
        @SerializedName("startDate")
        public String startDate;
        @Expose
        @SerializedName("cardSts")
        public String state;

        /**
         * 判断当前卡是否是我兑换的
         */
        public boolean getIsMineExchange() {
            // The string-to-boolean rule lives in the inherited toBoolean, so which mineFlag
            // values count as true is decided there.
            return toBoolean(isMineExchange);
        }

        /**
         * 值含义：未兑换：1，已兑换：2，制作中：3
         *
         * @see ExchangeState
         */
        public ExchangeState getExchangeState() {
            return ExchangeState.parseValue(state);
        }

        public enum ExchangeState {
            UN_EXCHANGED("1"),   // 未兑换
            EXCHANGED("2"),      // 已兑换
            MAKING("3"),         // 制作中
            /**
             * NONE carries null and covers absent or unknown codes.
             */
            NONE(null);

            String mValue;

            ExchangeState(String value) {
                mValue = value;
            }

            public String getValue() {
                return mValue;
            }

            /**
             * Exact match only: "1", "2" and "3" give the three states, while "", "4" or any other
             * string gives NONE. The null check must stay before the switch, which throws on a
             * null String.
             */
            public static ExchangeState parseValue(String value) {
                if (value == null) {
                    return NONE;
                }
                switch (value) {
                    case "1":
                        return UN_EXCHANGED;
                    case "2":
                        return EXCHANGED;
                    case "3":
                        return MAKING;
                }
                return NONE;
            }
        }
    }

    /**
     * Gson accepts cardId or orderCardId on input and writes cardId on output.
     */
    @Expose
    @SerializedName(value = "cardId", alternate = {"orderCardId"}) // 订单卡片ID
    String id;
    /**
     * Parsed with the same ExchangeState codes as CardInfo.state, so order-level and card-level
     * status share one meaning.
     */
    @Expose
    @SerializedName("cardSts")
    String state;//订单卡片的状态
    @Expose
    @SerializedName("goodsDiy") // 自定义信息
    DIYInfo mDiyInfo;

    @Expose
    @SerializedName("goodsId") // 商品ID
    String goodsId;

    @Expose
    @SerializedName("linkGoodsId") // 真实商品ID
    String realGoodsId;

    @Expose
    @SerializedName("goodsName")
    String goodsName;
    @Expose
    @SerializedName("goodsImg") // 商品图片
    String goodsCoverImg;
    @Expose
    @SerializedName("goodsBrief") // 商品卖点
    String goodsBrief;
    /**
     * Gson leaves this null when orderCard is absent, so check it before reading dates or state.
     */
    @Expose
    @SerializedName("orderCard") // 卡片信息
    CardInfo cardInfo;
    @Expose
    @SerializedName("ordrMemNm") // 赠送人姓名
    String sendUserName;
    @Expose
    @SerializedName("ordrNickNm")// 赠送人昵称
    String sendUserNickname;
    @Expose
    @SerializedName("ordrMpNo")// 赠送人电话
    String sendUserMobile;
    @Expose
    @SerializedName("ordrPayDt") // 赠送时间(成功付款时间)
    String sendDate;
    @Expose
    @SerializedName("sndType") // 赠送方式(1赠送他人、2赠送自己)
    String giveType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * setState takes the raw wire string while this returns the parsed enum; an unknown stored
     * string reads back as NONE.
     */
    public CardInfo.ExchangeState getState() {
        return CardInfo.ExchangeState.parseValue(state);
    }

    public void setState(String state) {
        this.state = state;
    }

    public DIYInfo getDiyInfo() {
        return mDiyInfo;
    }

    public void setDiyInfo(DIYInfo diyInfo) {
        mDiyInfo = diyInfo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRealGoodsId() {
        return realGoodsId;
    }

    public void setRealGoodsId(String realGoodsId) {
        this.realGoodsId = realGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCoverImg() {
        return goodsCoverImg;
    }

    public void setGoodsCoverImg(String goodsCoverImg) {
        this.goodsCoverImg = goodsCoverImg;
    }

    public String getGoodsBrief() {
        return goodsBrief;
    }

    public void setGoodsBrief(String goodsBrief) {
        this.goodsBrief = goodsBrief;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSendUserNickname() {
        return sendUserNickname;
    }

    public void setSendUserNickname(String sendUserNickname) {
        this.sendUserNickname = sendUserNickname;
    }

    public String getSendUserMobile() {
        return sendUserMobile;
    }

    public void setSendUserMobile(String sendUserMobile) {
        this.sendUserMobile = sendUserMobile;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    /**
     * Same codes as DIYInfo's sndType, where "1" gives OTHER, "2" gives SELF and anything else
     * gives NONE. The value comes from this order's own field, not from mDiyInfo.
     */
    public DIYInfo.GiveType getGiveType() {
        return DIYInfo.GiveType.parseValue(giveType);
    }

    public void setGiveType(String giveType) {
        this.giveType = giveType;
    }

    // ---------------------------------- 已兑换的赠送实体

    public static class CardExchangedInfo extends BaseBean {
        @Expose
        @SerializedName("cardNo")
        public String cardNumber;// 卡片编号

        @Expose
        @SerializedName("mineFlag")
        public String isMineExchange;// 是否是我兑换的

        @Expose
        @SerializedName("createDate")
        public String createDate;// 兑换时间
        @Expose
        @SerializedName("mobilePhoneNo")// 收件人手机号
        public String receiverMobile;
        @Expose
        @SerializedName("detlAddress")// 收件地址
        public String receiverAddress;
        @Expose
        @SerializedName("status")// 兑换状态（1成功、2失败、3已失效）
        public String state;
        /**
         * One entry per product line; Gson leaves it null when the key is absent.
         */
        @Expose
        @SerializedName("cardProdDTOs")// 商品信息
        public List<GoodsInfo> goodsInfo;
        @Expose
        @SerializedName("consignee")// 收货人
        public String receiverName;

        /**
         * goodsCount is kept as the string sent, not as a number.
         */
        public static class GoodsInfo {
            @Expose
            @SerializedName("prodName")// 商品名称
            public String goodsName;
            @Expose
            @SerializedName("prodCount")// 商品数量
            public String goodsCount;
        }

        /**
         * Typed form of the status codes 1, 2 and 3 on the exchange record; NONE covers empty or
         * unknown codes.
         */
        public enum ExchangedState {
            SUCCESS,
            FAILED,
            EXPIRED,
            NONE,
        }

        /**
         * Uses the same inherited toBoolean rule as CardInfo.getIsMineExchange.
         */
        public boolean getIsMineExchange() {
            return toBoolean(isMineExchange);
        }

        public ExchangedState getExchangedState() {
            // Input flagged by StringUtil.isEmpty returns NONE before the switch. "1" gives
            // SUCCESS, "2" gives FAILED, "3" gives EXPIRED, and any other string gives NONE.
            if (StringUtil.isEmpty(state)) {
                return ExchangedState.NONE;
            }
            switch (state) {
                case "1":
                    return ExchangedState.SUCCESS;
                case "2":
                    return ExchangedState.FAILED;
                case "3":
                    return ExchangedState.EXPIRED;
                default:
                    return ExchangedState.NONE;
            }
        }
    }

}
