/*
 * Plain serializable holder for one message's full text and details; each getter returns its field
 * unchanged.
 */
package app.order.model;

import java.io.Serializable;

/**
 * A message in full; type 1 is a system message.
 */
public class MessageDetailResponse implements Serializable {
    /**
     * Compared with 1 to tell a system message apart; any other value is another kind.
     */
    public int type;
    public String category_name;
    public String title;
    /**
     * Date as text, not parsed.
     */
    public String created_at;
    public String detail;

    public int getType() {
        return type;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDetail() {
        return detail;
    }
}
