/*
 * Serializable holder for an activity goods entry whose fields Gson maps to JSON keys through
 * @SerializedName: activity_id, name and humbnail_img go to camel-case fields, and id has no
 * annotation, so it binds by its own name.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivityGoods2 implements Serializable {
    public String id;

    @SerializedName("activity_id")
    public String activityId;

    @SerializedName(("name"))
    public String goodsName;

    /**
     * Gson binds this field only to the exact key humbnail_img, so changing that string stops the
     * image from being read or written.
     */
    @SerializedName("humbnail_img")
    public String goodsImage;

    public String getActivityId() {
        return activityId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
