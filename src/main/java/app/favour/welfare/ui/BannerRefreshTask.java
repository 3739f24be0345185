/*
 * Timer task that, on each tick, sends an empty message with what 1 to WishDetailActivity's
 * countdownHandler. The work then runs on that handler's thread instead of the timer thread.
 */
package app.favour.welfare.ui;

import com.zendenor.pelvoto.mcs.favour.welfare.WishDetailActivity;

import java.util.TimerTask;

public class BannerRefreshTask extends TimerTask {
    public final WishDetailActivity activity;

    public BannerRefreshTask(WishDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownHandler.sendEmptyMessage(1);
    }
}
