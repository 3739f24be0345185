package app.order.model;

import java.io.Serializable;

/**
 * A category option (id and name); callers add a local "all" entry with id "0".
 */
public class CardOption implements Serializable {
    /**
     * "0" is reserved for the local "all" entry that callers add.
     */
    public String id;
    public String name;

    public CardOption(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
