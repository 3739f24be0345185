/*
 * Holds an order id and its stale time, both as strings.
 */
package app.order.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderTimeout implements Serializable {

    /**
     * Gson maps the JSON key order_id to orderId; staleTime has no annotation, so its own field
     * name serves as the key.
     */
    @SerializedName(value = "order_id")
    public String orderId;

    public String staleTime;

    public String getOrderId() {
        return orderId;
    }

    public String getStaleTime() {
        return staleTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStaleTime(String staleTime) {
        this.staleTime = staleTime;
    }
}
