/*
 * On each timer run, posts an empty message with what = 1 to the list activity's handler, so the
 * work is moved off the timer thread.
 */
package app.presell.ui;

import com.zendenor.pelvoto.mcs.home.presell.PresellListActivity;

import java.util.TimerTask;

public class PresellListRefreshTask extends TimerTask {

    public final PresellListActivity activity;

    public PresellListRefreshTask(PresellListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.handler.sendEmptyMessage(1);
    }
}
