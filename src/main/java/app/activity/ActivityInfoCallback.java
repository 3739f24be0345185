/*
 * Routes an ApiCallback outcome to a ResponseCallback2: the untyped data payload on code 10000,
 * the server code plus getMsg text on any other code, and transport errors to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class ActivityInfoCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    public ActivityInfoCallback(ActivityService owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException exception) {
        callback.onNetErrorResponse(exception);
    }

    @Override
    public void onSuccess(Object response, app.net.ApiResponse res) {
        ApiResponse result = (ApiResponse) response;
        if (result.getCode() == 10000) {
            callback.onSuccessResponse(result.getData());
        } else {
            callback.onErrorResponse(result.getCode(), result.getMsg());
        }
    }
}
