/*
 * Bundles four nested groups of int values, activity, goods, index and special_area, into one
 * serializable object. Each group is its own static nested class holding only int fields with
 * plain accessors, and the outer object only holds references to them. Any group is null until
 * set, so a read such as getActivity().getSpike() throws NullPointerException when that group is
 * missing; within a present group, an unset field reads 0, indistinguishable from a real 0.
 * Serializing the outer object serializes all four groups.
 */
package app.order.model;

import java.io.Serializable;

public class HomeData implements Serializable {
    /**
     * Each outer field holds its nested object by reference; setting the same ActivityStats on two
     * HomeData instances makes them share it and see each other's changes.
     */
    public ActivityStats activity;
    public GoodsStats goods;
    public IndexStats index;
    public SpecialAreaStats special_area;

    /**
     * Returns the stored group itself, so writes to its fields through the returned object change
     * this HomeData.
     */
    public ActivityStats getActivity() {
        return activity;
    }

    public GoodsStats getGoods() {
        return goods;
    }

    public IndexStats getIndex() {
        return index;
    }

    public SpecialAreaStats getSpecial_area() {
        return special_area;
    }

    public void setActivity(ActivityStats activity) {
        this.activity = activity;
    }

    public void setGoods(GoodsStats goods) {
        this.goods = goods;
    }

    public void setIndex(IndexStats index) {
        this.index = index;
    }

    public void setSpecial_area(SpecialAreaStats special_area) {
        this.special_area = special_area;
    }


    /**
     * Six independent int fields with no sign or range checks; nothing here sums them or relates
     * them to each other.
     */
    public static class ActivityStats implements Serializable {
        public int custom_made;
        public int flush;
        public int group;
        /**
         * These are plain ints, so a value above Integer.MAX_VALUE cannot be held; a setter given
         * an overflowed sum stores the wrapped negative value as is.
         */
        public int pre_sale;
        public int physical;
        public int spike;

        public int getCustom_made() {
            return custom_made;
        }

        public int getFlush() {
            return flush;
        }

        public int getGroup() {
            return group;
        }

        public int getPhysical() {
            return physical;
        }

        public int getPre_sale() {
            return pre_sale;
        }

        public int getSpike() {
            return spike;
        }

        public void setCustom_made(int custom_made) {
            this.custom_made = custom_made;
        }

        public void setFlush(int flush) {
            this.flush = flush;
        }

        public void setGroup(int group) {
            this.group = group;
        }

        public void setPhysical(int physical) {
            this.physical = physical;
        }

        public void setPre_sale(int pre_sale) {
            this.pre_sale = pre_sale;
        }

        public void setSpike(int spike) {
            this.spike = spike;
        }
    }

    /**
     * Three independent ints; no total is derived from them here.
     */
    public static class GoodsStats implements Serializable {
        public int physical;
        public int electronic;
        public int kind;

        public int getElectronic() {
            return electronic;
        }

        public int getKind() {
            return kind;
        }

        public int getPhysical() {
            return physical;
        }

        public void setElectronic(int electronic) {
            this.electronic = electronic;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public void setPhysical(int physical) {
            this.physical = physical;
        }
    }

    /**
     * Five independent int fields, each reading 0 until set.
     */
    public static class IndexStats implements Serializable {
        public int coupon;
        public int invite;
        public int period_buying;//限时购
        public int points_mall;
        public int wish;

        public int getCoupon() {
            return coupon;
        }

        public int getInvite() {
            return invite;
        }

        public int getPeriod_buying() {
            return period_buying;
        }

        public int getPoints_mall() {
            return points_mall;
        }

        public int getWish() {
            return wish;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public void setInvite(int invite) {
            this.invite = invite;
        }

        public void setPeriod_buying(int period_buying) {
            this.period_buying = period_buying;
        }

        public void setPoints_mall(int points_mall) {
            this.points_mall = points_mall;
        }

        public void setWish(int wish) {
            this.wish = wish;
        }
    }

    /**
     * Five independent int fields; the setters accept any int, including negatives.
     */
    public static class SpecialAreaStats implements Serializable {
        public int purchase;
        public int sale;
        public int welfare;
        public int star;
        public int fans;

        public int getFans() {
            return fans;
        }

        public int getPurchase() {
            return purchase;
        }

        public int getSale() {
            return sale;
        }

        public int getStar() {
            return star;
        }

        public int getWelfare() {
            return welfare;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public void setPurchase(int purchase) {
            this.purchase = purchase;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setWelfare(int welfare) {
            this.welfare = welfare;
        }
    }
}
