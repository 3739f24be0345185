/*
 * Reports only whether a request succeeded: code 10000 becomes onSuccessResponse(true) and the
 * data is ignored, other codes go to onErrorResponse, and network failures go to
 * onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class BooleanCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public BooleanCallback(CartService owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException e) { callback.onNetErrorResponse(e); }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse resp = (ApiResponse) data;
        if (resp.getCode() == 10000) {
            // A failure never reports false; it always goes through one of the error paths.
            callback.onSuccessResponse(true);
        } else {
            callback.onErrorResponse(resp.getCode(), resp.getMessage());
        }
    }
}
