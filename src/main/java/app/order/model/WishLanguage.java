/*
 * Serializable wish phrase with an id, a title and content; each getter returns its field
 * unchanged.
 */
package app.order.model;

import java.io.Serializable;

/**
 * A wish phrase to pick from.
 */
public class WishLanguage implements Serializable {
    public String id;
    public String title;
    public String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
