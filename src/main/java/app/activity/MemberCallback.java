/*
 * Passes a response on to a ResponseCallback2: the data on code 10000, the code and server message
 * on any other code, and the exception on a network failure.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class MemberCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public MemberCallback(DefaultRepository owner, ResponseCallback2 callback) {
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
            // The data is forwarded as it is, so any null or type check is left to the caller.
            callback.onSuccessResponse(resp.getData());
        } else {
            callback.onErrorResponse(resp.getCode(), resp.getMessage());
        }
    }
}
