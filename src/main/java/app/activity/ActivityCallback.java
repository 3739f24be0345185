/*
 * Adapts an ApiCallback to a ResponseCallback2 for ActivityApi.getActivityInfo: code 10000
 * forwards the raw data, other codes forward the code and server message, and transport errors go
 * to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class ActivityCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public ActivityCallback(ActivityApi owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException e) {
        callback.onNetErrorResponse(e);
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse resp = (ApiResponse) data;
        if (resp.getCode() == 10000) {
            // The data is passed on uncast, so its type is only assumed by the caller.
            callback.onSuccessResponse(resp.getData());
        } else {
            callback.onErrorResponse(resp.getCode(), resp.getMessage());
        }
    }
}
