/*
 * Holds one goods entry as a plain serializable record: a name, an image reference, a per-day send
 * amount and a subscriber count. Every field is public and also has a matching getter and setter,
 * so both paths read and write the same storage.
 */
package app.order.model;

import java.io.Serializable;

public class CycleGoods implements Serializable {
    public String cycle_goods_id;
    public String goods_name;
    public String humbnail_img;
    /**
     * Unset ints stay 0 and unset strings stay null. No method here checks or converts them.
     */
    public int send_day_amount;
    public String sku_name;
    public int sub_people;

    public String getCycle_goods_id() {
        return cycle_goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getHumbnail_img() {
        return humbnail_img;
    }

    public int getSend_day_amount() {
        return send_day_amount;
    }

    public String getSku_name() {
        return sku_name;
    }

    public int getSub_people() {
        return sub_people;
    }

    public void setCycle_goods_id(String cycle_goods_id) {
        this.cycle_goods_id = cycle_goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setHumbnail_img(String humbnail_img) {
        this.humbnail_img = humbnail_img;
    }

    public void setSend_day_amount(int send_day_amount) {
        this.send_day_amount = send_day_amount;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setSub_people(int sub_people) {
        this.sub_people = sub_people;
    }
}
