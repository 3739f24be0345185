/*
 * Timer task that posts the activity's countdownTask runnable to the UI thread on each tick,
 * because timer callbacks run on a background thread.
 */
package app.seckill.listener;

import com.zendenor.pelvoto.mcs.home.seckill.SeckillListActivity;

import java.util.TimerTask;

public class SeckillCountdownTask extends TimerTask {
    public final SeckillListActivity activity;

    public SeckillCountdownTask(SeckillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(this.activity.countdownTask);
    }
}
