/*
 * Timer task that posts an empty message with code 0 to the payment activity's countdown handler
 * on every run.
 */
package app.pay;

import com.zendenor.pelvoto.mcs.pay.PayOrderActivity;

import java.util.TimerTask;

/**
 * 倒计时task
 */
public class CountdownTask extends TimerTask {

    public final PayOrderActivity activity;

    public CountdownTask(PayOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.countdownHandler.sendEmptyMessage(0);
    }
}
