package app.point.list;

import com.zendenor.pelvoto.mcs.my.point.AcceleratorCardActivity;

import java.util.TimerTask;

/**
 * Timer tick for the accelerator card screen. It decrements the activity's remaining time on the
 * timer thread, then sends message 1 to the activity's handler.
 */
public class AcceleratorCardTimerTask extends TimerTask {
    public final AcceleratorCardActivity activity;

    public AcceleratorCardTimerTask(AcceleratorCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.remainingTime--;
        activity.timeHandler.sendEmptyMessage(1);
    }
}
