/*
 * Handles the reply to a request for a verification code. Either kind of error is logged, and the
 * get-code view is re-enabled so the user can ask again. A true result starts a 60-second
 * countdown. The view shows the activity's resend format with the seconds and is disabled. A
 * VerifyCodeCountdownTask then ticks once a second.
 */
package app.login.listener;

import com.zendenor.pelvoto.mcs.login.VerifyCodeActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ResponseCallback2;
import app.network.ApiClient;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class VerifyCodeSendCallback extends ResponseCallback2<Boolean> {
    public final VerifyCodeActivity activity;

    public VerifyCodeSendCallback(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorCode(VerifyCodeActivity.getBaseActivityForCodeError(this.activity), code, msg));
        this.activity.getVercodeTv.setEnabled(true);
    }

    @Override
    public void onNetErrorResponse(ApiException err) {
        DebugLog.error(ApiClient.parseError(VerifyCodeActivity.getBaseActivity(this.activity), err));
        this.activity.getVercodeTv.setEnabled(true);
    }

    @Override
    public void onSuccessResponse(Boolean flag) {
        // A false result shows no toast and starts no countdown.
        if (flag) {
            CommonUtils.showToast(this.activity, "验证码发送成功");
            this.activity.countdownSeconds = 60;
            this.activity.countdownTimer = new Timer();
            this.activity.getVercodeTv.setText(String.format(Locale.getDefault(), this.activity.resendStr, this.activity.countdownSeconds));
            this.activity.getVercodeTv.setEnabled(false);
            TimerTask timerTask = new VerifyCodeCountdownTask(this.activity);
            // The first tick comes after one second and then one follows every second, so the
            // display goes from 60 to 59 after the first second.
            this.activity.countdownTimer.schedule(timerTask, 1000L, 1000);
        }
    }
}
