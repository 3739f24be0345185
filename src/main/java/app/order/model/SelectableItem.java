/*
 * Pairs an id and an image reference with a hasSel selection flag that starts false. The setter
 * changes the flag in place, so every holder of a shared instance sees the change.
 */
package app.order.model;

import java.io.Serializable;

public class SelectableItem implements Serializable {
    public String id;
    public String image;
    public boolean hasSel;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public boolean isHasSel() {
        return hasSel;
    }

    public void setHasSel(boolean hasSel) {
        this.hasSel = hasSel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
