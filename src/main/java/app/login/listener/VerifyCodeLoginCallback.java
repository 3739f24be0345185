/*
 * Handles the reply to a verify-code login request. Either kind of error is turned into a message
 * by ApiClient, using a base activity from VerifyCodeActivity, and then logged. On success the
 * token is checked and stored in the application object and in the "config" shared preferences. It
 * is then posted through EventBus as a type-1 MessageEvent, and the activity finishes with result
 * code 2.
 */
package app.login.listener;

import android.content.Context;

import com.zendenor.pelvoto.mcs.core.MyApplication;
import com.zendenor.pelvoto.mcs.login.VerifyCodeActivity;

import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.activity.ResponseCallback2;
import app.activity.UserAccount;
import app.order.model.MessageEvent;
import app.network.ApiClient;

import org.greenrobot.eventbus.EventBus;

public class VerifyCodeLoginCallback extends ResponseCallback2<UserAccount> {
    public final VerifyCodeActivity activity;

    public VerifyCodeLoginCallback(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorCode(VerifyCodeActivity.getBaseActivityForLoginError(this.activity), code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException err) {
        DebugLog.error(ApiClient.parseError(VerifyCodeActivity.getBaseActivityForLoginNetError(this.activity), err));
    }

    @Override
    public void onSuccessResponse(UserAccount data) {
        // A null body and an empty token each show a failure toast and return early, so the
        // activity stays open and nothing is stored.
        if (data == null) {
            CommonUtils.showToast(this.activity, "失败");
            return;
        }
        String token = data.getToken();
        if (CommonUtils.isEmpty(token)) {
            CommonUtils.showToast(this.activity, "获取token失败");
            return;
        }
        Context context = VerifyCodeActivity.getBaseActivityForLogin(this.activity);
        if (!CommonUtils.isEmpty(token)) {
            ((MyApplication) context.getApplicationContext()).tag = token;
            // apply() writes the preference asynchronously, so only the copy on the application
            // object is current at once.
            context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("token", token).apply();
        }
        MessageEvent msgEvent = new MessageEvent(1);
        msgEvent.setMsg(token);
        EventBus.getDefault().post(msgEvent);
        int activeValue = data.getActive_value();
        int integral = data.getIntegral();
        // The reward toast shows only if at least one value is positive. For example, active 0
        // with integral 5 still shows, with both numbers formatted.
        if (activeValue > 0 || integral > 0) {
            CommonUtils.showToast(this.activity, String.format("登录成功，活跃+%s 积分+%s", activeValue, integral));
        }
        // The result code is set before finish() so the caller receives it when the screen closes.
        this.activity.setResult(2);
        this.activity.finish();
    }
}
