/*
 * Describes one exchange order as mutable fields: who and where it ships to, the card and goods
 * involved, a status code, a creation time, and a list of exchanged items with their quantities.
 * The nested ExchangeGoods type holds one item's name and count, and the outer order owns a list
 * of them through ex_goods. Every field is public, with getters and setters that only read or
 * store it.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class ExchangeOrder implements Serializable{
    public long created_at;
    public String name;
    public String order_cd;
    public String card_name;
    public String card_image;
    public String card_no;
    public String goods_name;
    public String goods_image;
    public String comment;
    public String province;
    public String city;
    public String area;
    public String addr_detail;
    public String phone;
    public int status;
    /**
     * ex_goods stays null until it is set, so callers must check it before iterating, and this
     * class treats an empty list and null as different states.
     */
    public List<ExchangeGoods> ex_goods;

    /**
     * ExchangeGoods is static and Serializable, so an item can be created without an order and is
     * written out with the order's list when the concrete list type is serializable too.
     */
    public static class ExchangeGoods implements Serializable{
        public String ex_name;
        /**
         * ex_number is an int with no lower bound enforced, so zero or negative counts are stored
         * as given.
         */
        public int ex_number;

        public String getEx_name() {
            return ex_name;
        }

        public int getEx_number() {
            return ex_number;
        }

        public void setEx_name(String ex_name) {
            this.ex_name = ex_name;
        }

        public void setEx_number(int ex_number) {
            this.ex_number = ex_number;
        }
    }

    public String getAddr_detail() {
        return addr_detail;
    }

    public String getArea() {
        return area;
    }

    public String getCard_image() {
        return card_image;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCity() {
        return city;
    }

    public String getComment() {
        return comment;
    }

    public long getCreated_at() {
        return created_at;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * order.
     */
    public List<ExchangeGoods> getEx_goods() {
        return ex_goods;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getName() {
        return name;
    }

    public String getOrder_cd() {
        return order_cd;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getStatus() {
        return status;
    }

    public void setAddr_detail(String addr_detail) {
        this.addr_detail = addr_detail;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCard_image(String card_image) {
        this.card_image = card_image;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setEx_goods(List<ExchangeGoods> ex_goods) {
        this.ex_goods = ex_goods;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_cd(String order_cd) {
        this.order_cd = order_cd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
