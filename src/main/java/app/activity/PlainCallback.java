/*
 * Relays a request outcome to a ResponseCallback2: the data for code 10000, the code and server
 * message for other codes, and the exception for network errors.
 */
package app.activity;

import app.net.ApiCallback;
import app.net.ApiException;
import app.order.model.ApiResponse;

public class PlainCallback extends ApiCallback {

    public final ResponseCallback2 callback;

    public PlainCallback(ModuleHolder owner, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ApiException e) { callback.onNetErrorResponse(e); }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse response) {
        ApiResponse resp = (ApiResponse) data;
        if (resp.getCode() == 10000) {
            // The data is handed over uncast, so its type is only assumed by the caller.
            callback.onSuccessResponse(resp.getData());
        } else {
            callback.onErrorResponse(resp.getCode(), resp.getMessage());
        }
    }
}
