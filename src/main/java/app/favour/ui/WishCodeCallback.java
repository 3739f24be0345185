/*
 * Handles the result of the PRIZE-type code request made through BooleanResultHandler on the
 * prize-draw phonecode path. Success shows a toast and starts the dialog's countdown, which keeps
 * resend disabled for 60 seconds. Both kinds of failure enable the resend label again and log the
 * message produced by ApiClient, so the user can simply try again.
 */
package app.favour.ui;

import android.content.Context;

import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.dialog.DebugLog;

public class WishCodeCallback extends ResponseCallback2<Boolean> {
    public final VerifyCodeDialog dialog;
    public final Context context;

    public WishCodeCallback(VerifyCodeDialog verifyCodeDialog, Context context) {
        this.dialog = verifyCodeDialog;
        this.context = context;
    }

    @Override // app.activity.ResponseCallback2
    public void onSuccessResponse(Boolean data) {
        CommonUtils.showToast(this.context, "验证码发送成功");
        VerifyCodeDialog.startCountdown(this.dialog);
    }

    @Override // app.activity.ResponseCallback2
    public void onErrorResponse(int code, String message) {
        // A failed request enables the resend label again, so another code can be asked for.
        this.dialog.tvTime.setEnabled(true);
        DebugLog.error(ApiClient.handleErrorCode(this.context, code, message));
    }

    @Override // app.activity.ResponseCallback2
    public void onNetErrorResponse(ApiException errorMsg) {
        // Network failures are treated like server errors: resend is enabled again and the parsed
        // error is logged.
        this.dialog.tvTime.setEnabled(true);
        DebugLog.error(ApiClient.parseError(this.context, errorMsg));
    }
}
