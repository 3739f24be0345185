/*
 * Timer task that counts the bind-phone countdown down by one second and passes the new value to
 * the activity's handler.
 */
package app.login.listener;

import com.zendenor.pelvoto.mcs.login.BindPhoneActivity;

import java.util.TimerTask;

public class BindPhoneCountdownTask extends TimerTask {
    public final BindPhoneActivity activity;

    public BindPhoneCountdownTask(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int n;
        // The field is decremented first, so the handler gets the reduced count: 60 becomes 59.
        this.activity.countdownSeconds = (n = this.activity.countdownSeconds - 1);
        this.activity.countdownHandler.sendEmptyMessage(n);
    }
}
