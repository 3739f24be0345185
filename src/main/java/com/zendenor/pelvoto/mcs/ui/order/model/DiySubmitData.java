/*
 * Mutable carrier for a custom card order: the goods' identity and display fields, the price as
 * text, the design id and image, the greeting fields (receiver, content, sender), and who the gift
 * goes to. It implements Serializable, so every field type must stay serializable too. The enum
 * field already is, but a field of a non-serializable type would make serialization fail at
 * runtime.
 */
package com.zendenor.pelvoto.mcs.ui.order.model;

import com.zendenor.pelvoto.mcs.ui.goods.view.GiftOjectView;

import java.io.Serializable;

/**
 * 自定义卡提交订单的数据：定制页面填好后传给提交订单页面
 */
public class DiySubmitData implements Serializable {
    private String goodsId;
    private String goodsName;
    private String goodsShow;
    /**
     * Kept as text, so any arithmetic needs parsing first, and nothing here checks the format.
     */
    private String price;
    private String diyId;
    private String imageUrl;
    private String receiverName;
    private String content;
    private String sendName;
    /**
     * Enum constants serialize by name, so renaming a constant stops older serialized copies from
     * deserializing.
     */
    private GiftOjectView.TYPE type;
    /**
     * Nothing here checks this against type; the setters accept any combination, including null.
     */
    private String giftObjectPhone;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsShow() {
        return goodsShow;
    }

    public void setGoodsShow(String goodsShow) {
        this.goodsShow = goodsShow;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiyId() {
        return diyId;
    }

    public void setDiyId(String diyId) {
        this.diyId = diyId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public GiftOjectView.TYPE getType() {
        return type;
    }

    public void setType(GiftOjectView.TYPE type) {
        this.type = type;
    }

    public String getGiftObjectPhone() {
        return giftObjectPhone;
    }

    public void setGiftObjectPhone(String giftObjectPhone) {
        this.giftObjectPhone = giftObjectPhone;
    }
}
