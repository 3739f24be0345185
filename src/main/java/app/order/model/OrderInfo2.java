/*
 * Order record with a nested OrderGoods type for its line items; both are mutable beans whose
 * public snake_case fields are mirrored by getters and setters and carry no logic. Prices travel
 * as strings and times as longs, and nothing here checks that goods_price, real_price and the line
 * items agree. Both classes implement Serializable without a serialVersionUID, so the JVM derives
 * one from each class's fields, and any field change breaks reading older serialized copies.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单信息
 */
public class OrderInfo2 implements Serializable {
    /**
     * id and order_no are separate strings, and nothing here ties one to the other.
     */
    public String id;
    public String order_no;//订单编号
    /**
     * Both prices are strings, so parse them, for example with BigDecimal, before subtracting
     * real_price from goods_price, because string comparison ranks "100.00" below "99.00".
     */
    public String goods_price;//商品价格
    public String real_price;//实际支付价格
    /**
     * created_at and expire_time are longs whose unit this class does not define, so confirm they
     * share one before comparing them.
     */
    public long created_at;//订单创建时间
    /**
     * Order type, status and source are int codes that read 0 until set.
     */
    public int order_type;//订单类型
    /**
     * Elements are typed as Object, so callers must cast each one, and for Java serialization
     * every element must be Serializable at runtime or writing the order throws
     * NotSerializableException.
     */
    public List<Object> order_sub;
    //订单状态
    public int order_status;

    //订单来源
    public int source;

    //过期时间
    public long expire_time;

    /**
     * Line items as OrderGoods; null until set, so check before iterating.
     */
    public List<OrderGoods> order_sub_goods;

    public long getCreated_at() {
        return created_at;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public List<Object> getOrder_sub() {
        return order_sub;
    }

    /**
     * Returns the field's own list, not a copy, so changes made through it alter this order.
     */
    public List<OrderGoods> getOrder_sub_goods() {
        return order_sub_goods;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getReal_price() {
        return real_price;
    }

    public int getSource() {
        return source;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_sub(List<Object> order_sub) {
        this.order_sub = order_sub;
    }

    public void setOrder_sub_goods(List<OrderGoods> order_sub_goods) {
        this.order_sub_goods = order_sub_goods;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * One line item of an order; being static, it can be created and serialized without an
     * OrderInfo2 instance.
     */
    public static class OrderGoods implements Serializable {
        public String id;
        /**
         * order_id and order_sub_id link the item to its parent records by id strings only, and no
         * object reference is held.
         */
        public String order_id;
        public String order_sub_id;
        public String goods_id;//商品id
        /**
         * sku_id, pelvoto_sku_id and sku_name are independent strings with no consistency check
         * between them.
         */
        public String sku_id;
        public String goods_image;//商品图片
        public String goods_name;
        /**
         * Item real_price and goods_price are strings like the order-level prices, and this class
         * does not say whether they are unit prices or line totals, so check before multiplying by
         * amount.
         */
        public String real_price;
        public String member_id;
        public String goods_price;//商品价格
        /**
         * amount is an int that reads 0 until set.
         */
        public int amount;
        public String department_id;
        public String activity_id;
        public String pelvoto_sku_id;
        public String sku_name;

        public String comment;//商品描述
        /**
         * goods_type reads 0 until set, so 0 can't be told apart from a missing value.
         */
        public int goods_type;//商品类型
        public String goods_no;//商品编号

        /**
         * The three timestamps are longs, and deleted_at reads 0 until set, so 0 is what a
         * never-set deletion time looks like.
         */
        public long created_at;
        public long deleted_at;
        public long updated_at;

        public String getActivity_id() {
            return activity_id;
        }

        public int getAmount() {
            return amount;
        }

        public String getComment() {
            return comment;
        }

        public long getCreated_at() {
            return created_at;
        }

        public long getDeleted_at() {
            return deleted_at;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_no() {
            return goods_no;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getId() {
            return id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getPelvoto_sku_id() {
            return pelvoto_sku_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sub_id() {
            return order_sub_id;
        }

        public String getReal_price() {
            return real_price;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setDeleted_at(long deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setDepartment_id(String department_id) {
            this.department_id = department_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_no(String goods_no) {
            this.goods_no = goods_no;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setPelvoto_sku_id(String pelvoto_sku_id) {
            this.pelvoto_sku_id = pelvoto_sku_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_sub_id(String order_sub_id) {
            this.order_sub_id = order_sub_id;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }
    }
}
