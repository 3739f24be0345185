/*
 * Forwards a parsed ApiResponse to a ResponseCallback2: code 10000 passes the data on unchanged,
 * any other code passes the code and message, and network failures go to onNetErrorResponse.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class BannerCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public BannerCallback(BaseApiHolder owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException e) { callback.onNetErrorResponse(e); }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        // The cast relies on the client having parsed the body into ApiResponse already.
        ApiResponse resp = (ApiResponse) data;
        if (resp.getCode() == 10000) {
            callback.onSuccessResponse(resp.getData());
        } else {
            callback.onErrorResponse(resp.getCode(), resp.getMessage());
        }
    }
}
