/*
 * Serializable record of a won prize: server fields with getters, plus one field the app sets.
 */
package app.order.model;

import app.wish.contract.WishReceiveMode;
import java.io.Serializable;

/**
 * A prize the user won; operation is local state set while binding the row.
 */
public class PrizeItem implements Serializable {
    public String id;
    public String name;
    public String image;
    public String activity;
    public String created_at;
    /**
     * Closing date as text, not parsed.
     */
    public String closing_date;
    public int status;
    public int type;
    /**
     * Set only through setOperation and not read from the prize data; because it is not transient,
     * it travels with the item when serialized.
     */
    public WishReceiveMode operation;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getActivity() {
        return activity;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getClosing_date() {
        return closing_date;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public WishReceiveMode getOperation() {
        return operation;
    }

    public void setOperation(WishReceiveMode operation) {
        this.operation = operation;
    }
}
