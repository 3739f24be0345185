/*
 * Bundles an order id with two int codes, way and type, readable through fields or accessors.
 */
package app.order.model;

import java.io.Serializable;

public class OrderPayParams implements Serializable {
    public String orderId;
    public int way;
    public int type;

    /**
     * Leaves orderId null and both ints 0, so the setters must fill them before use.
     */
    public OrderPayParams() {}

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public int getWay() {
        return way;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWay(int way) {
        this.way = way;
    }

    /**
     * Sets all three values at once. Neither int is range-checked, and a null orderId is accepted.
     */
    public OrderPayParams(String orderId, int way, int type) {
        this.orderId = orderId;
        this.way = way;
        this.type = type;
    }
}
