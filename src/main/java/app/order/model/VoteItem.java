/*
 * Holds one vote entry as public fields with plain accessors: text id, title and image, four int
 * values and a long end_date.
 */
package app.order.model;

import java.io.Serializable;

public class VoteItem implements Serializable {
    public String id;
    public String title;
    public String image;
    public int partake;
    public int is_up;
    public int status;
    /**
     * end_date is a raw long with no unit fixed here; comparing it with a clock value is
     * meaningful only if both use the same unit.
     */
    public long end_date;
    public int is_vote;

    public long getEnd_date() {
        return end_date;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_up() {
        return is_up;
    }

    public int getPartake() {
        return partake;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_up(int is_up) {
        this.is_up = is_up;
    }

    public void setPartake(int partake) {
        this.partake = partake;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * These accessors behave like the others; is_vote, like is_up, is an int that nothing limits
     * to 0 and 1.
     */
    public int getIs_vote() {
        return is_vote;
    }

    public void setIs_vote(int is_vote) {
        this.is_vote = is_vote;
    }
}
