/*
 * Bridges a network reply to a ResponseCallback2. It sends the ApiResponse data on code 10000 and
 * the code with getMessage() on any other code.
 */
package app.activity;

import app.order.model.ApiResponse;
import app.net.ApiCallback;
import app.net.ApiException;

public class ResponseForwardCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    public ResponseForwardCallback(ModuleHolder holder, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse resp) {
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 10000) {
            this.callback.onSuccessResponse(res.getData());
        } else {
            this.callback.onErrorResponse(res.getCode(), res.getMessage());
        }
    }

    @Override
    public void onError(ApiException e) {
        // Transport errors are forwarded untouched as the ApiException.
        this.callback.onNetErrorResponse(e);
    }
}
