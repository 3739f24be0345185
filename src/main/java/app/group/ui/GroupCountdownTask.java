/*
 * Timer task that on each run sends an empty message, what 1, to the activity's countdownHandler,
 * moving the tick off the timer thread.
 */
package app.group.ui;

import com.zendenor.pelvoto.mcs.home.group.GroupParticipateActivity;

import java.util.TimerTask;

public class GroupCountdownTask extends TimerTask {
    public final GroupParticipateActivity activity;

    public GroupCountdownTask(GroupParticipateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.countdownHandler.sendEmptyMessage(1);
    }
}
