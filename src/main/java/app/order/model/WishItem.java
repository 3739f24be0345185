package app.order.model;

import java.io.Serializable;

/**
 * A blessing text for a gift card: title and its text.
 */
public class WishItem implements Serializable {
    /**
     * The setters let callers build entries locally as well as from the response.
     */
    public String title;
    public String detail;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
