/*
 * Holds one shopping-cart line from the server: cart id, a DIY code, the goods id, the quantity as
 * a string and the nested Goods. The quantity has two typed views, an int through toInt and a
 * BigDecimal through toBigDecimal for arithmetic with other BigDecimal values, and both convert
 * the raw string again on every call.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;

import java.math.BigDecimal;

public class ShoppingCartItem extends BaseBean {

    @Expose
    @SerializedName("cartId")
    String cartId;

    @Expose
    @SerializedName("diyNo")
    String diyCode;

    /**
     * Stored separately from goods; nothing in this class keeps it equal to goods.getGoodsId().
     */
    @Expose
    @SerializedName("goodsId")
    String goodsId;

    @Expose
    @SerializedName("goodsQty")
    String goodsCount;

    @Expose
    @SerializedName("goods")
    Goods goods;


    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getDiyCode() {
        return diyCode;
    }

    public void setDiyCode(String diyCode) {
        this.diyCode = diyCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public int getGoodsCountAsInt() {
        // The result for a missing or non-numeric count is whatever BaseBean.toInt returns for it.
        return super.toInt(getGoodsCount());
    }

    public BigDecimal getGoodsCountAsBigDecimal() {
        return super.toBigDecimal(getGoodsCount());
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }
}
