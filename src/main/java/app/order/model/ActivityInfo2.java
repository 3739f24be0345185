/*
 * Carries an activity id, title and phase as three public strings with plain accessors.
 */
package app.order.model;

import java.io.Serializable;

public class ActivityInfo2  implements Serializable {
    public String activityId;
    public String title;
    public String phase;

    /**
     * This is the only constructor, so no no-argument construction exists; null arguments are
     * stored as given and the setters can replace any value later.
     */
    public ActivityInfo2(String activityId, String title, String phase) {
        this.activityId = activityId;
        this.title = title;
        this.phase = phase;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getPhase() {
        return phase;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
