/*
 * One tick of the verification code countdown, run on the Timer thread. It decrements the
 * activity's count and sends the new value to the activity's handler as the message code.
 */
package app.point.list;

import com.zendenor.pelvoto.mcs.my.point.CommitExchangeActivity;

import java.util.TimerTask;

public class VerifyCodeCountdownTask extends TimerTask {
    public final CommitExchangeActivity activity;

    public VerifyCodeCountdownTask(CommitExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The pre-decrement sends the value after the drop. For example, a count of 60 sends 59.
        int count = --activity.countdownSeconds;
        activity.countdownHandler.sendEmptyMessage(count);
    }
}
