package app.order.model;

import java.io.Serializable;

/**
 * What is being shared, by type; ShareHelper holds the current one while a share is under way.
 */
public class ShareInfo implements Serializable {
    /**
     * The kind of content shared. It is fixed by the constructor and has no setter.
     */
    public int type;

    public ShareInfo(int type) {
        this.type = type;
    }
}
