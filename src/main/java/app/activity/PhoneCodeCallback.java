/*
 * Reports whether a phone code request succeeded, as true on code 10000 or as code and message
 * otherwise, and also logs the message of any network failure.
 */
package app.activity;

import app.dialog.DebugLog;
import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class PhoneCodeCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public PhoneCodeCallback(HomeApi owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException e) {
        callback.onNetErrorResponse(e);
        // Logged after the caller has been notified, so the caller sees the error first.
        DebugLog.error(e.message());
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse resp = (ApiResponse) data;
        if (resp.getCode() == 10000) {
            callback.onSuccessResponse(true);
        } else {
            callback.onErrorResponse(resp.getCode(), resp.getMessage());
        }
    }
}
