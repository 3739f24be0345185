/*
 * Serializable model of a nearby shop and its list of discounts, with public fields and getters.
 * Two setters let the screen change the follow state and the pager position in place, without
 * reloading.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * A nearby shop with its discounts; preIndex is local state of its discount pager.
 */
public class NearbyItem implements Serializable {
    public String id;
    public String name;
    public String image;
    public String distance;
    /**
     * Follow flag as an int; setIs_follow changes it in place, so a row can show a new follow
     * state without new data.
     */
    public int is_follow;
    /**
     * Null when the JSON has no discounts for the shop.
     */
    public List<NearbyDiscountItem> discount;
    /**
     * Starts at 0, the first discount, until setPreIndex stores another position for the row to
     * restore.
     */
    public int preIndex;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDistance() {
        return distance;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public List<NearbyDiscountItem> getDiscount() {
        return discount;
    }

    public int getPreIndex() {
        return preIndex;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setPreIndex(int preIndex) {
        this.preIndex = preIndex;
    }

    /**
     * One discount of the shop.
     */
    public static class NearbyDiscountItem implements Serializable {
        public String image;
        public String name;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
