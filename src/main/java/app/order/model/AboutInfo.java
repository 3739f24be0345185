package app.order.model;

import java.io.Serializable;

/**
 * Title and HTML content of the about dialog.
 */
public class AboutInfo implements Serializable {
    public String title;
    /**
     * Holds HTML markup as sent by the server, not plain text.
     */
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
