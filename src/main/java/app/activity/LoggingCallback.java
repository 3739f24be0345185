/*
 * Relays a decoded ApiResponse to a ResponseCallback2, using getMsg() for the error text. Network
 * failures are written to DebugLog before they are passed on.
 */
package app.activity;

import app.order.model.ApiResponse;
import app.dialog.DebugLog;
import app.net.ApiCallback;
import app.net.ApiException;

public class LoggingCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    public LoggingCallback(ActivityService service, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse resp) {
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 10000) {
            this.callback.onSuccessResponse(res.getData());
        } else {
            this.callback.onErrorResponse(res.getCode(), res.getMsg());
        }
    }

    @Override
    public void onError(ApiException e) {
        // Logging happens first, so the message is recorded even if the callback then throws.
        DebugLog.error(e.message());
        this.callback.onNetErrorResponse(e);
    }
}
