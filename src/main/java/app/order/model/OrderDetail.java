/*
 * Models one order as a whole: identifiers, status and type codes, timing values, price amounts,
 * payment data, a nested delivery address and the list of ordered goods lines. Each value sits in
 * a public field with a plain getter and setter, so both routes see the same state and nothing is
 * computed, checked or copied on the way. OrderAddress and OrderGoods are static nested types that
 * also implement Serializable, which lets a whole order, address and goods included, be serialized
 * in one call.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reference fields start null and numeric fields 0, so an instance built with new has no address
 * and no goods list until their setters are called.
 */
public class OrderDetail implements Serializable {

    /**
     * order_id, order_no and id are three independent strings; none is derived from another, so a
     * lookup must use whichever one its source supplies.
     */
    public String order_id;
    /**
     * remain_time and expire_time are stored separately; nothing here derives one from the other
     * or counts either down, so a countdown display must refresh the value itself.
     */
    public long remain_time;
    public long expire_time;
    /**
     * Status as a raw int with no constants in this class, so 0 is both the unset value and
     * whatever code 0 stands for.
     */
    public int order_status;
    public String order_no;
    public int source;
    /**
     * order_type and params_order_type are two separate ints; setting one never changes the other.
     */
    public int order_type;
    public int params_order_type;
    /**
     * Amounts are kept as strings and may be null; none is computed from the others here, so parse
     * each one before doing sums.
     */
    public String coupon_money;
    public String goods_price;
    public String real_price;
    public int integral;
    public int pay_channel;
    /**
     * pay_time, like created_at, is a long that reads 0 until set; this class does not fix its
     * unit.
     */
    public long pay_time;
    public long created_at;
    public String id;
    /**
     * Nested address; null until set, so check it before reading its fields.
     */
    public OrderAddress order_addr;
    /**
     * Goods lines in the order given; null, not empty, until set.
     */
    public List<OrderGoods> goods;

    public String getCoupon_money() {
        return coupon_money;
    }

    public long getCreated_at() {
        return created_at;
    }

    public long getExpire_time() {
        return expire_time;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * order.
     */
    public List<OrderGoods> getGoods() {
        return goods;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public OrderAddress getOrder_addr() {
        return order_addr;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getParams_order_type() {
        return params_order_type;
    }

    public int getPay_channel() {
        return pay_channel;
    }

    public long getPay_time() {
        return pay_time;
    }

    public String getReal_price() {
        return real_price;
    }

    public long getRemain_time() {
        return remain_time;
    }

    public int getSource() {
        return source;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here.
     */
    public void setGoods(List<OrderGoods> goods) {
        this.goods = goods;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setOrder_addr(OrderAddress order_addr) {
        this.order_addr = order_addr;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setParams_order_type(int params_order_type) {
        this.params_order_type = params_order_type;
    }

    public void setPay_channel(int pay_channel) {
        this.pay_channel = pay_channel;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public void setRemain_time(long remain_time) {
        this.remain_time = remain_time;
    }

    public void setSource(int source) {
        this.source = source;
    }


    /**
     * Delivery address attached to an order, holding place names alongside int codes; names and
     * codes are set independently, and nothing here keeps them in agreement.
     */
    public static class OrderAddress implements Serializable {

        public String country_code;
        public String province;
        public String city;
        public String area;
        public String zip_code;
        public String detail;
        /**
         * id and order_id are separate strings; order_id is not filled from the enclosing
         * OrderDetail, so set it explicitly when it is needed.
         */
        public String id;
        public String order_id;
        /**
         * name, mobile and phone are separate fields; a caller wanting a contact number must
         * choose one and fall back when it is null.
         */
        public String name;
        public String mobile;
        /**
         * The three timestamps are longs that read 0 until set, so a deleted_at of 0 also results
         * when the field was never filled.
         */
        public long created_at;
        public long updated_at;
        public long deleted_at;
        public String email;
        public String phone;
        public String member_id;
        public int province_code;
        public int city_code;
        public int area_code;
        public String addr_name;
        public String street;


        public String getAddr_name() {
            return addr_name;
        }

        public String getArea() {
            return area;
        }

        public int getArea_code() {
            return area_code;
        }

        public String getCity() {
            return city;
        }

        public int getCity_code() {
            return city_code;
        }

        public String getCountry_code() {
            return country_code;
        }

        public long getCreated_at() {
            return created_at;
        }

        public long getDeleted_at() {
            return deleted_at;
        }

        public String getDetail() {
            return detail;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public int getProvince_code() {
            return province_code;
        }

        public String getStreet() {
            return street;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public String getZip_code() {
            return zip_code;
        }

        public void setAddr_name(String addr_name) {
            this.addr_name = addr_name;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setArea_code(int area_code) {
            this.area_code = area_code;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCity_code(int city_code) {
            this.city_code = city_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setDeleted_at(long deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvince_code(int province_code) {
            this.province_code = province_code;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setZip_code(String zip_code) {
            this.zip_code = zip_code;
        }
    }

    /**
     * One goods line of an order; implements Serializable so the enclosing goods list can be
     * serialized with the order.
     */
    public static class OrderGoods implements Serializable {

        public String goods_image;
        /**
         * real_price and goods_price are both strings kept as received for this line; neither is
         * derived from the other.
         */
        public String real_price;
        public String sku_name;
        public String id;
        public String activity_id;
        /**
         * activity_id and activity_type are read together but set separately; activity_type reads
         * 0 when never set.
         */
        public int activity_type;
        /**
         * Quantity as an int, default 0; nothing here multiplies it by a price, so a line total
         * must be computed by the caller from a parsed price.
         */
        public int amount;
        public String goods_price;
        public String goods_name;

        public String getActivity_id() {
            return activity_id;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public int getAmount() {
            return amount;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getId() {
            return id;
        }

        public String getReal_price() {
            return real_price;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setActivity_type(int activity_type) {
            this.activity_type = activity_type;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }
    }
}
