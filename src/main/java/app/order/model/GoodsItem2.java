/*
 * Describes one goods line (id, image, name, count, spec and unit price) and maps short JSON keys
 * onto readable Java names through Gson's SerializedName.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsItem2 implements Serializable {
    /**
     * Gson uses the key g_id, not goodsId; renaming the Java field keeps the mapping, while
     * changing the annotation breaks it.
     */
    @SerializedName("g_id")
    public String goodsId; //商品ID
    @SerializedName("g_img")
    public String imageUrl; //商品圖片
    @SerializedName("g_name")
    public String name;     //商品名
    /**
     * With no annotation, the JSON key is simply "number", and an absent key leaves it at 0.
     */
    public int number;      //商品數量
    @SerializedName("g_spec")
    public String spec;     //商品規格
    /**
     * A price string such as "12.50" must be parsed before it is multiplied by number.
     */
    @SerializedName("g_sale_price")
    public String unitPrice; //商品單價

    public String getGoodsId() {
        return goodsId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
