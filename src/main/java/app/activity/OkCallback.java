/*
 * Turns a code-10000 response into the fixed string "ok" and drops the data; other codes go to
 * onErrorResponse with the text from getMsg(), and network failures go to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class OkCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public OkCallback(ActivityService owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException e) { callback.onNetErrorResponse(e); }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse resp = (ApiResponse) data;
        if (resp.getCode() == 10000) {
            callback.onSuccessResponse("ok");
        } else {
            callback.onErrorResponse(resp.getCode(), resp.getMsg());
        }
    }
}
