/*
 * Describes one goods category together with the goods listed under it, as serializable data with
 * public fields and pass-through getters and setters. The category carries display values such as
 * background, image and name_color as text, plus a numeric type. Its goods list holds
 * CategoryGoods entries, a nested type with its own price, name and status fields. Prices in
 * CategoryGoods are strings, so comparing or summing them needs parsing by the caller.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class GoodsCategory implements Serializable {

    /**
     * 背景
     */
    public String background;

    /**
     * 商品列表
     */
    public List<CategoryGoods> goods;

    /**
     * 类型ID
     */
    public String id;

    /**
     * 类型图片
     */
    public String image;

    /**
     * 类型名称
     */
    public String name;

    /**
     * 	文字内容的颜色
     */
    public String name_color;

    /**
     * 分类类型
     */
    public int type;

    public String getBackground() {
        return background;
    }

    /**
     * Returns the list object held by the field, not a copy, so adding or removing entries through
     * it changes this category. It is null until setGoods or deserialization supplies one, so
     * callers iterating it must check first.
     */
    public List<CategoryGoods> getGoods() {
        return goods;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getName_color() {
        return name_color;
    }

    /**
     * type is an int with no range checked here. An unset value reads 0, so a caller using 0 as a
     * real category type cannot tell it from missing data.
     */
    public int getType() {
        return type;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Stores the caller's list reference as is; later changes the caller makes to that list show
     * through getGoods.
     */
    public void setGoods(List<CategoryGoods> goods) {
        this.goods = goods;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_color(String name_color) {
        this.name_color = name_color;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared static, so an instance holds no reference to an enclosing GoodsCategory and can be
     * created, stored or serialized on its own.
     */
    public static class CategoryGoods implements Serializable {

        /**
         * 商品附加备注
         */
        public String comment;

        /**
         * 商品的优惠价
         */
        public String discount_price;

        /**
         * 商品的缩略图
         */
        public String humbnail_img;

        /**
         * 商品ID
         */
        public String id;

        /**
         * 商品名称
         */
        public String name;

        /**
         * 商品原价
         */
        public String original_price;

        /**
         * 商品规格名称
         */
        public String sku_name;

        /**
         * 商品状态
         */
        public int status;

        /**
         * 商品类型
         */
        public int type;

        public String getComment() {
            return comment;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getHumbnail_img() {
            return humbnail_img;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getSku_name() {
            return sku_name;
        }

        /**
         * status and type are unchecked ints that read 0 when unset.
         */
        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public void setHumbnail_img(String humbnail_img) {
            this.humbnail_img = humbnail_img;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
