/*
 * Collapses a successful reply to true for a ResponseCallback2. Other codes report the code and
 * getMessage(), and network failures report the exception.
 */
package app.activity;

import app.order.model.ApiResponse;
import app.net.ApiCallback;
import app.net.ApiException;

public class TrueCallback extends ApiCallback {
    public final ResponseCallback2 callback;

    public TrueCallback(ModuleHolder holder, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data, app.net.ApiResponse resp) {
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 10000) {
            // No false value is ever sent: a failed request surfaces only through the error
            // methods.
            this.callback.onSuccessResponse(true);
        } else {
            this.callback.onErrorResponse(res.getCode(), res.getMessage());
        }
    }

    @Override
    public void onError(ApiException e) {
        this.callback.onNetErrorResponse(e);
    }
}
