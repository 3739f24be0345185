package app.activity.model;

import java.io.Serializable;

/**
 * Share content of a star shop: title, text and share image.
 */
public class ShareInfo implements Serializable {
    /**
     * Field names stay as they are, share_img included, because serialization uses the field
     * names.
     */
    public String title;
    public String content;
    public String share_img;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShare_img() {
        return share_img;
    }
}
