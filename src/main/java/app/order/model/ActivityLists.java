/*
 * Groups five lists of activity entries by kind, each list holding one of four nested serializable
 * record types. The getters and setters hand back or store the same list reference without
 * copying, so a caller that mutates a returned list changes this object's state. Any list may be
 * null when unset, and an empty list is kept as is, so readers must test for both. Java
 * serialization of an instance also serializes every stored list and its items, which requires
 * each list's runtime class to be serializable.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class ActivityLists implements Serializable {
    public List<CustomItem> custom;
    public List<GroupItem> group;
    /**
     * The physical list reuses CustomItem rather than a type of its own, so its entries carry only
     * goods_id, name, image_url and type, the same shape as the custom list.
     */
    public List<CustomItem> physical;
    public List<PresellItem> presell;
    public List<SpikeItem> spike;

    public List<CustomItem> getCustom() {
        return custom;
    }

    public List<GroupItem> getGroup() {
        return group;
    }

    public List<CustomItem> getPhysical() {
        return physical;
    }

    public List<PresellItem> getPresell() {
        return presell;
    }

    public List<SpikeItem> getSpike() {
        return spike;
    }

    public void setCustom(List<CustomItem> custom) {
        this.custom = custom;
    }

    public void setGroup(List<GroupItem> group) {
        this.group = group;
    }

    public void setPhysical(List<CustomItem> physical) {
        this.physical = physical;
    }

    public void setPresell(List<PresellItem> presell) {
        this.presell = presell;
    }

    public void setSpike(List<SpikeItem> spike) {
        this.spike = spike;
    }


    /**
     * Record for one entry of the presell list, holding an original and a discount price as
     * strings, a status code and start and end values; nothing here checks that start_date
     * precedes end_date or that the discount is below the original price.
     */
    public static class PresellItem implements Serializable {
        public String activity_id;
        public String goods_id;
        /**
         * type and status are raw ints with no enum or range check, so any value is stored, and 0
         * is what they read when unset.
         */
        public int type;
        public String name;
        public String goods_image;
        public String recomment_image;
        public String original_price;
        public String discount_price;
        public int status;
        /**
         * Both dates are raw long values whose unit is not fixed by this class; unset, both read
         * 0.
         */
        public long start_date;
        public long end_date;


        public long getEnd_date() {
            return end_date;
        }

        public long getStart_date() {
            return start_date;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getName() {
            return name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getRecomment_image() {
            return recomment_image;
        }

        public void setEnd_date(long end_date) {
            this.end_date = end_date;
        }

        public void setStart_date(long start_date) {
            this.start_date = start_date;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setRecomment_image(String recomment_image) {
            this.recomment_image = recomment_image;
        }
    }

    /**
     * Record for one entry of the spike list; it has the same activity, goods, image, status, date
     * and type fields as PresellItem but names its two prices price and spike_price instead of
     * original_price and discount_price, so code handling both kinds cannot share field names.
     */
    public static class SpikeItem implements Serializable {
        public String activity_id;
        public String goods_id;
        public String name;
        public String goods_image;
        public String recomment_image;
        /**
         * Both prices are strings, so ordering them, such as checking that spike_price is lower
         * than price, requires parsing them to numbers first; either may be null.
         */
        public String price;
        public String spike_price;
        public int status;
        public long start_date;
        public long end_date;
        public int type;


        public long getEnd_date() {
            return end_date;
        }

        public long getStart_date() {
            return start_date;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getRecomment_image() {
            return recomment_image;
        }

        public String getSpike_price() {
            return spike_price;
        }

        public void setEnd_date(long end_date) {
            this.end_date = end_date;
        }

        public void setStart_date(long start_date) {
            this.start_date = start_date;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRecomment_image(String recomment_image) {
            this.recomment_image = recomment_image;
        }

        public void setSpike_price(String spike_price) {
            this.spike_price = spike_price;
        }


    }

    /**
     * Record for one entry of the group list; unlike the presell and spike items it has no
     * goods_id, and its picture field is image_url rather than goods_image.
     */
    public static class GroupItem implements Serializable {
        public String activity_id;
        public String name;
        public String original_price;
        public String discount_price;
        /**
         * people_number is a plain int with no bound enforced; it reads 0 until set.
         */
        public int people_number;
        public int goods_type;
        public String image_url;

        public String getActivity_id() {
            return activity_id;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getName() {
            return name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public int getPeople_number() {
            return people_number;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setPeople_number(int people_number) {
            this.people_number = people_number;
        }
    }

    /**
     * Smallest item shape, four fields; changing this class changes the shape of entries in both
     * the custom and the physical lists, since both are declared with it.
     */
    public static class CustomItem implements Serializable {
        public String goods_id;
        public String name;
        public String image_url;
        public int type;

        public int getType() {
            return type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getName() {
            return name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
