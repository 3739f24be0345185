/*
 * Holds the choices offered when personalising a gift card for one goods item: preset blessing
 * texts, card templates, card categories and the goods detail, all filled by Gson from the keys in
 * @SerializedName. BlessWord and CardType each have a factory for a synthetic entry, a custom
 * blessing and an all-categories tab. Each synthetic entry is marked by the reserved value "0",
 * which isCustomType and isTypeAll test for. CardType.cardList is not mapped from JSON, so
 * grouping templates into categories is left to callers.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DIYOptions extends BaseBean {
    public static class BlessWord implements Serializable {// 祝福语实体
        @Expose
        @SerializedName("ctntId")
        public String id;
        @Expose
        @SerializedName("ctntTitle")
        public String title;
        @Expose
        @SerializedName("ctntCtnt")
        public String content;
        @Expose
        @SerializedName("ctntType")
        public String type;

        /**
         * Reserved id that tags the custom entry; any bless word whose id is "0" also tests as
         * custom.
         */
        static final String TYPE_CUSTOM_BLESS_WORD_ID = "0";

        /**
         * Builds the custom entry with id "0" and title 自定义; content and type stay null.
         */
        public static BlessWord createByTypeCustomBlessWord() {
            BlessWord blessWord = new BlessWord();
            blessWord.id = TYPE_CUSTOM_BLESS_WORD_ID;
            blessWord.title = "自定义";
            return blessWord;
        }

        public boolean isCustomType() {
            return TYPE_CUSTOM_BLESS_WORD_ID.equals(id);
        }
    }

    public static class CardType implements Serializable {
        @Expose
        @SerializedName("label")
        public String text;
        @Expose
        @SerializedName("value")
        public String value;
        /**
         * Not annotated, so Gson does not fill it and it starts as the empty list created here.
         * Callers can add to it without a null check unless it is replaced with null.
         */
        public List<CardInfo> cardList = new ArrayList<>();
        public static final String TYPE_ALL_VALUE = "0";

        /**
         * Creates the 全部 category with value "0" and adds every element of the given list to
         * cardList. A null list leaves cardList empty, and the elements themselves are shared with
         * the caller's list, not cloned.
         */
        public static CardType createByTypeAll(List<DIYOptions.CardInfo> cardInfoList) {
            CardType cardType = new CardType();
            cardType.text = "全部";
            cardType.value = TYPE_ALL_VALUE;
            if (cardInfoList != null) {
                cardType.cardList.addAll(cardInfoList);
            }
            return cardType;
        }

        public boolean isTypeAll() {
            return TYPE_ALL_VALUE.equals(value);
        }
    }

    public static class CardInfo extends BaseBean {
        @Expose
        @SerializedName("tmplId")
        public String id;
        @Expose
        @SerializedName("tmplName")
        public String name;
        @Expose
        @SerializedName("tmplBlss")
        public String blessWord;
        @Expose
        @SerializedName("tmplType")
        public String typeValue;
        @Expose
        @SerializedName("tmplImg")
        public String iconImg;
        @Expose
        @SerializedName("tmplPic")
        public String coverImg;
    }

    @Expose
    @SerializedName("goodsId")
    private String goodsId;
    @Expose
    @SerializedName("ctntList")
    private List<BlessWord> blessWordList;
    /**
     * List of CardInfo templates read from prodTmplList.
     */
    @Expose
    @SerializedName("prodTmplList")
    private List<CardInfo> cardTypeList;
    /**
     * List of CardType categories read from sysDics.
     */
    @Expose
    @SerializedName("sysDics")
    private List<CardType> cardInfoList;

    @Expose
    @SerializedName("goods")
    private Goods goodsDetail;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public List<BlessWord> getBlessWordList() {
        return blessWordList;
    }

    public void setBlessWordList(List<BlessWord> blessWordList) {
        this.blessWordList = blessWordList;
    }

    public List<CardInfo> getCardTypeList() {
        return cardTypeList;
    }

    public void setCardTypeList(List<CardInfo> cardTypeList) {
        this.cardTypeList = cardTypeList;
    }

    public List<CardType> getCardInfoList() {
        return cardInfoList;
    }

    public void setCardInfoList(List<CardType> cardInfoList) {
        this.cardInfoList = cardInfoList;
    }

    public Goods getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(Goods goodsDetail) {
        this.goodsDetail = goodsDetail;
    }
}
