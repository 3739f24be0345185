/*
 * Plain serializable holder for one goods line; each getter returns its field unchanged.
 */
package app.order.model;

import java.io.Serializable;

/**
 * One goods line of a partner order.
 */
public class CartGoods implements Serializable {
    public String imageUrl;
    public String name;
    public String spec;
    /**
     * The price stays as text, as sent, and is not turned into a number.
     */
    public String unitPrice;
    /**
     * Number of units; 0 when unset.
     */
    public int count;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public int getCount() {
        return count;
    }
}
