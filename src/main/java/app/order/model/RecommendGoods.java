package app.order.model;

import java.io.Serializable;

/**
 * A recommended goods entry.
 */
public class RecommendGoods implements Serializable {
    public String id;

    public String getId() {
        return id;
    }
}
