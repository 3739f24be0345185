/*
 * Decides whether an activity has started or ended by scaling its second-based dates to
 * milliseconds and comparing them with the device clock. The view and model fields set in the
 * constructor are not read by either check.
 */
package app.home.presell;

import app.activity.ActivityApi2;
import app.order.model.ActivityInfo;
import app.shared.contract.Clickable;
import app.shared.contract.Holdable;
import app.shared.contract.Scrollable;

/**
 * 活动时间检查实现类
 */
public class ActivityTimeChecker implements Scrollable {
    public Holdable view;
    public Clickable model;

    public boolean loaded;

    public ActivityTimeChecker(Holdable view) {
        this.view = view;
        model = ActivityApi2.getInstance();
    }

    /**
     * A null activity counts as neither started nor ended. Exactly at start_date it is not yet
     * started, because the comparison is strict.
     */
    public final boolean isStarted(ActivityInfo activity) {
        if (activity == null) {
            return false;
        }
        return activity.getStart_date() * 1000L < System.currentTimeMillis();
    }

    public final boolean isEnded(ActivityInfo activity) {
        if (activity == null) {
            return false;
        }
        return activity.getEnd_date() * 1000L <= System.currentTimeMillis();
    }
}
