/*
 * Holds one product as the server sends it through Gson, keeping each coded or numeric field as
 * its raw JSON string and converting only when a typed getter is called. Each enum's parseValue
 * maps a code string to a constant and falls back to NONE for null or unknown codes, so the enum
 * getters getGoodsType, getGoodsDataType and getGoodsState never return null. Prices and stock are
 * converted through the inherited toBigDecimal and toInt helpers, and isInStock builds on the
 * stock conversion. Pic holds one entry of the banner picture list.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class Goods extends BaseBean {
    // 商品类型常量
    private static final String GOODS_TYPE_REAL = "1";
    private static final String GOODS_TYPE_VIRTUAL = "2";

    // 商品类型
    public enum GOODSTYPE {
        /**
         * NONE carries a null value, so getValue on it returns null rather than a code.
         */
        REALCARD(GOODS_TYPE_REAL), CUSTOMCARD(GOODS_TYPE_VIRTUAL), NONE(null);

        String mValue;

        GOODSTYPE(String _value) {
            mValue = _value;
        }

        public String getValue() {
            return mValue;
        }

        public static GOODSTYPE parseValue(String _value) {
            // The null check has to come first because switching on a null String throws
            // NullPointerException. Example: null gives NONE, "1" gives REALCARD, "2" gives
            // CUSTOMCARD and "3" gives NONE.
            if (null == _value) return NONE;

            switch (_value) {
                case GOODS_TYPE_REAL:
                    return REALCARD;
                case GOODS_TYPE_VIRTUAL:
                    return CUSTOMCARD;
                default:
                    return NONE;
            }
        }
    }

    /**
     * 获取 商品列表显示标签类型
     * 值
     * 商品1=标准零售商 2=活动商品 3=员工
     */
    public enum DataType {
        /**
         * These codes are independent of GOODSTYPE's: "2" means ACTIVITIES_GOODS here but
         * CUSTOMCARD there, so each field must be parsed through its own enum.
         */
        NORMAL_RETAILER("1"), ACTIVITIES_GOODS("2"), INNER_STAFF("3"), NONE(null);

        private String mValue;

        DataType(String value) {
            this.mValue = value;
        }

        public String getValue() {
            return mValue;
        }

        public static DataType parseValue(String _value) {
            // Keeps null away from the switch, where it would throw; anything StringUtil.isEmpty
            // accepts also maps to NONE.
            if (StringUtil.isEmpty(_value)) return NONE;

            switch (_value) {
                case "1":
                    return NORMAL_RETAILER;

                case "2":
                    return ACTIVITIES_GOODS;

                case "3":
                    return INNER_STAFF;

                default:
                    return NONE;
            }
        }
    }


    // 商品状态
    public enum State {
        ON_SALE("1"), OFF_SALE("2"), NONE(null);

        String mValue;

        State(String _value) {
            mValue = _value;
        }

        public String getValue() {
            return mValue;
        }

        /**
         * Only null is filtered before the switch; an empty or unknown string matches no case and
         * falls through to the NONE return below.
         */
        public static State parseValue(String _value) {
            if (null != _value) {
                switch (_value) {
                    case "1":
                        return ON_SALE;

                    case "2":
                        return OFF_SALE;
                }
            }
            return NONE;
        }
    }

    @Expose
    @SerializedName("goodsId")
    private String goodsId;

    @Expose
    @SerializedName("goodsType")
    private String goodsType;

    /**
     * Read from the JSON key goodsTagType but stored under the DataType name; getGoodsDataType
     * turns it into a DataType constant.
     */
    @Expose
    @SerializedName("goodsTagType")
    private String goodsDataType;

    @Expose
    @SerializedName("goodsName")
    private String name;

    @Expose
    @SerializedName("brief")
    private String briefDesc;

    @Expose
    @SerializedName("goodsDsc")
    private String note;

    @Expose
    @SerializedName("goodsImg")
    private String coverImg;

    /**
     * Gson fills this from goodsThulPics; when the key is absent the field keeps its default of
     * null.
     */
    @Expose
    @SerializedName("goodsThulPics")
    private List<Pic> bannerImgs;

    /**
     * Kept as the raw JSON string; getPriceAsBigDecimal converts it again on every call and caches
     * nothing.
     */
    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("discPrice")
    private String discountPrice;

    @Expose
    @SerializedName("stockQuantity")
    private String stockCount;

    @Expose
    @SerializedName("goodsStatus")
    private String goodsState;

    @Expose
    @SerializedName("detlPicHtml")
    private String detailUrl;

    @Expose
    @SerializedName("detlUrl")
    private String webPageUrl;

    @Expose
    @SerializedName("goodsShare")
    private ShareInfo shareInfo;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsTypeValue() {
        return goodsType;
    }

    /**
     * Parses on every call, so a later setGoodsType shows up immediately in the returned constant.
     */
    public GOODSTYPE getGoodsType() {
        return GOODSTYPE.parseValue(getGoodsTypeValue());
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsDataTypeValue() {
        return goodsDataType;
    }

    public DataType getGoodsDataType() {
        return DataType.parseValue(getGoodsDataTypeValue());
    }

    public void setGoodsDataType(String goodsDataType) {
        this.goodsDataType = goodsDataType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBriefDesc() {
        return briefDesc;
    }

    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public List<Pic> getBannerImgs() {
        return bannerImgs;
    }

    public void setBannerImgs(List<Pic> bannerImgs) {
        this.bannerImgs = bannerImgs;
    }

    public String getPrice() {
        return price;
    }

    public BigDecimal getPriceAsBigDecimal() {
        // The result for a missing or malformed price is whatever BaseBean.toBigDecimal returns
        // for it.
        return super.toBigDecimal(getPrice());
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public BigDecimal getDiscountPriceAsBigDecimal() {
        return super.toBigDecimal(getDiscountPrice());
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getStockCount() {
        return stockCount;
    }

    public int getStockCountAsInt() {
        // The result for a missing or non-numeric stock string is whatever BaseBean.toInt returns
        // for it.
        return super.toInt(getStockCount());
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    public boolean isInStock() {
        // True only when the converted count is above zero, so zero, a negative count or any
        // fallback value of zero or less all report out of stock.
        return getStockCountAsInt() > 0;
    }

    public String getGoodsStateValue() {
        return goodsState;
    }

    public State getGoodsState() {
        return State.parseValue(getGoodsStateValue());
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Its fields are public and set directly by Gson; sort stays a string, so sorting on it as
     * text would place "10" before "9".
     */
    public static class Pic implements Serializable {
        @Expose
        @SerializedName("goodsNo")
        public String goodsId;

        @Expose
        @SerializedName("picType")
        public String type;

        @Expose
        @SerializedName("sortIndex")
        public String sort;

        @Expose
        @SerializedName("picUrl")
        public String url;
    }
}
