/*
 * Models one recurring order with its ids, product, prices, delivery counts and dates, and a
 * nested shipping address. The outer object owns one Address through addr, which is reached by
 * getAddr and setAddr. Address is a separate static nested type with its own accessors. All state
 * is public fields mirrored by plain getters and setters, so writing a field directly and calling
 * its setter have the same effect, and no method checks or derives any value.
 */
package app.order.model;

import java.io.Serializable;

public class CycleOrder implements Serializable {
    public String cycle_order_id;
    public String cycle_deliver_id;
    public String order_no;
    /**
     * cycle_type is a String, so its values are compared with equals, and nothing here limits
     * which strings are allowed.
     */
    public String cycle_type;
    public String extension_date;
    public int is_maturity;
    public String goods_name;
    public String goods_image;
    public String sku_name;
    /**
     * deliver_amount, extension_times and deliver_remain are stored independently. Setting
     * deliver_remain to 3 leaves deliver_amount as it was, and no code here keeps the remaining
     * count at or below the amount.
     */
    public int deliver_amount;
    public int extension_times;
    public int deliver_remain;
    public int pay_channel;
    public int integral;
    public int order_type;
    /**
     * order_price and real_price are held as strings, so any arithmetic on them first needs
     * parsing by the caller, and a null or non-numeric value is stored without complaint.
     */
    public String order_price;
    /**
     * deliver_date is an int while send_date and created_date are strings, each is set separately,
     * and none is computed from another.
     */
    public int deliver_date;
    public String real_price;
    /**
     * created_at is a long and created_date a string. Updating one leaves the other unchanged, so
     * a caller that changes one must change both to keep them in step.
     */
    public long created_at;
    public String send_date;
    public String created_date;
    /**
     * addr stays null until it is set, so getAddr() may return null and callers must check it
     * before reading any address field.
     */
    public Address addr;
/**
 * Address is static, so it holds no reference to an enclosing CycleOrder and can be created,
 * passed around or serialized on its own. It implements Serializable so that a serialized
 * CycleOrder can include its addr.
 */
public static class Address implements Serializable {
    public String id;
    public String member_id;
    public String order_id;
    public String name;
    public String phone;
    public String mobile;
    public String email;
    /**
     * Province, city and area are each kept twice, as int codes and as names, with no link between
     * the two forms, so changing province_code does not change province.
     */
    public int province_code;
    public int city_code;
    public int area_code;
    public String province;
    public String city;
    /**
     * country_code is a String while the other location codes are ints, so it keeps leading zeros
     * or letters exactly as given.
     */
    public String country_code;
    public String area;
    public String street;
    public String zip_code;
    public String detail;
    public String addr_name;
    /**
     * created_at, updated_at and deleted_at are longs that default to 0 until set, so 0 reads the
     * same as never set.
     */
    public long created_at;
    public long updated_at;
    public long deleted_at;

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
     * Returns the stored Address object itself, so changes made through it are visible through
     * this order.
     */
    public Address getAddr() {
        return addr;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getCycle_deliver_id() {
        return cycle_deliver_id;
    }

    public String getCycle_order_id() {
        return cycle_order_id;
    }

    public String getCycle_type() {
        return cycle_type;
    }

    public int getDeliver_amount() {
        return deliver_amount;
    }

    public int getDeliver_date() {
        return deliver_date;
    }

    public int getDeliver_remain() {
        return deliver_remain;
    }

    public String getExtension_date() {
        return extension_date;
    }

    public int getExtension_times() {
        return extension_times;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIs_maturity() {
        return is_maturity;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_price() {
        return order_price;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getPay_channel() {
        return pay_channel;
    }

    public String getReal_price() {
        return real_price;
    }

    public String getSend_date() {
        return send_date;
    }

    public String getSku_name() {
        return sku_name;
    }

    /**
     * Keeps the caller's reference rather than a copy, and accepts null, which clears the address.
     */
    public void setAddr(Address addr) {
        this.addr = addr;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCycle_deliver_id(String cycle_deliver_id) {
        this.cycle_deliver_id = cycle_deliver_id;
    }

    public void setCycle_order_id(String cycle_order_id) {
        this.cycle_order_id = cycle_order_id;
    }

    public void setCycle_type(String cycle_type) {
        this.cycle_type = cycle_type;
    }

    /**
     * Accepts any int, including zero or a negative number, and nothing compares it with
     * deliver_remain.
     */
    public void setDeliver_amount(int deliver_amount) {
        this.deliver_amount = deliver_amount;
    }

    public void setDeliver_date(int deliver_date) {
        this.deliver_date = deliver_date;
    }

    public void setDeliver_remain(int deliver_remain) {
        this.deliver_remain = deliver_remain;
    }

    public void setExtension_date(String extension_date) {
        this.extension_date = extension_date;
    }

    public void setExtension_times(int extension_times) {
        this.extension_times = extension_times;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIs_maturity(int is_maturity) {
        this.is_maturity = is_maturity;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPay_channel(int pay_channel) {
        this.pay_channel = pay_channel;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public void setSend_date(String send_date) {
        this.send_date = send_date;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }
}
