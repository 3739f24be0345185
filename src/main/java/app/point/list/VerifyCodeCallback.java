/*
 * Callback for a verification code request on the commit-exchange screen. Both kinds of failure
 * are only logged, so the resend button stays as it was. On success the activity gets a toast, a
 * 60-second count, a new Timer, a disabled resend button, and a countdown task on a one-second
 * schedule.
 */
package app.point.list;

import com.zendenor.pelvoto.mcs.my.point.CommitExchangeActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;

import java.util.Locale;
import java.util.Timer;

public class VerifyCodeCallback extends ResponseCallback2<Boolean> {
    public final CommitExchangeActivity activity;

    public VerifyCodeCallback(CommitExchangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorCode(activity, code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseError(activity, apiException));
    }

    @Override
    public void onSuccessResponse(Boolean avoidRepeat) {
        activity.showToast("验证码发送成功");
        // The count is set before the label so that the first text shows 60. Each tick of the task
        // then lowers it by one.
        activity.countdownSeconds = 60;
        activity.countdownTimer = new Timer();
        //执行第一次倒数
        String txt = String.format(Locale.getDefault(), activity.resendTextFormat, activity.countdownSeconds);
        activity.getVercodeTv.setText(txt);
        txt = String.format("重新发送 (%ss)", activity.countdownSeconds);
        activity.getVercodeTv.setText(txt);
        activity.getVercodeTv.setEnabled(false);
        // The first tick runs one second after scheduling, when the count drops to 59, and later
        // ticks follow every second.
        activity.countdownTimer.schedule(new VerifyCodeCountdownTask(activity), 1000L, 1000L);
    }
}
