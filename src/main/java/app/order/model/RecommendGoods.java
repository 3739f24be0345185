/*
 * Serializable recommended goods entry; each getter returns its field unchanged.
 */
package app.order.model;

import java.io.Serializable;

/**
 * A recommended goods entry.
 */
public class RecommendGoods implements Serializable {
    public String id;
    public String name;
    public String cover_img;
    /**
     * Whole number of integral; 0 when unset.
     */
    public int integral;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public int getIntegral() {
        return integral;
    }
}
