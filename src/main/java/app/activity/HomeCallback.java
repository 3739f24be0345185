/*
 * Relays a request result to a ResponseCallback2: the data itself on code 10000, the code and
 * server message otherwise, and network exceptions through onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class HomeCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public HomeCallback(BaseApiHolder owner, ResponseCallback2 callback) {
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
            // The body goes to the caller without a cast or a null check.
            callback.onSuccessResponse(resp.getData());
        } else {
            callback.onErrorResponse(resp.getCode(), resp.getMessage());
        }
    }
}
